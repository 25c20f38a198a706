package app.util

import android.content.Context
import ui.dialog.PermissionDialog

/**
 * Block runs only when every requested permission is granted; partial results are dropped
 * silently.
 */
private fun zd.f_2.requestAllGranted(block: () -> Unit) {
    i(object : xd.d_2 {
        override fun a(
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

/**
 * Both rationale hooks show PermissionDialog with the denied list; the boolean differs between the
 * two hooks.
 */
internal fun zd.f_2.attachRationale(context: Context): zd.f_2 {
    return this.f(xd.a_2 { scope, deniedList ->
            scope.a(PermissionDialog(context, deniedList, false))
        }).h(xd.c_2 { scope, deniedList ->
            scope.a(PermissionDialog(context, deniedList, true))
        })
}
