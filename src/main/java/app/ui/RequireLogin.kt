package app.ui

import android.content.Intent
import app.prefs.AppLocalStatus
import app.ui.ext.appContext
import com.fentetia.xbx.pager.login.LoginByCodeActivity

/**
 * Runs block when a user is logged in; otherwise opens the login screen (with a back button and
 * without the guest entry) and drops block.
 */
fun requireLogin(block: () -> Unit) {
    if (AppLocalStatus.isLoggedIn()) {
        block()
        return
    }
    // NEW_TASK is needed because appContext is not an activity. block is not rerun after login.
    val intent = Intent(appContext, LoginByCodeActivity::class.java)
        .putExtra("extra_can_back", true)
        .putExtra("extra_can_enter", false)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    appContext.startActivity(intent)
}
