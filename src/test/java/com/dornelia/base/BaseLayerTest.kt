/*
 * Robolectric tests of the base layer: a page whose layout comes from its view binding, the
 * default loading view driven by network states, the JSON reader for the server's response
 * envelope, and the permission helper. Each test builds EmptyPageActivity with Robolectric's
 * setup(), which runs create, start and resume, so init has already run when the assertions read
 * views. The permission tests idle the main looper after each step, because PermissionBox delivers
 * its answers there. A pending system request is answered by passing the shadow's last recorded
 * request to onRequestPermissionsResult.
 */
package com.dornelia.base

import android.Manifest
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.dornelia.base.activities.BaseKtActivity
import com.dornelia.base.bean.BaseTypeResp
import com.dornelia.base.ext.global.fromJson
import com.dornelia.base.json.Json
import com.dornelia.base.json.typeAdapter.MyJsonParseException
import com.dornelia.base.loading.DefLoadingView
import com.dornelia.base.permission.PermissionBean
import com.dornelia.base.permission.PermissionBox
import com.dornelia.base.vm.BaseNetException
import com.dornelia.base.vm.NetState
import com.dornelia.base.vm.NetStateData
import com.dornelia.im.base.R
import com.dornelia.im.base.databinding.BaseViewDefLoadingEmptyBinding
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import com.dornelia.script.AppTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class BaseLayerTest {

    /** A page of the app: a BaseKtActivity whose binding comes from its type argument. */
    class EmptyPageActivity : BaseKtActivity<BaseViewDefLoadingEmptyBinding>() {
        /**
         * Writes a marker into tvFailed, so the first test can check that init ran against the
         * same binding whose root is on screen.
         */
        override fun init(savedInstanceState: Bundle?) {
            vb.tvFailed.text = "init ran"
        }

        /**
         * Nothing to bind: the page only has to carry the binding's layout and give the tests a
         * context.
         */
        override fun bindData() {}
    }

    /**
     * Because every parameter has a default, Kotlin generates a no-argument constructor, which
     * Gson can call before it fills id and name from the JSON.
     */
    class Item(val id: Long = 0, val name: String = "")

    @Test
    fun activityShowsTheLayoutOfItsBinding() {
        val activity = Robolectric.buildActivity(EmptyPageActivity::class.java).setup().get()
        /**
         * The first child of android.R.id.content is the view passed to setContentView, so it has
         * to be the very same object as vb.root.
         */
        val content = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        assertSame(activity.vb.root, content)
        assertEquals("init ran", activity.findViewById<TextView>(R.id.tvFailed).text)
    }

    @Test
    fun loadingViewSwitchesBetweenLoadingEmptyAndFailed() {
        val activity = Robolectric.buildActivity(EmptyPageActivity::class.java).setup().get()
        // The loading view is built on the activity's context but never attached; updateFromState
        // alone sets its visibility and replaces its single child.
        val loading = DefLoadingView(activity)

        loading.updateFromState(NetStateData(NetState.LOADING, "t", null))
        assertEquals(View.VISIBLE, loading.visibility)
        // LOADING shows the view with a Lottie animation as its first child.
        assertTrue(loading.getChildAt(0) is LottieAnimationView)

        loading.updateFromState(NetStateData(NetState.EMPTY, "t", null))
        // EMPTY swaps the animation for the failed/empty layout, whose tvFailed shows the fixed
        // empty text.
        assertEquals("数据为空", loading.getChildAt(0).findViewById<TextView>(R.id.tvFailed).text)

        // FAIL uses the same layout but takes its text from the msg of the BaseNetException (code
        // 500) carried by the state.
        loading.updateFromState(NetStateData(NetState.FAIL, "t", BaseNetException(500, msg = "服务器开小差")))
        assertEquals("服务器开小差", loading.getChildAt(0).findViewById<TextView>(R.id.tvFailed).text)

        loading.updateFromState(NetStateData(NetState.SUCCESS, "t", null))
        assertEquals(View.GONE, loading.visibility)
        // SUCCESS hides the view and removes its child as well, so childCount drops to 0.
        assertEquals(0, loading.childCount)
    }

    @Test
    fun jsonReadsTheServerEnvelopeWithQuotedNumbers() {
        // In the envelope both code and the first id are quoted strings while the second id is a
        // bare number; the reader has to accept both forms.
        val resp = Json.fromJson(
            """{"code":"200","msg":"ok","data":[{"id":"7","name":"a"},{"id":8,"name":"b"}]}""",
            object : TypeToken<BaseTypeResp<List<Item>>>() {}
        )!!
        assertEquals(200, resp.code)
        assertEquals("ok", resp.realMessage)
        // Both "7" and 8 become Long values, so the ids compare equal to 7L and 8L.
        assertEquals(listOf(7L, 8L), resp.data!!.map { it.id })
        assertEquals("b", resp.data!![1].name)
        try {
            // "2x0" is no number, so the parse fails: the MyJsonParseException thrown by the type
            // adapter reaches the caller wrapped in Gson's JsonSyntaxException.
            Json.fromJson("""{"code":"2x0"}""", BaseTypeResp::class.java)
            fail("a code that is no number is refused")
        } catch (e: JsonSyntaxException) {
            assertTrue(e.cause is MyJsonParseException)
        }
    }

    @Test
    fun permissionBoxReportsGrantedAndRefusedPermissions() {
        val activity = Robolectric.buildActivity(EmptyPageActivity::class.java).setup().get()
        // With CAMERA already granted, PermissionBox needs no system request and calls the success
        // callback directly.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        var allGranted = false
        PermissionBox(activity).setRequestPermission(Manifest.permission.CAMERA).startRequest { allGranted = true }
        // The callback only runs once the main looper has been idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(allGranted)

        var refused: List<PermissionBean>? = null
        var accepted: List<PermissionBean>? = null
        // CAMERA is granted but RECORD_AUDIO is not, so this request goes to the system and
        // neither callback runs until it is answered.
        PermissionBox(activity).setRequestPermission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            .setlLeastOneReject { accept, reject -> accepted = accept; refused = reject }
            .startRequest { fail("RECORD_AUDIO is not granted") }
        shadowOf(Looper.getMainLooper()).idle()
        // The shadow records the system request; the test answers it by granting CAMERA and
        // denying every other permission in it.
        val request = shadowOf(activity).lastRequestedPermission
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            request.requestedPermissions.map {
                if (it == Manifest.permission.CAMERA) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            }.toIntArray()
        )
        shadowOf(Looper.getMainLooper()).idle()
        // The partial answer goes to the setlLeastOneReject callback, split into accepted and
        // refused lists, and never to the success callback.
        assertEquals(listOf(Manifest.permission.CAMERA), accepted!!.map { it.name })
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), refused!!.map { it.name })
    }

    @Test
    fun thePurposeDialogOfAPendingRequestClosesWhenItsScreenIsRecreated() {
        val page = Robolectric.buildActivity(EmptyPageActivity::class.java).setup()
        // RECORD_AUDIO has not been granted, so PermissionBox first shows a dialog explaining the
        // purpose of the request.
        PermissionBox(page.get()).setRequestPermission(Manifest.permission.RECORD_AUDIO).startRequest {}
        shadowOf(Looper.getMainLooper()).idle()
        val purpose = ShadowDialog.getLatestDialog()
        assertTrue(purpose.isShowing)
        // recreate() destroys the old activity; the purpose dialog has to be dismissed with it, or
        // Android reports a leaked window for the destroyed activity.
        page.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(purpose.isShowing)
    }
}
