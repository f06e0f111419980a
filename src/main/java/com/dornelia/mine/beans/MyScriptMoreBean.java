package com.dornelia.mine.beans;

/**
 * 背包查询的应答。接口 queryDramaStashs 没有调用方读取它的内容。
 */
public class MyScriptMoreBean {
}
