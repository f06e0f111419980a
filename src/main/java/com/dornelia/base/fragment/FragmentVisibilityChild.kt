package com.dornelia.base.fragment

/**
 * fragment可见性配置
 */
interface FragmentVisibilityChild {
    /**
     * 手机activity是否可见
     */
    val isVisibleActivity: Boolean

    /**
     * 判断是否是父容器中看得见的
     */
    val isVisibleParent: Boolean


    /**
     * 变为可见时回调此方法
     * @param [isFirstVisible] 是否为第一次可见
     */
    fun onVisible(isFirstVisible: Boolean){
    }

    /**
     * 由可见变为不可见时回调此方法
     */
    fun onHidden(){}

    /**
     * 父Fragment的可见状态发生变化
     *
     * @param [parentIsVisible]
     */
    fun onParentVisibleChanged(parentIsVisible: Boolean)
}
