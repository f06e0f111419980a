/*
 * Immutable pair set once in the constructor. BottomDialog shows only the title, and its click
 * listener reports the list position, not this id.
 */
package com.dornelia.mine.beans;

/**
 * 底部弹窗的一个按钮：编号和显示的文字。
 */
public class DialogBtnData {

    private final int id;
    private final String title;

    public DialogBtnData(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
