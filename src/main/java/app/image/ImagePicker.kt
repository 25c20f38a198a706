/*
 * Starts the system image picker for a result and later turns the matching result into a content
 * Uri. pickImage must run first, and the host activity passes its onActivityResult arguments to
 * handleResult, which recognises the reply by the shared request code.
 */
package app.image

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import app.common.ContextInfo
import app.ui.ext.AppContext
import com.tencent.mars.xlog.Log

object ImagePicker {

    private const val TAG = "ImagePicker"

    private const val REQUEST_CODE = 16

    fun pickImage(activity: Activity) {
        val intentPick = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // The intent is resolved first because starting an intent that no app can handle would
        // throw; in that case only an error is logged.
        val resolveActivity = intentPick.resolveActivity(AppContext.requireAppContext().packageManager)
        if (resolveActivity != null) {
            activity.startActivityForResult(intentPick, REQUEST_CODE)
        } else {
            Log.e(TAG, "无法跳转到选择图片页面 --> ${ContextInfo.describe(AppContext.requireAppContext())}")
        }
    }

    fun handleResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        block: ((uri: Uri) -> Unit)
    ) {
        // Other request codes, cancelled picks and empty data are ignored without a callback, so
        // block runs at most once per call.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data
            if (uri != null) {
                block.invoke(uri)
            }
        }
    }

}
