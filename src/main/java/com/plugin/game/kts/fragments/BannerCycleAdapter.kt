/*
 * Supplies the home banner pager with one page per HomeBannerResp. Each page inflates a
 * GameAdapterHomFragPagerBinding and loads the banner's cover image. Clicks go to a
 * BannerFastClickListener, which checks the item's position before calling the bean's jump on the
 * home fragment. BaseListCycleAdapter drives the cycling and calls the two overrides here.
 */
package com.plugin.game.kts.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.plugin.game.databinding.GameAdapterHomFragPagerBinding
import com.plugin.game.kts.bean.resp.HomeBannerResp
import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.simple.BaseListCycleAdapter
import com.dornelia.base.ext.view.loadUrl
import com.dornelia.base.utils.ViewBindingHelper
import com.dornelia.base.utils.vc.ContextProxy

/**
 * bannerVP
 */
class BannerCycleAdapter(list: MutableList<HomeBannerResp>, private val homeFragment: HomeKtFragment) : BaseListCycleAdapter<GameAdapterHomFragPagerBinding, HomeBannerResp>(list) {
    override fun onCreateListViewHolder(parent: ViewGroup): BaseViewHolder<GameAdapterHomFragPagerBinding> {
        val context = parent.context
        // When the parent's context is a ContextProxy, its realContext is used for inflation. Any
        // other context is used as is.
        return BaseViewHolder(ViewBindingHelper.getViewBindingInstanceByClass(GameAdapterHomFragPagerBinding::class.java, LayoutInflater.from(if (context is ContextProxy) context.realContext else context), parent, false))
    }

    /**
     * A new listener is attached on every bind. A recycled holder therefore drops its old bean,
     * and clicks act on the bean just bound.
     */
    override fun onBindListViewHolder(holder: BaseViewHolder<GameAdapterHomFragPagerBinding>, bean: HomeBannerResp) {
        val binding = holder.vb
        binding.ivPicture.loadUrl(bean.coverUrl)
        //点击时校验item在列表中的position
        holder.itemView.setOnClickListener(BannerFastClickListener(holder.itemView, 300, holder, true, bean, homeFragment))
    }
}
