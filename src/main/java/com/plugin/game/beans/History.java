/*
 * Groups a phase, its global settings, a map of show-all records and a list of script nodes into
 * one object. The object only stores and returns these references; nothing here reads, orders or
 * checks them.
 */
package com.plugin.game.beans;

import android.util.ArrayMap;

import java.util.List;

/**
 * 播放历史
 */
public class History {

    /**
     * phase : {"id":34465,"index":2,"gId":132,"drId":-1,"conditions":[],"pdiId":4,"scriptNodes":["5a9ba6935393892b0324d200","5a9ba7145393892b0324d205"],"disabled":false,"name":"阶段三","type":"Phase","moduleType":"StandardPhase","branchPhase":{"children":[{"nextPhaseIndex":5,"children":[],"sendMsg":"","name":"天涯何处","id":"5a9e998645af4917cefb4b5b","executeTime":1520047600000,"index":5},{"nextPhaseIndex":6,"children":[],"sendMsg":"","name":"浪迹天涯","id":"5a9e998645af4917cefb4b5c","executeTime":1520056800000,"index":6}],"sendMsg":"","name":"分支选项","id":"5a9e998645af4917cefb4b5a","executeTime":1520043000000,"index":4},"isConfidential":false}
     * phaseGlobalSetting : {"loopMaxNum":3,"speakerMaxNum":3,"speakerTimer":30}
     * showAllRecords : {}
     * records : [{"name":"闪现画面","data":"","dmPrivate":false,"destId":"","drId":"5a9ba8f1d990894a956c04ba","originData":{},"type":"Background"},{"name":"迷雾森林","data":"DM",
     * "dmPrivate":false,"destId":"","drId":"5a9ba8f1d990894a956c04ba","originData":{},"type":"Background"},{"name":"音频","data":"","dmPrivate":false,"destId":"","drId":"5a9ba8f1d990894a956c04ba",
     * "originData":{},"type":"Audio"},{"name":"邀请卷","data":"","dmPrivate":false,"destId":"","drId":"5a9ba8f1d990894a956c04ba","originData":{},"type":"Drop"},{"name":"背影音效","data":"",
     * "dmPrivate":false,"destId":"","drId":"5a9ba8f1d990894a956c04ba","originData":{},"type":"Bgm"},{"name":"巨灵","data":"","dmPrivate":false,"destId":"","drId":"5a9ba8f1d990894a956c04ba",
     * "originData":{},"type":"Character"},{"name":"炼狱钥匙","data":"","dmPrivate":false,"destId":"","drId":"5a9ba8f1d990894a956c04ba","originData":{},"type":"Props"},{"name":"光球","data":"",
     * "dmPrivate":false,"destId":"","drId":"5a9ba8f1d990894a956c04ba","originData":{},"type":"Effect"},{"name":"黑暗之门","data":"0","dmPrivate":false,"destId":"5a9ba6935393892b0324d1fe",
     * "drId":"5a9ba8f1d990894a956c04ba","originData":{},"type":"Chapter"}]
     */

    private PhaseBean phase;
    /**
     * phaseGlobalSetting is separate from phase, so setting one leaves the other as it was.
     */
    private PhaseGlobalSettingBean phaseGlobalSetting;
    /**
     * showAllRecords is an Android ArrayMap, which keeps keys in sorted hash arrays and finds them
     * by binary search, using less memory than a HashMap at the cost of speed on large maps. Its
     * values are typed Object, so each read needs a cast or an instanceof check, and the map is
     * null until set.
     */
    private ArrayMap<String, Object> showAllRecords;
    /**
     * The list keeps the order it was built in. The getter returns the list itself, so changes
     * made through it alter this object.
     */
    private List<ScriptNodeBean> records;

    public PhaseBean getPhase() {
        return phase;
    }

    public void setPhase(PhaseBean phase) {
        this.phase = phase;
    }

    public PhaseGlobalSettingBean getPhaseGlobalSetting() {
        return phaseGlobalSetting;
    }

    public void setPhaseGlobalSetting(PhaseGlobalSettingBean phaseGlobalSetting) {
        this.phaseGlobalSetting = phaseGlobalSetting;
    }

    public ArrayMap<String, Object> getShowAllRecords() {
        return showAllRecords;
    }

    public void setShowAllRecords(ArrayMap<String, Object> showAllRecords) {
        this.showAllRecords = showAllRecords;
    }

    public List<ScriptNodeBean> getRecords() {
        return records;
    }

    public void setRecords(List<ScriptNodeBean> records) {
        this.records = records;
    }
}
