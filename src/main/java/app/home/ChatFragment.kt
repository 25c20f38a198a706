/*
 * Hosts the conversation list inside a toolbar-topped screen. The immersion bar is configured so
 * the layout works with the soft keyboard, and the toolbar is padded below the status bar. The
 * list itself is added as a child fragment into the `container` view.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fragment.BindingViewFragment
import app.ui.binding.ChatFragmentBinding as FragmentChatBinding
import app.ui.ext.addFragment as addChildFragment
import conversation.ConversationListFragment as ChatContentFragment
import com.gyf.immersionbar.ImmersionBar
import com.fentetia.xbx.R

class ChatFragment : BindingViewFragment<FragmentChatBinding>() {
    companion object Factory {
        const val TAG = "ChatFragment"

        fun newInstance(): ChatFragment {
            return ChatFragment()
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).keyboardEnable(true).init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.setTitleBar(this, binding.toolbar)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentChatBinding {
        return FragmentChatBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // The child is built by the lambda, not passed in directly.
        addChildFragment(R.id.container) { ChatContentFragment.newInstance() }
    }
}
