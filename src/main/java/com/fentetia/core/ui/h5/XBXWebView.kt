/*
 * X5 WebView with a centred LoadingLayout overlay, an extended user agent and a chrome client that
 * brokers file uploads. Construction configures settings and clients before adding the overlay.
 * When page progress reaches 100 the chrome client hides the loading state. Page titles go to
 * titleBlock. File chooser requests from either callback style store their callback and run a
 * pending block. A result must then be handed back through deliverUri or cancelUpload, which
 * answers and clears both stored callbacks.
 */
package com.fentetia.core.ui.h5

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.mars.xlog.Log
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.fentetia.core.ui.widget.LoadingLayout
import app.common.versionName
import app.ui.ext.appContext
import app.util.role
import app.util.UserRole

class XBXWebView(context: Context, attributeSet: AttributeSet? = null) :
    WebView(context, attributeSet) {

    /**
     * Receives each page title, with an empty string when the page reports none.
     */
    var titleBlock: ((title: String) -> Unit)? = null
    /**
     * Shown centred over the page until progress reaches 100.
     */
    val loadingLayout = LoadingLayout(context)

    init {
        configureWebView(this)
        addView(
            loadingLayout,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            })
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView(webView: WebView) {
        val client = XBXWebChromeClient()
        webView.x5WebViewExtension?.apply {
            setVerticalScrollBarEnabled(false)
            setHorizontalScrollBarEnabled(false)
        }
        //android|x5增加自定义user-agent
        val userAgentString = settings.userAgentString
        // Appends "platform/android client/<user or teacher> version/<versionName> " to the
        // default agent, so a page sees, for example, "... platform/android client/teacher
        // version/<versionName> ". Any role other than USER reports teacher.
        settings.userAgentString = buildString {
            append(userAgentString)
            append(' ')
            append("platform/android ")
            append("client/")
            append(if (role == UserRole.USER) "user" else "teacher")
            append(' ')
            append("version/")
            append(versionName)
            append(' ')
        }

        Log.d("Tobin", "UA = ${settings.userAgentString}")
        webView.apply {
            setWebChromeClient(client)
            setWebViewClient(XBXWebViewClient())
            with(webView.settings) {
                setUseWideViewPort(true)
                setSupportZoom(true)
                setJavaScriptEnabled(true)
                setSavePassword(false)

                // Pages are always fetched without the cache, while database and DOM storage stay
                // enabled, with databases kept under the app's private "databases" directory.
                setCacheMode(WebSettings.LOAD_NO_CACHE)
                setRenderPriority(WebSettings.RenderPriority.HIGH)
                setDatabaseEnabled(true)
                setDatabasePath(
                    appContext.getDir(
                        "databases",
                        Context.MODE_PRIVATE
                    ).path
                )
                setDomStorageEnabled(true)
                // 不允许混合内容
                setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW)

            }
            webView.removeJavascriptInterface("searchBoxJavaBridge_")
            webView.removeJavascriptInterface("accessibility")
            webView.removeJavascriptInterface("accessibilityTraversal")
        }
    }


    inner class XBXWebChromeClient : WebChromeClient() {
        private var singleUriCallback: ValueCallback<Uri?>? = null
        private var uriArrayCallback: ValueCallback<Array<Uri?>?>? = null
        /**
         * Run each time a chooser is requested; it is expected to start picking a file that later
         * reaches deliverUri or cancelUpload.
         */
        private var pendingBlock: (() -> Unit)? = null
        private fun runPendingBlock() {
            pendingBlock?.invoke()
        }

        fun setPendingBlock(block: () -> Unit) {
            pendingBlock = block
        }

        fun setUploadMessage(uploadMsg: ValueCallback<Uri?>?, acceptType: String?) {
            singleUriCallback = uploadMsg
            runPendingBlock()
        }

        /**
         * Sends the picked URI to whichever callback is waiting and clears both, so a callback is
         * answered at most once.
         */
        fun deliverUri(uri: Uri) {
            singleUriCallback?.onReceiveValue(uri)
            uriArrayCallback?.onReceiveValue(arrayOf(uri))
            singleUriCallback = null
            uriArrayCallback = null
        }

        /**
         * Answers with null so the page's pending upload ends with no file, then clears both
         * callbacks.
         */
        fun cancelUpload() {
            singleUriCallback?.onReceiveValue(null)
            uriArrayCallback?.onReceiveValue(null)
            singleUriCallback = null
            uriArrayCallback = null
        }

        override fun openFileChooser(
            uploadMsg: ValueCallback<Uri?>?,
            acceptType: String?,
            capture: String?,
        ) {
            setUploadMessage(uploadMsg, acceptType)
        }

        /**
         * setEmptyVisible(false) also stops the loading spinner and shows any content view.
         */
        override fun onProgressChanged(webView: WebView?, newProgress: Int) {
            if (newProgress >= 100) {
                // 加载完成
                loadingLayout.setEmptyVisible(false)
            }
        }

        override fun onReceivedTitle(webView: WebView?, title: String?) {
            titleBlock?.invoke(title ?: "")
        }

        /**
         * Returning true tells the WebView the app will supply the result through the stored
         * callback.
         */
        override fun onShowFileChooser(
            webView: WebView?,
            valueCallback: ValueCallback<Array<Uri?>?>?,
            fileChooserParams: FileChooserParams?,
        ): Boolean {
            uriArrayCallback = valueCallback
            runPendingBlock()
            return true
        }
    }

    class XBXWebViewClient : WebViewClient()
}
