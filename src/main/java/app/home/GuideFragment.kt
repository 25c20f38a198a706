/*
 * Renders one onboarding page, choosing the image from the index passed in arguments. Only the
 * last page, index 2, shows the `holder` view. Tapping it marks the guide as seen, opens code
 * login, and finishes the hosting activity.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.fragment.BindingViewFragmentBase
import app.prefs.AppLocalStatus
import app.ui.binding.FragmentGuideBinding
import app.ui.ext.AppContext
import app.ui.ext.finishActivity
import app.ui.ext.setVisible as visibleOrGone
import app.ui.ext.withBundle
import com.fentetia.xbx.R
import com.fentetia.xbx.pager.login.LoginByCodeActivity

class GuideFragment : BindingViewFragmentBase<FragmentGuideBinding>() {
    companion object Factory {
        fun newInstance(index: Int): Fragment {
            return GuideFragment().withBundle {
                putInt("extra_target_id", index)
            }
        }
    }

    private fun finishGuide() {
        AppLocalStatus.setShowGuide(true)
        LoginByCodeActivity.start(requireContext())
        finishActivity()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGuideBinding {
        return FragmentGuideBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // Missing arguments or a missing key both yield 0, the first page.
        val position = arguments?.getInt("extra_target_id") ?: 0
        // Any index other than 0 or 1, including 2, gets the third image.
        binding.ivImage.setImageDrawable(when(position) {
            0-> AppContext.getDrawable(R.mipmap.img_guide_1)
            1-> AppContext.getDrawable(R.mipmap.img_guide_2)
            else-> AppContext.getDrawable(R.mipmap.img_guide_3)
        })

        binding.holder.visibleOrGone(position == 2)
        // The listener is set on every page, but the holder is visible only on page 2.
        binding.holder.setOnClickListener {
            finishGuide()
        }
    }
}
