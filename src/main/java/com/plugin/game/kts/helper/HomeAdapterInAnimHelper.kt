/*
 * Slides home game-list rows in from the screen edges the first time they scroll into view, and
 * slides a row out before its data is replaced. init hooks a scroll listener that runs
 * checkAdapterAnim, which animates positions between showedPosition and the last visible row;
 * reset clears that progress and rechecks after the next layout pass. Rows at even data indexes,
 * counted after headers, enter from the left and odd ones from the right. The class also
 * implements IUIContext by forwarding those members to the fragment.
 */
package com.plugin.game.kts.helper

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.plugin.game.kts.bean.resp.HomeListResp
import com.plugin.game.kts.fragments.HomeKtFragment
import com.plugin.game.kts.vm.HomeVM
import com.dornelia.base.adapter.simple.BaseMultiItemAdapter
import com.dornelia.base.anim.MyValueAnimator
import com.dornelia.base.ext.global.SCREEN_WIDTH
import com.dornelia.base.ui.IUIContext

/**
 * 此类用于控制主界面- 游戏列表下，Item出现的动画
 */
class HomeAdapterInAnimHelper(private val frag: HomeKtFragment, private val adapter: BaseMultiItemAdapter<HomeListResp>,  private val rv: RecyclerView): IUIContext {
    /**
     * ViewModelProvider(this) reads getViewModelStore, which returns the fragment's store, so this
     * HomeVM lives in the fragment's store rather than a store of this helper.
     */
    private val vm = ViewModelProvider(this).get(HomeVM::class.java)

    /**
     * Highest adapter position already animated in; -1 means none, so the next check starts at
     * position 0.
     */
    private var showedPosition: Int = -1

