/*
 * Lists a teacher's posts page by page, loaded through the activity-scoped TeacherViewModel.
 * Tapping a post shows a loading dialog and sends getDynamic with that post's id. A successful
 * response reloads the list. The dialog is dismissed when the request finishes, on success or on
 * failure.
 */
package app.teacher2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.course.TeacherPost
import app.dialog2.LoadingDialogHelper
import app.fragment.PagedListFragment
import app.network2.ApiObserver
import app.network2.BaseResponse
import app.teacher.TeacherPostDelegate
import com.drakeet.multitype.MultiTypeAdapter
import autodispose2.androidx.lifecycle.autoDispose
import io.reactivex.rxjava3.core.Observable
import viewmodel.TeacherViewModel

class TeacherPostsFragment: PagedListFragment<TeacherPost>() {

    companion object FACTORY {
        const val TAG = "TeacherPostsFragment"

        fun create() = TeacherPostsFragment()
    }

    /**
     * Uses the same activity-scoped TeacherViewModel as the detail fragment, so both read the same
     * teacher.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(TeacherViewModel::class.java)
    }
    private val dialogHelperLazy = lazy { LoadingDialogHelper(requireContext()) }

    override fun createPager(pager: Int): Observable<List<TeacherPost>> {
        return getViewModel().loadTeacherPosts(pager)
    }

    override fun bindRecyclerView(recyclerView: RecyclerView, adapter: MultiTypeAdapter) {
        adapter.register(TeacherPost::class.java, TeacherPostDelegate { teacherPost, index ->
            onPostClicked(adapter, teacherPost, index)
        })
    }

    fun onPostClicked(adapter: MultiTypeAdapter, teacherPost: TeacherPost, index: Int) {
        getDialogHelper().show()
        // A null postId becomes an empty string, and the request is still sent with it.
        val id = teacherPost.postId.orEmpty()
        getViewModel().getDynamic(id)
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(object : ApiObserver<BaseResponse>() {
                override fun onFinish() {
                    // Kept before dismiss so the base class finish handling still runs.
                    super.onFinish()
                    getDialogHelper().dismiss()
                }

                override fun onNext(response: BaseResponse) {
                    // The response content is not read; any successful reply just triggers
                    // loadData(true).
                    loadData(true)
                }
            })
    }

    private fun getDialogHelper(): LoadingDialogHelper {
        return dialogHelperLazy.value
    }

    private fun getViewModel(): TeacherViewModel {
        return viewModelLazy.value
    }
}
