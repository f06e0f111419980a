/*
 * Starts an Intent for a result and hands that result to a lambda, so callers need not register
 * their own launcher. Each call takes a new request code, tags the intent with it, and stores the
 * callback under that code in a shared in-memory array. A FragmentActivity gets a headless
 * fragment added to it. Any other caller gets a transparent trampoline activity. The chosen host
 * launches the intent, runs the callback for its code once, removes it and tears itself down.
 * Because the array lives only in memory, isCallbackAndRebuild can spot a tagged intent whose
 * callback is gone.
 */
package com.dornelia.base.start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dornelia.base.utils.ActivityStackManager
import com.dornelia.base.utils.AppUtil
import java.util.concurrent.atomic.AtomicInteger

object StartActivityForResultHelper {

    private val startDatas = SparseArray<(ActivityResult) -> Unit>()

    private const val INTENT_CALLBACK_CHECK_KEY = "StartActivityForResultActivity-CallbackKey"

    /**
     * The seed comes from the clock; incrementAndGet then gives each launch its own code.
     */
    private val reqCodeIncrement = AtomicInteger((System.currentTimeMillis() % 31536000000).toInt())

    fun startActivityForResult(
        context: Context?,
        intent: Intent,
        resultCallback: (ActivityResult) -> Unit
    ) {
        val reqCode = reqCodeIncrement.incrementAndGet()
        // The code travels inside the launched intent so its receiver can pass it to
        // isCallbackAndRebuild.
        intent.putExtra(INTENT_CALLBACK_CHECK_KEY, reqCode)
        // The callback is registered before launching, so the host can always find it by reqCode.
        startDatas.put(reqCode, resultCallback)
        // Any other context, null included, falls back to the current activity or the app context
        // and starts the trampoline with NEW_TASK.
        if (context is FragmentActivity) {
            val fragment = StartActivityForResultFragment()
            fragment.apply {
                nextIntent = intent
                this.reqCode = reqCode
            }
            // The fragment is added synchronously and with state loss allowed, so it is created
            // even after the host saved its state.
            context.supportFragmentManager.beginTransaction()
                .add(fragment, "StartActivityForResultFragment:$reqCode")
                .commitNowAllowingStateLoss()
        } else {
            (context ?: ActivityStackManager.getCurrentActivity()
            ?: AppUtil.getInstance().context)
                .startActivity(
                    Intent(
                        AppUtil.getInstance().context,
                        StartActivityForResultActivity::class.java
                    )
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("reqCode", reqCode)
                        .putExtra("nextIntent", intent)
                )
        }
    }

    /**
     * True when the intent carries a callback key whose callback is no longer registered.
     */
    fun isCallbackAndRebuild(intent: Intent?): Boolean {
        intent?.let {
            val key = intent.getIntExtra(INTENT_CALLBACK_CHECK_KEY, -1)
            // A missing extra reads as -1, so an untagged intent returns false.
            if (key > 0 && startDatas.get(key) == null) {
                return true
            }
        }
        return false
    }

    class StartActivityForResultActivity : AppCompatActivity() {

        private val resultCall =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                callResult(it)
            }

        private var nextIntent: Intent? = null
        private var reqCode: Int = -1

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            nextIntent = intent.getParcelableExtra("nextIntent")
            reqCode = intent.getIntExtra("reqCode", -1)
            if (nextIntent != null) {
                // Launching only on first creation avoids a second launch after recreation; the
                // launcher delivers the pending result instead.
                if (savedInstanceState == null) resultCall.launch(nextIntent!!)
            } else {
                // With no intent to launch, a cancel result is reported at once so the callback
                // still runs.
                callResult(ActivityResult(RESULT_CANCELED, null))
            }
            val view = View(this)
            // Any touch on the see-through window counts as a cancel.
            view.setOnTouchListener { _, _ ->
                callResult(ActivityResult(RESULT_CANCELED, null))
                true
            }
            setContentView(view)
            window.setBackgroundDrawable(ColorDrawable(0))
        }

        private fun callResult(result: ActivityResult) {
            // The callback runs, then is removed, so it fires at most once; a later touch only
            // finishes the activity.
            startDatas[reqCode]?.let { it(result) }
            startDatas.remove(reqCode)
            finish()
        }
    }

    class StartActivityForResultFragment : Fragment() {

        private val resultCall =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                callResult(it)
            }

        var nextIntent: Intent? = null
        var reqCode: Int = -1

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (nextIntent != null) {
                resultCall.launch(nextIntent!!)
            } else {
                // Reports a cancel when no nextIntent was set before onCreate.
                callResult(ActivityResult(Activity.RESULT_CANCELED, null))
            }
            // The instance is retained across configuration changes, so onCreate, and with it the
            // launch, does not run again.
            retainInstance = true
        }

        private fun callResult(result: ActivityResult) {
            startDatas[reqCode]?.let { it(result) }
            startDatas.remove(reqCode)
            // The fragment removes itself, allowing state loss because the result may arrive after
            // the host saved its state.
            activity?.supportFragmentManager?.beginTransaction()?.remove(this)
                ?.commitAllowingStateLoss()
        }
    }
}
