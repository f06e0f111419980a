/*
 * An internal activity on the base activity with a generic ViewBinding, whose bindData and init
 * hooks are left empty.
 */
package com.dornelia.jump

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.dornelia.base.activities.BaseKtActivity

internal class AppSchemeActivity : BaseKtActivity<ViewBinding>() {

    override fun bindData() {
        //必须overrideThis
    }

    override fun init(savedInstanceState: Bundle?) {
        //必须overrideThis
    }

}
