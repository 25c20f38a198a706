package account

import android.content.Context
import app.auth.LocalUserInfo
import app.prefs.AppLocalStatus
import app.prefs.UserPrefs
import app.util.ActivityStack
import com.fentetia.xbx.pager.login.LoginByCodeActivity
import im.IMDelegate
import usersign.TxUserSign

/**
 * Drops the local session (token, user, IM signature and session, login flag), closes every
 * screen and opens the login screen.
 */
fun logout(context: Context) {
    // The steps clear stored state first; the activities are finished only after that.
    LocalUserInfo.clearSession()
    LocalUserInfo.setRootPid(false)
    TxUserSign.setUserSign("")
    AppLocalStatus.setLoggedIn(false)
    UserPrefs.resetIfLoggedOut()
    IMDelegate.reset()
    // Every activity is finished before the login screen starts, so the login screen is the one
    // left open.
    ActivityStack.finishAll()
    LoginByCodeActivity.start(context)
}

/**
 * Both this extension and logout(Context) would compile to a static logout(Context), so the
 * extension needs its own Java name.
 */
@JvmName("logoutFrom")
fun Context.logout() = logout(this)
