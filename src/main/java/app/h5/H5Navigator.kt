/*
 * Opens web pages by handing their URLs to the router, adding query parameters where a page needs
 * them; the home page is returned as a fragment instead of being opened.
 */
package app.h5

import android.content.Context
import androidx.fragment.app.Fragment
import app.router.Routers
import app.auth.LocalUserInfo

object H5Navigator {
    private fun openUrl(context: Context, url: String) {
        Routers.navigate(context, url)
    }

    fun openAbout(context: Context) {
        openUrl(context, CoursePageUrls.aboutUrl)
    }

    /**
     * A null packageId opens nothing. This variant sends type=1, while openOrderConfirm sends
     * type=0 to the same page.
     */
    fun openPayConfirm(context: Context, packageId: String?) {
        packageId?.let { openUrl(context, CoursePageUrls.confirmOrderUrl + "?packageId=$it&type=1") }
    }

    fun openActivityPage(context: Context, id: String) {
        // For id "42" this gives activityUrl + "?id=42&userId=" followed by the current user id,
        // with both values inserted as is.
        openUrl(context, "${AppPageUrls.activityUrl}?id=$id&userId=${LocalUserInfo.userId}")
    }

    fun openAttendClass(context: Context) {
        openUrl(context, CoursePageUrls.attendClassUrl)
    }

    fun openSignResults(context: Context) {
        // first=1 is always sent as a query flag.
        openUrl(context, "${AppPageUrls.signResultsUrl}?first=1")
    }

    fun getHomeFragment(): Fragment {
        return Routers.createFragment(AppPageUrls.rootUrl)
    }

    fun openPrivacy(context: Context) {
        openUrl(context, CoursePageUrls.privacyUrl)
    }

    fun openServiceAgreement(context: Context) {
        openUrl(context, CoursePageUrls.serviceAgreementUrl)
    }

    fun openOrderConfirm(context: Context, packageId: String?) {
        packageId?.let {
            openUrl(context, CoursePageUrls.confirmOrderUrl + "?packageId=$it&type=0")
        }
    }

    fun openUnderstand(context: Context) {
        openUrl(context, CoursePageUrls.understandUrl)
    }

}
