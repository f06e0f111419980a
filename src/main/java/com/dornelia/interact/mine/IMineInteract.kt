/*
 * Declares what other modules can ask of the mine feature: opening its pages, querying user info
 * and diamond balance, and getting its fragments and tag view model. Callers use the companion
 * object, which passes every call to an implementation created by reflection.
 */
package com.dornelia.interact.mine

import android.content.Context
import androidx.fragment.app.Fragment
import com.dornelia.base.ui.IUIContext
import com.dornelia.interact.mine.bean.PayResult
import com.dornelia.interact.mine.bean.UserInfoBean

interface IMineInteract {

    /**
     * 商城 + 充值
     */
    fun openRecharge(context: Context);

    /**
     * 打开用户主页
     */
    fun openUserPage(context: Context,uId: Long)
    fun mYUserInfo(uId: Long,userInfoBean: MineQueryData<UserInfoBean?> )

    /**
     *查询钻石数量
     */
    fun queryAmount(callback: MineQueryData<PayResult?>)

    /**
     *前往标签选择页
     */
    fun openTagSelect(context: Context,newUser: String)

    /**
     *前往个人头像选择页
     */
    fun openMyHeadSelect(context: Context,gender: String)

    /**
     * 获取 我的 页面
     */
    fun getMineFragment(): Fragment

    /**
     * 获取 找朋友 页面
     */
    fun getFindFriendFragment(): Fragment

    /**
     * 获取 通用 标签 vm
     */
    fun getUserCommonTagVM(ui: IUIContext): IUserCommonTagVM

    /**
     * 开启 我的形象生成结束页
     */
    fun startHeadMakeFinishActivity(ui: IUIContext, imgListJson: String)

    /**
     * 跳转使用
     */
    fun onJumpCall(ui: IUIContext, jumpType: Int, jumpValue: String)


    /**
     * The implementation is found by its class name string, so renaming it or leaving its module
     * out of the build throws at first use.
     */
    companion object : IMineInteract by Class.forName("com.dornelia.mine.kts.interact.MineInteractImpl").newInstance() as IMineInteract

}
