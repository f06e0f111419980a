/*
 * The group is immutable. Unlike AiTagBean it carries no ids, so a tag is known only by its name.
 * The content list is held as given, by reference.
 */
package com.dornelia.mine.beans;

import java.util.List;

/**
 * 标签选择页的一组标签：组名、组内标签和是否单选。
 */
public class TagBean {

    private final String title;
    private final List<Item> content;
    private final boolean single;

    public TagBean(String title, List<Item> content, boolean single) {
        this.title = title;
        this.content = content;
        this.single = single;
    }

    public String getTitle() {
        return title;
    }

    public List<Item> getContent() {
        return content;
    }

    public boolean isSingle() {
        return single;
    }

    public static class Item {
        private final String name;

        public Item(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
