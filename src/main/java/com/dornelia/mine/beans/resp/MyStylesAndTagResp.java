/*
 * Styles, feature groups and features refer to each other only through string ids. To find the
 * features one style allows, take its allowedFeatureGroups plus every group with defaultAllowed,
 * then keep each feature whose groups share an id with that set. For example, take a style
 * allowing [g1], where g2 has defaultAllowed and g3 does not. A feature in [g2] is in, and a
 * feature in [g3] is out.
 */
package com.dornelia.mine.beans.resp;

import com.dornelia.base.bean.ISelectedListBean;

import java.util.List;

/**
 * AI 头像的风格、特征组和特征。风格允许哪些特征组由 allowedFeatureGroups 给出（组 id），
 * 特征属于哪些组由 groups 给出（组 id）。
 */
public class MyStylesAndTagResp {

    private List<StylesBean> styles;
    private List<FeatureGroupsBean> featureGroups;
    private List<FeaturesBean> features;

    public List<StylesBean> getStyles() {
        return styles;
    }

    public List<FeatureGroupsBean> getFeatureGroups() {
        return featureGroups;
    }

    public List<FeaturesBean> getFeatures() {
        return features;
    }

    /**
     * 一种风格。选中状态保存在 isChecked 里。
     */
    public static class StylesBean implements ISelectedListBean {
        private String id;
        private String name;
        /**
         * 风格示例图
         */
        private String imageData;
        private List<String> allowedFeatureGroups;
        /**
         * This public field backs ISelectedListBean and starts false. Writing it directly and
         * calling setSelected change the same state.
         */
        public boolean isChecked;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImageData() {
            return imageData;
        }

        public List<String> getAllowedFeatureGroups() {
            return allowedFeatureGroups;
        }

        @Override
        public boolean isSelected() {
            return isChecked;
        }

        @Override
        public void setSelected(boolean selected) {
            isChecked = selected;
        }
    }

    /**
     * 特征组。defaultAllowed 为 true 的组所有风格都可用。
     */
    public static class FeatureGroupsBean {
        private String id;
        private String name;
        private boolean defaultAllowed;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isDefaultAllowed() {
            return defaultAllowed;
        }
    }

    public static class FeaturesBean {
        private String id;
        private String name;
        /**
         * The group ids this feature belongs to. A feature may list several groups, so it can
         * appear under more than one.
         */
        private List<String> groups;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<String> getGroups() {
            return groups;
        }
    }
}
