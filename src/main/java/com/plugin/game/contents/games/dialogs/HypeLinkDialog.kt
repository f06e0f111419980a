package com.plugin.game.contents.games.dialogs

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.common.script.dialogs.DialogBase
import com.plugin.game.databinding.GameLayoutHypeLinkBinding
import com.plugin.game.util.TencentX5
import com.dornelia.base.ext.global.log
import com.tencent.smtt.export.external.interfaces.JsPromptResult
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class HypeLinkDialog(
    private val context: Context,
    private val title: String,
    private val link: String,
    private val needFinish: Boolean,
    private val call: () -> Unit
) :
    DialogBase(context) {
    private val hypeLinkBinding by lazy {
        GameLayoutHypeLinkBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        windowSetting()
        setContentView(hypeLinkBinding.root)
        this.setCanceledOnTouchOutside(false)
        this.setCancelable(false)
        TencentX5.webInit()

        log("$title  $link", "HypeLinkDialog")
        hypeLinkBinding.web.settings.let { settings ->
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            settings.setSupportZoom(true)
            settings.databaseEnabled = true
            settings.domStorageEnabled = true
        }

        hypeLinkBinding.web.loadUrl(link)
        hypeLinkBinding.web.webChromeClient = object : WebChromeClient() {
            override fun onCloseWindow(p0: WebView?) {
                super.onCloseWindow(p0)

            }

            // Prompt and confirm calls are only logged; the default handling still decides the
            // result.
            override fun onJsPrompt(
                p0: WebView?,
                p1: String?,
                p2: String?,
                p3: String?,
                p4: JsPromptResult?
            ): Boolean {
                log("onJsPrompt $p1 $p2 $p3", "HypeLinkDialog")
                return super.onJsPrompt(p0, p1, p2, p3, p4)
            }

            override fun onJsConfirm(
                p0: WebView?,
                p1: String?,
                p2: String?,
                p3: JsResult?
            ): Boolean {
                log("onJsConfirm $p1 $p2 $p3", "HypeLinkDialog")
                return super.onJsConfirm(p0, p1, p2, p3)
            }
        }
        hypeLinkBinding.back.setOnClickListener(object : View.OnClickListener {
            private var timestamp = 0L

            override fun onClick(v: View) {
                // A tap is accepted only when the button is clickable and at least 300 ms after
                // the previous tap. timestamp updates on every tap, even ignored ones, so with
                // taps at 1000, 1200 and 1400 ms only the first closes the dialog, although the
                // last comes 400 ms after the accepted one.
                val currentTimeMillis = System.currentTimeMillis()
                // 忽略 300ms 内的重复点击
                if (hypeLinkBinding.back.isClickable && currentTimeMillis - timestamp >= 300L) {
                    // cancel also dismisses, so the WebView is destroyed before call runs.
                    this@HypeLinkDialog.cancel()
                    if (needFinish) call.invoke()
                }
                timestamp = currentTimeMillis
            }
        })
        hypeLinkBinding.web.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(p0: WebView?, string: String?): Boolean {
                if (!TextUtils.isEmpty(string) && string!!.startsWith("bilibili://")) {
                    try {
                        val intent = Intent();
                        intent.action = Intent.ACTION_VIEW;
                        intent.data = Uri.parse(string);
                        context.startActivity(intent);
                    } catch (e: Exception) {
                        log("未安装bilibili", "HypeLinkDialog")
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(p0, string)
            }


            override fun onPageFinished(p0: WebView?, p1: String?) {
                super.onPageFinished(p0, p1)
                log("onPageFinished $p1 ", "HypeLinkDialog")
            }

            override fun onPageStarted(p0: WebView?, p1: String?, p2: Bitmap?) {
                super.onPageStarted(p0, p1, p2)
            }
        }


    }

    override fun dismiss() {
        super.dismiss()
        // The WebView is destroyed on every dismiss, including the one reached through cancel from
        // the back button.
        hypeLinkBinding.web.destroy()
    }


}
