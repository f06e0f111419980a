/*
 * Bean for one custom page and its component list, parsed from JSON. id, name and components come
 * only from the parsed data. tabName, loadTime and pageOpen also have setters, so code can change
 * them on a parsed page. Each component carries its own position and conditions.
 */
package com.plugin.game.beans;

import java.util.List;

/**
 * A custom page of a script (assist tab page): its components are laid out by AssistTabPageUtil.
 */
public class CustomPage {
    private String id;
    private String name;
    private String tabName;
    private long loadTime;
    private boolean pageOpen;
    /**
     * Null when the JSON has no components key.
     */
    private List<ComponentsBean> components;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public boolean isPageOpen() {
        return pageOpen;
    }

    public void setPageOpen(boolean pageOpen) {
        this.pageOpen = pageOpen;
    }

    public List<ComponentsBean> getComponents() {
        return components;
    }

    @Override
    public String toString() {
        // Leaves out tabName and components, so logs show only identity, load time and open state.
        return "CustomPage{id='" + id + "', name='" + name + "', loadTime=" + loadTime + ", pageOpen=" + pageOpen + '}';
    }

    /**
     * One component of a page; fields absent from the JSON keep Java defaults: null strings, 0 for
     * width and height, and false for show.
     */
    public static class ComponentsBean {
        private String type;
        private String text;
        private String src;
        private int width;
        private int height;
        private boolean show;
        private Position position;
        private List<Conditions> conditions;

        public String getType() {
            return type;
        }

        public String getText() {
            return text;
        }

        public String getSrc() {
            return src;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public boolean isShow() {
            return show;
        }

        public Position getPosition() {
            return position;
        }

        public List<Conditions> getConditions() {
            return conditions;
        }
    }
    /**
     * Coordinates are doubles, so fractional values are kept.
     */
    public static class Position {
        private double x;
        private double y;

        public double getX() {
            return x;
        }

        public double getY() {
            return y;
        }
    }
}
