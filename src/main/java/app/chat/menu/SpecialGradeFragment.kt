/*
 * Fragment that only inflates FragmentLiveIntroBinding, without attaching it itself, and adds no
 * views, listeners or state of its own.
 */
package app.chat.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.FragmentLiveIntroBinding
import app.fragment.BindingViewFragmentBase

class SpecialGradeFragment : BindingViewFragmentBase<FragmentLiveIntroBinding>() {

    companion object {
        fun newInstance(): SpecialGradeFragment {
            return SpecialGradeFragment()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLiveIntroBinding {
        return FragmentLiveIntroBinding.inflate(inflater, container, false)
    }
}