    fun init(){
        rv.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                checkAdapterAnim()
            }
        })
    }

    fun reset(){
        showedPosition = -1
        // Posting waits for pending layout so findLastVisibleItemPosition reflects the new data;
        // the attach check skips the work if the list has left the window.
        rv.post(Runnable {
            if(ViewCompat.isAttachedToWindow(rv)){
                checkAdapterAnim()
            }
        })
    }

    fun onAdapterBind(root: View){
        // Clears any off-screen offset the view may still carry from being parked or slid out.
        root.translationX = 0f
    }

    /**
     * 检测 adapter 的动画
     */
    private fun checkAdapterAnim(){
        val lm = rv.layoutManager
        if(lm is LinearLayoutManager){
            val p = lm.findLastVisibleItemPosition()
            // Only positions beyond showedPosition are handled, so scrolling back up never replays
            // the animation.
            if(p - showedPosition > 0){
                // Rows before the last visible one animate unconditionally. Example:
                // showedPosition -1, p 3, one header: position 0 is skipped, 1 and 2 animate,
                // showedPosition becomes 2.
                for(i in showedPosition + 1 until p){
                    if(i == 0 && adapter.hasHeaderView){
                        continue
                    }
                    val view = lm.findViewByPosition(i)
                    if(view != null){
                        // With one header, position 1 is data index 0 and enters from the left.
                        newItemEnterAnim(view, (i - adapter.headerViewCount) % 2 == 0)
                    }
                }
                showedPosition = p - 1
                if(p == 0 && adapter.hasHeaderView){
                    return
                }
                val nextView = lm.findViewByPosition(p)
                if(nextView != null){
                    // Visible height of the last row. Example: list height 1000, row top 850, row
                    // height 300 gives 150/300 = 0.5 > 0.3, so it animates; a top of 950 gives
                    // about 0.17.
                    val showedH = rv.height - (nextView.top - rv.scrollY)
                    val isLeft = (p - adapter.headerViewCount) % 2 == 0
                    if(showedH.toFloat() / nextView.height > 0.3f){
                        newItemEnterAnim(nextView, isLeft)
                        showedPosition = p
                    }else{
                        // A barely visible row is parked off-screen on its entry side;
                        // showedPosition stays p - 1, so a later scroll reconsiders it.
                        nextView.setTranslationX((if (isLeft) -SCREEN_WIDTH else SCREEN_WIDTH).toFloat())
                    }
                }
            }
        }
    }

    //分别从右跟左进入
    private fun newItemEnterAnim(view: View, isLeft: Boolean){
        // Moves from a full screen width off its side back to 0 over 300 ms, slowing at the end.
        MyValueAnimator.ofFloat(view, "translationX", (if(isLeft) -SCREEN_WIDTH else SCREEN_WIDTH).toFloat(), 0f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
        }.start()
    }

    /**
     * 新数据进来刷新的时候动画
     */
     fun newItemRefreshAnim(newData: HomeListResp? = null, listPosition: Int){
        if(newData == null){
            adapter.notifyListItemRemoved(listPosition, true)
        }else{
            val isLeft = listPosition %2 == 0
            val lm = rv.layoutManager as? LinearLayoutManager
            // When the row isn't laid out, the data is updated at once and the method returns,
            // skipping the empty check and visibility update below.
            val view = lm?.findViewByPosition(adapter.headerViewCount + listPosition) ?: run {
                adapter.notifyListItemChanged(newData, listPosition)
                return
            }
            // Slides the row out toward its entry side, and the new data is applied only when the
            // slide ends.
            MyValueAnimator.ofFloat(view,  "translationX", 0f, (if(isLeft) -SCREEN_WIDTH else SCREEN_WIDTH).toFloat()).apply {
                duration = 300
                interpolator = DecelerateInterpolator()
                start()
                addListener(object: Animator.AnimatorListener{
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        adapter.notifyListItemChanged(newData, listPosition)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }
        }
         // In the animated branch this runs while the old data is still in the list.
         if(adapter.isEmptyList()){
             vm.forceSendEmptyEvent()
         }
        // Hides the list entirely when no items remain.
        rv.visibility  = if(adapter.list.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The IUIContext members from here down are passed straight to the fragment.
     */
    override fun getActivity(): FragmentActivity? = frag.activity
    override fun getContext(): Context? = frag.context
    override fun getCurrentFragmentManager(): FragmentManager = frag.currentFragmentManager
    override fun getLayoutInflater(): LayoutInflater = frag.layoutInflater
    override fun getLifecycle(): Lifecycle = frag.lifecycle
    override fun getRealDelegate(): Any = frag.realDelegate
    override fun getRootView(): View? = frag.rootView
    override fun getViewModelStore(): ViewModelStore = frag.viewModelStore
    override fun isFinished(): Boolean = frag.isFinished

    override fun <T : Any?> observeThis(data: LiveData<T>, observer: Observer<T>) {
        frag.observeThis(data, observer)
    }

    override fun <T : Any?> observerAllWhenActiveThis(
        data: LiveData<T>,
        obsNext: Boolean,
        obs: (Observer<T>, List<T>) -> Unit
    ) {
        frag.observerAllWhenActiveThis(data, obsNext, obs)
    }

    override fun <I : Any?, O : Any?> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>
    ): ActivityResultLauncher<I>  = frag.registerForActivityResult(contract, callback)

    override fun <I : Any?, O : Any?> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        registry: ActivityResultRegistry,
        callback: ActivityResultCallback<O>
    ): ActivityResultLauncher<I> = frag.registerForActivityResult(contract, registry, callback)


    override fun requireViewLifecycle(): Lifecycle  = frag.requireViewLifecycle()

    /**
     * Uses the two-argument overload with no options bundle.
     */
    override fun startActivity(intent: Intent) = startActivity(intent, null)

    override fun startActivity(intent: Intent, options: Bundle?) {
        frag.startActivity(intent, options)
    }

    @Deprecated("建议使用registerForActivityResult")
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        frag.startActivityForResult(intent, requestCode, options)
    }

    override fun toUIContext(): IUIContext = frag.toUIContext()

    override fun viewLifecycleWithCallback(run: (Lifecycle) -> Unit) {
        frag.viewLifecycleWithCallback(run)
    }
}
