/*
 * Shows a paged list of evaluations for one teacher, fetched ten per page using the teacher id
 * passed in the fragment arguments.
 */
package ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.fragment.PagedListFragment
import order.ui.EvaluationAdapter
import app.ui.ext.withBundle
import io.reactivex.rxjava3.core.Observable
import com.drakeet.multitype.MultiTypeAdapter
import app.order.Appraise
import app.payment.TeacherEvalRepository

class TeacherDetailFragment: PagedListFragment<Appraise>() {

    companion object {
        fun newInstance(teacherId: String): Fragment {
            return TeacherDetailFragment().withBundle {
                putString("extra_teacher_id", teacherId)
            }
        }
    }

    private val repository by lazy { TeacherEvalRepository() }

    private lateinit var teacherId: String

    override fun createPager(pager: Int): Observable<List<Appraise>> {
        return repository.getTeacherEvals(teacherId, pager, 10)
    }

    override fun bindRecyclerView(recyclerView: RecyclerView, adapter: MultiTypeAdapter) {
        adapter.register(Appraise::class.java, EvaluationAdapter())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // teacherId is lateinit, so it is assigned ahead of super.onCreate; any base-class work
        // there that reached createPager would otherwise fail on the uninitialized property. A
        // missing argument becomes an empty string.
        teacherId = arguments?.getString("extra_teacher_id") ?: ""
        super.onCreate(savedInstanceState)
    }
}
