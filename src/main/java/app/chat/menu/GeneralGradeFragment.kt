/*
 * Hosts a list screen with two buttons that each open a LiveChatDialog. One opens it with the
 * keyboard and the other with its extra panel. The list gets an empty MultiTypeAdapter and a
 * vertical LinearLayoutManager.
 */
package app.chat.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.FragmentLiveInteractionBinding
import app.fragment.BindingViewFragmentBase
import com.drakeet.multitype.MultiTypeAdapter

class GeneralGradeFragment : BindingViewFragmentBase<FragmentLiveInteractionBinding>() {

    companion object {
        fun newInstance(): GeneralGradeFragment {
            return GeneralGradeFragment()
        }
    }

    /**
     * Assigned only in setupRecycler, so reading it before onInitView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: MultiTypeAdapter

    private fun setupRecycler() {
        adapter = MultiTypeAdapter()
        binding.recyclerView.apply {
            // Inside apply, a bare adapter would resolve to the RecyclerView's own adapter
            // property, so the fragment's field is qualified with this@GeneralGradeFragment.
            setAdapter(this@GeneralGradeFragment.adapter)
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    override fun onInitView() {
        setupRecycler()
    }

    private fun bindClicks() {
        binding.btnWithKeyboard.setOnClickListener {
            LiveChatDialog(requireContext()).show()
        }
        binding.btnWithoutKeyboard.setOnClickListener {
            // Passing false makes the dialog open its extra panel after creation instead of the
            // keyboard.
            LiveChatDialog(requireContext(), false).show()
        }
    }

    override fun onBindListeners() {
        bindClicks()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLiveInteractionBinding {
        // The last argument, false, leaves attaching the inflated view to the fragment machinery.
        return FragmentLiveInteractionBinding.inflate(inflater, container, false)
    }
}
