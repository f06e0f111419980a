/*
 * percent is a float. TagWall.weightsFont clamps such a value to 0..100 before scaling it.
 */
package com.dornelia.mine.beans.resp;

/**
 * 标签墙的一个标签：标签文字和它在别人评价里所占的百分比（0 到 100）。
 */
public class MyWallTagResp {

    private String tag;
    private float percent;

    public String getTag() {
        return tag;
    }

    public float getPercent() {
        return percent;
    }
}
