package app.ui

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.banner.Banner2
import app.course.CourseConsultant
import app.course.CourseDetail
import app.h5.H5Navigator
import app.network2.ApiObserver
import app.teacher.TeacherRepository
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.fentetia.im.pager.ConversationActivity
import com.fentetia.xbx.pager.course.LiveCourseActivity
import com.fentetia.xbx.pager.course.VideoCourseActivity
import com.fentetia.xbx.pager.h5.H5CallActivity

/**
 * Navigation shared by banners, ads, course cards and the consultant entries.
 */
object ActivityJumper {

    /**
     * A banner of type Banner2.TYPE_CODE names an activity page by targetId; any other banner opens
     * its targetUrl (absolute, or relative to the role's H5 base). Without a target nothing opens.
     */
    fun openH5Page(context: Context, banner: Banner2) {
        val targetId = banner.targetId
        val url = banner.targetUrl
        // TYPE_CODE takes priority only with a non-empty targetId. Otherwise the banner falls
        // through to its targetUrl.
        if (banner.targetType == Banner2.TYPE_CODE && !targetId.isNullOrEmpty()) {
            H5Navigator.openActivityPage(context, targetId)
        } else if (!url.isNullOrEmpty()) {
            // Any url starting with "http" (https too) counts as absolute. The rest are resolved
            // against the H5 base.
            if (url.startsWith("http")) H5CallActivity.start(context, url) else H5CallActivity.startWithBaseUrl(context, url)
        }
    }

    /**
     * Asks for the course consultant (no teacher) and opens the chat with that person.
     */
    fun openConversation(context: Context, owner: LifecycleOwner) {
        // null asks for the consultant without naming a teacher. The request is disposed on
        // ON_DESTROY, so a reply after the screen closes opens no chat.
        TeacherRepository().getCourseConsult(null)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : ApiObserver<CourseConsultant>() {
                override fun onSuccess(t: CourseConsultant) {
                    // A missing consultant id opens the chat with an empty id.
                    ConversationActivity.start(context, t.id ?: "", t.username)
                }
            })
    }

    /**
     * courseWay 1 is a live course, any other value a video course.
     */
    fun jumpToCourse(context: Context, id: String?, courseWay: Int?) {
        // Only SECOND_WAY opens the live screen; null and every other value open the video screen.
        if (courseWay == CourseDetail.SECOND_WAY) {
            LiveCourseActivity.start(context, id ?: "")
        } else {
            VideoCourseActivity.start(context, id ?: "")
        }
    }
}
