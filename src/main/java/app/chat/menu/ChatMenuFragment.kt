/*
 * A slide-out chat menu that lists room messages and lets the user send custom messages through a
 * dialog. It is driven by the activity-scoped LiveRoomViewModel: each chat-menu-state emission
 * opens the menu, and each room message is appended to the list and scrolled into view.
 * appendMessage reads lateinit fields set in setupRecyclerView, so initViews has to run before any
 * message arrives. Every subscription is disposed at ON_DESTROY.
 */
package app.chat.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LiveSlideMenuChatBinding
import app.fragment.BindingViewFragmentBase
import app.live.ChatMessage
import app.info.KeyValueAdapter
import app.live.room.LiveRoomViewModel
import app.ui.ext.fullScreen as fullScreen2
import app.ui.ext.setVisible
import app.ui.ext.ui
import com.drakeet.multitype.MultiTypeAdapter
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import app.chat.menu.LiveChatDialog as ChatDialog

class ChatMenuFragment : BindingViewFragmentBase<LiveSlideMenuChatBinding>() {

    companion object {
        fun create() = ChatMenuFragment()
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = LiveSlideMenuChatBinding.inflate(inflater, container, false)

    /**
     * Scoped to the activity, so this instance is shared with anything else that requests it from
     * the same activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(LiveRoomViewModel::class.java)
    }

    private lateinit var adapter: MultiTypeAdapter
    /**
     * The same list object is handed to adapter.items, so adding to it and notifying the adapter
     * is enough to show a new row.
     */
    private lateinit var items: ArrayList<ChatMessage>
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var smoothScroller: RecyclerView.SmoothScroller

    // Hides the menu when it is showing and reports the event as handled
    override fun isLoading(): Boolean {
        // isShown is true only when the root and all its ancestors are visible.
        if (binding.root.isShown) {
            setMenuVisible(false)
            return true
        }
        return false
    }

    override fun loadInitialData() {
        binding.closeView.setOnClickListener { setMenuVisible(false) }
        binding.inputView.setOnClickListener { showChatDialog() }
        binding.maskView.setOnClickListener { setMenuVisible(false) }

        // The emitted value is ignored; any emission just opens the menu.
        viewModel.chatMenuState()
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe { setMenuVisible(true) }

        viewModel.observeRoomMessages()
            .observeOn(ui)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe { appendMessage(it) }
    }

    override fun initViews() {
        setupRecyclerView()
        setMenuVisible(false)
    }

    private fun setupRecyclerView() {
        adapter = MultiTypeAdapter()
        items = ArrayList()
        adapter.items = items
        adapter.register(ChatMessage::class, KeyValueAdapter())
        binding.recyclerView.adapter = adapter
        layoutManager = LinearLayoutManager(requireContext())
        // SNAP_TO_END lines the target row up with the bottom edge, and each scroll chunk takes
        // 100 ms whatever its distance.
        smoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_END
            }

            override fun calculateTimeForScrolling(dx: Int): Int {
                return 100
            }
        }
        binding.recyclerView.layoutManager = layoutManager
        // With no animator, inserted rows appear at once while the scroll runs.
        binding.recyclerView.itemAnimator = null
    }

    private fun appendMessage(msg: ChatMessage) {
        items.add(msg)
        adapter.notifyItemInserted(items.size - 1)
        // Posted so the scroll starts after the insert is laid out. With 5 items the target
        // becomes position 4.
        binding.recyclerView.post {
            smoothScroller.targetPosition = adapter.itemCount - 1
            layoutManager.startSmoothScroll(smoothScroller)
        }
    }

    /**
     * Replaces the adapter's whole list and redraws every row. The items field is left unchanged.
     */
    private fun updateItems(items: List<Any>) {
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    private fun showChatDialog() {
        // When sending succeeds, the resulting message is appended locally like a received one.
        ChatDialog(requireContext(), true)
            .apply {
                show()
                // On dismiss, full-screen mode is restored for the activity.
                setOnDismissListener { requireActivity().fullScreen2() }
            }
            .onSendListener = {
                viewModel.sendCustomMessage(it)
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe { msg -> appendMessage(msg) }
            }
    }

    private fun setMenuVisible(isShow: Boolean) {
        binding.root.setVisible(isShow)
    }

}
