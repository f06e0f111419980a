package com.common.script.kts.activity

import androidx.viewbinding.ViewBinding
import com.common.script.R
import com.dornelia.base.activities.BaseFullscreenKtActivity

/**
 * Full-screen activity (init/bindData) whose root shows the common page background instead of
 * white.
 */
abstract class DefFullBackgroundKtActivity<VB : ViewBinding> : BaseFullscreenKtActivity<VB>() {

    override fun getDefFullBackgroundRes(): Int {
        return R.drawable.common_activity_bg
    }
}
