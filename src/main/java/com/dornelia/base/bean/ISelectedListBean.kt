package com.dornelia.base.bean

interface ISelectedListBean {

    var isSelected: Boolean

    /**
     * Flips the selection in place, so calling it twice restores the original state.
     */
    fun inverterSelected() {
        isSelected = !isSelected
    }
}
