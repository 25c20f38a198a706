/*
 * Extensions on PermissionX's PermissionBuilder: requestAllGranted runs a block only when every
 * requested permission is granted, and attachRationale routes both denial steps to a
 * PermissionDialog.
 */
package app.util

import android.content.Context
import ui.dialog.PermissionDialog

private fun com.permissionx.guolindev.request.PermissionBuilder.requestAllGranted(block: () -> Unit) {
    request(object : com.permissionx.guolindev.callback.RequestCallback {
        override fun onResult(
            allGranted: Boolean,
            grantedList: List<String>,
            deniedList: List<String>
        ) {
            if (!allGranted) {
                return
            }
            block.invoke()
        }

    })
}

internal fun com.permissionx.guolindev.request.PermissionBuilder.attachRationale(context: Context): com.permissionx.guolindev.request.PermissionBuilder {
    // Both dialogs get the current denied list, with false for the rationale and true for the
    // settings prompt; the builder is returned for chaining.
    return this.onExplainRequestReason(com.permissionx.guolindev.callback.ExplainReasonCallback { scope, deniedList ->
            scope.showRequestReasonDialog(PermissionDialog(context, deniedList, false))
        }).onForwardToSettings(com.permissionx.guolindev.callback.ForwardToSettingsCallback { scope, deniedList ->
            scope.showForwardToSettingsDialog(PermissionDialog(context, deniedList, true))
        })
}
