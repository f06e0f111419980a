/*
 * Group data that is fixed after construction except for its item list, which setContent can swap.
 * Each Item pairs a display name with an id.
 */
package com.dornelia.mine.beans;

import java.util.List;

/**
 * AI 头像生成页的一个特征组：组名、组 id、组内特征和是否单选。
 */
public class AiTagBean {

    private final String title;
    private List<Item> content;
    private final String id;
    private final boolean single;

    public AiTagBean(String title, List<Item> content, String id, boolean single) {
        this.title = title;
        this.content = content;
        this.id = id;
        this.single = single;
    }

    public String getTitle() {
        return title;
    }

    public List<Item> getContent() {
        return content;
    }

    /**
     * This is the only mutable field. The list is stored by reference and not copied, so later
     * changes to the passed list show through getContent.
     */
    public void setContent(List<Item> content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public boolean isSingle() {
        return single;
    }

    /**
     * 一个特征：名称和特征 id。
     */
    public static class Item {
        private final String name;
        private final String id;

        public Item(String name, String id) {
            this.name = name;
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}
