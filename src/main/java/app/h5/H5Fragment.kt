/*
 * Hosts a web page in a fragment and connects it to native code. createView builds the web view
 * and keeps its chrome client. setupListeners sends the page's file-chooser requests through a
 * storage-permission prompt to an image picker, and the picked image comes back through
 * onActivityResult. initViews exposes the bridge given to setJsCallback and loads the URL argument
 * with an auth header. Back presses go to web history first.
 */
package app.h5

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fragment.ViewFragmentBase
import app.image.ImagePicker
import app.auth.LocalUserInfo
import app.util.PermissionRequest
import com.fentetia.core.ui.h5.XBXWebView

open class H5Fragment : ViewFragmentBase() {
    private lateinit var webView: XBXWebView


    lateinit var url: String
    private lateinit var h5ChromeClient: XBXWebView.XBXWebChromeClient

    private lateinit var jsInvoker: JsInvoker
    private lateinit var jsCallback: JsBridge
    var titleCallback: ((String) -> Unit)? = null

    override fun setupListeners() {
        // 网页选择文件时先申请存储权限
        h5ChromeClient.setPendingBlock {
            // If storage permission is denied, the pending upload is cancelled so the page's
            // chooser is not left waiting.
            PermissionRequest
                .fromFragment(this)
                .permissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .onAllGranted { ImagePicker.pickImage(requireActivity()) }
                .onDenied { h5ChromeClient.cancelUpload() }
                .start()
        }

    }

    /**
     * Returns true after stepping back in web history, so the caller treats the back press as
     * handled; false lets normal back handling go ahead.
     */
    override fun isLoading(): Boolean {
        if (webView.canGoBack()) {
            webView.goBack()
            return true
        }

        return false
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        webView = XBXWebView(requireContext())
        h5ChromeClient = webView.webChromeClient as XBXWebView.XBXWebChromeClient
        return webView
    }

    @Suppress("DEPRECATION")
    @SuppressLint("JavascriptInterface")
    override fun initViews() {
        url = arguments?.getString("extra_url") ?: ""

        webView.run {
            jsInvoker = JsInvoker(this)
            // jsCallback is lateinit, so setJsCallback must be called before initViews or this
            // line throws.
            addJavascriptInterface(JsBridgeDelegate(jsCallback), "client")
            titleBlock = titleCallback

            val addHeaders = hashMapOf<String, String>()
            addHeaders["XingAuthToken"] = "XingCloud ${LocalUserInfo.token}"

            // Wrapped in post so the load runs on a later UI-thread pass, after this setup has
            // finished.
            post {
                loadUrl(this@H5Fragment.url, addHeaders)
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ImagePicker.handleResult(requestCode, resultCode, data) {
            h5ChromeClient.deliverUri(it)
        }
    }

    fun refresh() {
        jsInvoker.refresh()
    }

    fun setJsCallback(callback: JsBridge) {
        jsCallback = callback
    }

    override fun onDestroy() {
        super.onDestroy()
        webView.destroy()
    }

}
