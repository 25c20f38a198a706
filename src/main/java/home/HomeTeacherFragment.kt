package home

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.course.TeacherProfile
import app.fragment.PagedListFragment
import app.home.adapter.TeacherAdapter
import app.ui.ext.withBundle
import com.drakeet.multitype.MultiTypeAdapter
import io.reactivex.rxjava3.core.Observable
import viewmodel.HomeViewModel

/**
 * Paged teachers of the current grade: all of them when no subject is given (all-teachers
 * screen), else those teaching that subject (a subject tab on the home screen, which shows the
 * subject's name on the cards of teachers who list it).
 */
class HomeTeacherFragment : PagedListFragment<TeacherProfile>() {

    companion object {
        private const val EXTRA_SUBJECT_ID = "extra_subject_id"
        private const val EXTRA_SUBJECT_NAME = "extra_subject_name"

        /**
         * A null subjectId makes createPager load all teachers. The name only affects what
         * TeacherAdapter shows on the cards.
         */
        fun getInstance(subjectId: String?, subjectName: String?) = HomeTeacherFragment().withBundle {
            putString(EXTRA_SUBJECT_ID, subjectId)
            putString(EXTRA_SUBJECT_NAME, subjectName)
        }
    }

    private val viewModel by lazy {
        // Scoped to the activity, so this fragment shares one HomeViewModel with every other
        // fragment of the same activity.
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(HomeViewModel::class.java)
    }

    override fun createPager(page: Int): Observable<List<TeacherProfile>> {
        val subjectId = arguments?.getString(EXTRA_SUBJECT_ID)
        // The subject is read again for every page, so all pages of one fragment follow the same
        // branch.
        return if (subjectId == null) viewModel.loadTeacherProfiles(page) else viewModel.loadTeacherBySubject(page, subjectId)
    }

    override fun bindRecyclerView(recyclerView: RecyclerView, adapter: MultiTypeAdapter) {
        // The name is null when the fragment was made without one.
        adapter.register(TeacherProfile::class.java, TeacherAdapter(arguments?.getString(EXTRA_SUBJECT_NAME)))
    }
}
