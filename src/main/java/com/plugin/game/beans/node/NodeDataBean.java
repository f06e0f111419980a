/*
 * Carries the content and presentation of one node: its type, abstract, title, HTML text, URL,
 * image, option list with a default index, and optional effects, each stored as an on/off flag
 * paired with a data object. Every member is a plain accessor except refreshAssist, which merges
 * the enabled animation, audio, bgm, dialogue, background and shake settings of another instance
 * into this one. Defaults differ by field: selectIndex starts at -1 and communicateOpen at true,
 * while the other flags start false and the objects null. DetailBean reads autoCollect from here
 * when it computes its own auto-collect result.
 */
package com.plugin.game.beans.node;

import com.google.gson.annotations.SerializedName;
import com.plugin.game.beans.Assist;
import com.plugin.game.beans.DropItem;

import java.util.List;

public class NodeDataBean {
    private String type;//节点类型（楚门的世界剧情节点  talk suffix 后缀自定义 vote_suffix, afterMorePerson多人连麦之后的节点  Picture 只能剧情 vote_ID结尾的 是投票节点 KillCards 杀牌节点  general 常规节点）
    /**
     * Gson maps the JSON key "abstract" to this field, since abstract is a reserved word in Java.
     * Renaming the field keeps the JSON key, but removing the annotation would change it.
     */
    @SerializedName("abstract")
    private String abstractX;//节点摘要（……）
    private String title;//节点标题
    private String html;//节点内容文案
    private String url;
    private List<NodeItem> items;//节点选项/解锁线索/切换场景
    /**
     * Starts at -1, which is not a valid index into items, so it must be range-checked before
     * being used as one.
     */
    private int selectIndex = -1;//选项默认下标
    /**
     * DetailBean.isAutoCollect ORs this flag with its own, so setting it true here makes the
     * enclosing node report true whatever its own flag says.
     */
    private boolean autoCollect;//箭头是否是自动跳转

    // 是否开启渐进显示文案
    private boolean typewritingEffect;

    // 是否开启动画效果
    private boolean effectOpen;
    // 动画效果数据
    private Assist.EffectData effectData;

    // 是否开启音效
    private boolean audioOpen;
    // 音效数据
    private Assist.AudioData audioData;

    // 是否开启背景音 bgm
    private boolean bgmOpen;
    // bgm 数据
    private Assist.BgmData bgmData;

    // 是否开启对话
    private boolean communicateOpen = true;
    // 对话数据
    private Assist.CommunicateData communicateData;

    // 是否开启背景
    private boolean backgroundOpen;
    // 背景数据
    private Assist.BackgroundData backgroundData;

    // 是否开启Tab组件
    private boolean tabPageOpen;
    // Tab组件数据
    private Assist.TabPageData tabPageData;

    // 是否开启道具
    private boolean itemOpen;
    // 道具数据
    private ItemData itemData;

    // 是否开启成就币数据
    private boolean achievementCoinOpen;
    // 成就币数据
    private DropItem achievementCoinData;

    // 是否开启友情印记
    private boolean friendImprintOpen;
    // 友情印记数据
    private DropItem friendImprintData;

    // 动画轮播模式 loop
    private String animTurnMode;
    // 动画轮播时长
    private int animTurnDuration;

    // 节点结束模式
    private String finishMode;
    // 节点按钮名称
    private String finishModeBtnName;

    private String imageSrc;

    public String getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAbstractX() {
        return abstractX;
    }

    public void setAbstractX(String abstractX) {
        this.abstractX = abstractX;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Stores any int, including negative values or ones past the end of items; nothing here checks
     * the range.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }
    public boolean isAutoCollect() {
        return autoCollect;
    }

