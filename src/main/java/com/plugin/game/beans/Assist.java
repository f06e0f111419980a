/*
 * Groups small holders for assist settings: sound effect, effect animation, background music,
 * voice, background, tab page and shake. Each holds a type string, an on/off flag and the payload
 * fields for its kind. None has methods or checks, so callers read and write the public fields
 * directly.
 */
package com.plugin.game.beans;

public class Assist {
    //音效
    public static class AudioData {
        public String type;
        public String audio;
        public boolean audioOpen;
        public String resourceUrl;
        public String resourceName;
    }

    //特效动画
    public static class EffectData {
        public String type;
        public String effect;
        public boolean effectOpen;
    }

    //Bgm
    public static class BgmData {
        public String type;
        public String bgmUrl;
        public String bgmName;
        public boolean bgmOpen;
    }

    //语音
    public static class CommunicateData {
        public String type;
        /**
         * Voice data keeps two separate flags, open and communicateOpen, and nothing here links
         * one to the other.
         */
        public boolean open;
        public boolean communicateOpen;
    }

    //背景
    public static class BackgroundData {
        public String type;
        public String nodeImage;
        public String image;
        public boolean backgroundOpen;
    }

    //标签页
    public static class TabPageData {
        public String type;
        public String pageId;
        public String name;
        public boolean tabPageOpen;
    }

    //摇一摇
    public static class ShakeData {
        public String type;
        public boolean shakeOpen;
        public String shakeType;
    }

}
