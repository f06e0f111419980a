/*
 * Lets list items carry a selection flag and adds list helpers to read the selected items and to
 * enforce single selection.
 */
package com.dornelia.base.bean

interface ISelectedListBean {

    var isSelected: Boolean

    fun inverterSelected() {
        isSelected = !isSelected
    }
}

/**
 * 所有选中的数据
 */
fun <T : ISelectedListBean> List<T>.getAllSelectData(): List<T> = filter { it.isSelected }

/**
 * 第一个选中的数据，没有时为null
 */
fun <T : ISelectedListBean> List<T>.getSelectedData(): T? = firstOrNull { it.isSelected }

/**
 * 第一个选中数据的位置，没有时为-1
 */
fun List<ISelectedListBean>.getSelectedPosition(): Int = indexOfFirst { it.isSelected }

/**
 * 单选：只有[position]位置选中，-1时全部不选中
 */
fun List<ISelectedListBean>.setSelectedPosition(position: Int) {
    // Every item is assigned, so a position outside the indices, such as -1, clears all
    // selections.
    forEachIndexed { index, bean -> bean.isSelected = index == position }
}