    public void setAutoCollect(boolean autoCollect) {
        this.autoCollect = autoCollect;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getTitle(){
        return title;
    }

    public String getAnimTurnMode() {
        return animTurnMode;
    }

    public void setAnimTurnMode(String animTurnMode) {
        this.animTurnMode = animTurnMode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it are seen by
     * this bean.
     */
    public List<NodeItem> getItems() {
        return items;
    }

    public void setItems(List<NodeItem> items) {
        this.items = items;
    }

    public boolean isEffectOpen() {
        return effectOpen;
    }

    public void setEffectOpen(boolean effectOpen) {
        this.effectOpen = effectOpen;
    }

    public Assist.EffectData getEffectData() {
        return effectData;
    }

    public void setEffectData(Assist.EffectData effectData) {
        this.effectData = effectData;
    }

    public boolean isAudioOpen() {
        return audioOpen;
    }

    public void setAudioOpen(boolean audioOpen) {
        this.audioOpen = audioOpen;
    }

    public Assist.AudioData getAudioData() {
        return audioData;
    }

    public void setAudioData(Assist.AudioData audioData) {
        this.audioData = audioData;
    }

    public boolean isBgmOpen() {
        return bgmOpen;
    }

    public void setBgmOpen(boolean bgmOpen) {
        this.bgmOpen = bgmOpen;
    }

    public Assist.BgmData getBgmData() {
        return bgmData;
    }

    public void setBgmData(Assist.BgmData bgmData) {
        this.bgmData = bgmData;
    }

    /**
     * Unlike the other open flags, this one is true on a fresh object until set false. That
     * default also matters in refreshAssist.
     */
    public boolean isCommunicateOpen() {
        return communicateOpen;
    }

    public void setCommunicateOpen(boolean communicateOpen) {
        this.communicateOpen = communicateOpen;
    }

    public boolean isTypewritingEffect() {
        return typewritingEffect;
    }

    public void setTypewritingEffect(boolean typewritingEffect) {
        this.typewritingEffect = typewritingEffect;
    }

    public String getFinishMode() {
        return finishMode;
    }

    public void setFinishMode(String finishMode) {
        this.finishMode = finishMode;
    }

    public int getAnimTurnDuration() {
        return animTurnDuration;
    }

    public void setAnimTurnDuration(int animTurnDuration) {
        this.animTurnDuration = animTurnDuration;
    }

    public String getFinishModeBtnName() {
        return finishModeBtnName;
    }

    public void setFinishModeBtnName(String finishModeBtnName) {
        this.finishModeBtnName = finishModeBtnName;
    }

    public Assist.CommunicateData getCommunicateData() {
        return communicateData;
    }

    public void setCommunicateData(Assist.CommunicateData communicateData) {
        this.communicateData = communicateData;
    }

    public boolean isBackgroundOpen() {
        return backgroundOpen;
    }

    public void setBackgroundOpen(boolean backgroundOpen) {
        this.backgroundOpen = backgroundOpen;
    }

    public Assist.BackgroundData getBackgroundData() {
        return backgroundData;
    }

    public void setBackgroundData(Assist.BackgroundData backgroundData) {
        this.backgroundData = backgroundData;
    }

    public boolean isTabPageOpen() {
        return tabPageOpen;
    }

    public void setTabPageOpen(boolean tabPageOpen) {
        this.tabPageOpen = tabPageOpen;
    }

    public Assist.TabPageData getTabPageData() {
        return tabPageData;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTabPageData(Assist.TabPageData tabPageData) {
        this.tabPageData = tabPageData;
    }

    public boolean isItemOpen() {
        return itemOpen;
    }

    public void setItemOpen(boolean itemOpen) {
        this.itemOpen = itemOpen;
    }

    public boolean isAchievementCoinOpen() {
        return achievementCoinOpen;
    }

    public void setAchievementCoinOpen(boolean achievementCoinOpen) {
        this.achievementCoinOpen = achievementCoinOpen;
    }

    public DropItem getAchievementCoinData() {
        return achievementCoinData;
    }

    public void setAchievementCoinData(DropItem achievementCoinData) {
        this.achievementCoinData = achievementCoinData;
    }

    public DropItem getFriendImprintData() {
        return friendImprintData;
    }

    public void setFriendImprintData(DropItem friendImprintData) {
        this.friendImprintData = friendImprintData;
    }

    public boolean isFriendImprintOpen() {
        return friendImprintOpen;
    }

    public void setFriendImprintOpen(boolean friendImprintOpen) {
        this.friendImprintOpen = friendImprintOpen;
    }

    public ItemData getItemData() {
        return itemData;
    }

    public void setItemData(ItemData itemData) {
        this.itemData = itemData;
    }

    // 是否开启震动效果
    private boolean shakeOpen;
    // 震动效果数据
    private Assist.ShakeData shakeData;


    public boolean isShakeOpen() {
        return shakeOpen;
    }

    public void setShakeOpen(boolean shakeOpen) {
        this.shakeOpen = shakeOpen;
    }

    public Assist.ShakeData getShakeData() {
        return shakeData;
    }

    public void setShakeData(Assist.ShakeData shakeData) {
        this.shakeData = shakeData;
    }

    /**
     * 刷新辅助数据   暂时只处理启用辅助后的数据变更
     * @param nodeDataBean 辅助数据
     * @param executeAssistType 执行辅助的类型
     */
    public void refreshAssist(NodeDataBean nodeDataBean, String executeAssistType){
        // 无论公屏还是私密 只要由角色行动或公屏系统执行的辅助 需要播放
        // 如果是dm行动或私密的系统行动执行的辅助 是单独处理
        if ("self".equals(executeAssistType) || "public".equals(executeAssistType)) {
            // Reached only when executeAssistType is "self" or "public". Any other value, null
            // included, leaves this bean unchanged and never touches nodeDataBean, so a null
            // source throws NullPointerException only for those two types. Within the merge, each
            // effect is copied only when the source has its flag on.
            if (nodeDataBean.effectOpen){
                this.effectOpen = true;
                this.effectData = nodeDataBean.effectData;
            }
            // Copies the source's reference to its audio data, so both beans then share one
            // AudioData object and later edits to it show in both.
            if (nodeDataBean.audioOpen){
                this.audioOpen = true;
                this.audioData = nodeDataBean.audioData;
            }
            // A flag that is on here but off in the source stays on and keeps its old data, so
            // this merge can turn effects on but never off.
            if (nodeDataBean.bgmOpen){
                this.bgmData = nodeDataBean.bgmData;
                this.bgmOpen = true;
            }
            // Because a new NodeDataBean has communicateOpen true and communicateData null,
            // merging from a source that never set dialogue still copies it. Example: this has
            // dialogue data D and the source is fresh, so this ends with communicateOpen true and
            // communicateData null.
            if (nodeDataBean.communicateOpen){
                this.communicateOpen = true;
                this.communicateData = nodeDataBean.communicateData;
            }
            if (nodeDataBean.backgroundOpen){
                this.backgroundOpen = true;
                this.backgroundData = nodeDataBean.backgroundData;
            }
            // Shake is the last of the six merged effects. The tab page, item, achievement coin,
            // friend imprint, typewriting, animation turn and finish mode fields are never copied
            // by refreshAssist.
            if (nodeDataBean.shakeOpen){
                this.shakeOpen = true;
                this.shakeData = nodeDataBean.shakeData;
            }
        }
    }
}
