/*
 * Calls global functions in the loaded page by loading a javascript: URL into the web view.
 */
package app.h5

import com.fentetia.core.ui.h5.XBXWebView

class JsInvoker(private val webView: XBXWebView) {


    /**
     * Parameters are joined raw with commas, so callers must quote strings themselves: ("f", "1",
     * "'a'") gives javascript:f(1,'a').
     */
    private fun callJs(method: String, vararg params: String) {
        val jsStr =
            StringBuilder("javascript:").append(method).append("(")
        for (i in params.indices) {
            jsStr.append(params[i])
            if (i != params.size - 1) {
                jsStr.append(",")
            }
        }
        jsStr.append(")")
        webView.loadUrl(jsStr.toString())
    }

    fun refresh() {
        val method = "refresh"
        callJs(method)
    }
}
