/*
 * Shows the signed-in user's conversations in a RecyclerView backed by a MessageList. A full load
 * runs when the IM login state reports SUCCESS, and later pages load through the refresh layout's
 * load-more callback. Live updates from the view model are merged into the same list.
 * Subscriptions to the IM connection state drive a status banner that can be tapped to reconnect
 * only after a failure. Every subscription is disposed at ON_DESTROY. The lateinit convList and
 * adapter must be set by initViews before any of these streams deliver data.
 */
package conversation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.R
import app.binding.NotificationListBinding as FragmentConversationListBinding
import app.chat.ui.ConversationAdapter
import app.conversation.ConversationListViewModel
import app.fragment.BindingViewFragmentBase
import app.im.Conversation
import im.login.ConnectState
import im.login.ImManager
import im.login.LoginState
import app.push2.NotificationHelper
import app.network2.EmptyObserver as SimpleObserver
import app.ui.ext.AppContext
import app.ui.ext.setVisible
import app.ui.ext.ui
import app.util.NotificationSettings
import chat.MessageList
import com.drakeet.multitype.MultiTypeAdapter
import com.tencent.mars.xlog.Log
import com.fentetia.im.pager.ConversationActivity
import autodispose2.AutoDispose
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import io.reactivex.rxjava3.functions.Consumer
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import ui.dialog.MessageDialog

class ConversationListFragment : BindingViewFragmentBase<FragmentConversationListBinding>() {

	companion object {
		const val TAG = "ConversationListFragment"
		fun newInstance(): ConversationListFragment {
			return ConversationListFragment()
		}
	}

	/**
	 * Scoped to the activity, so the same instance is returned to anything else in that activity
	 * that asks for this class.
	 */
	private val viewModel: ConversationListViewModel by lazy {
		ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(ConversationListViewModel::class.java)
	}
	private lateinit var convList: MessageList
	private lateinit var adapter: MultiTypeAdapter

	override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentConversationListBinding {
		return FragmentConversationListBinding.inflate(inflater,container,false)
	}

	override fun loadInitialData() {
		observeViewModel()
	}

	override fun setupListeners() {
		// 下拉刷新
		binding.refreshLayout.setOnLoadMoreListener(OnLoadMoreListener { loadConversations(false) })
		// 关闭通知提醒
		binding.ivCloseHint.setOnClickListener {
			// Hides the hint only until the next onResume, which recomputes its visibility.
			binding.flNotification.setVisible(false)
		}
		// 消息通知设置
		binding.flNotification.setOnClickListener {
			NotificationSettings.showNotificationSystemSettings(requireContext())
		}
		// 连接状态提示
		binding.tvStatus.setOnClickListener {
			AppContext.showToast(R.string.im_reconnecting)
			// Only reachable after a FAILURE state, because the connection observer leaves
			// tvStatus clickable in that state alone.
			viewModel.reconnect()
				.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
				.subscribe()
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		Log.d(TAG, "会话列表页面重置了....")
	}

	override fun onResume() {
		super.onResume()
		// Rechecked on every resume, so returning from the system notification settings hides the
		// hint once notifications are on.
		val hasNotificationEnable = NotificationHelper.areNotificationsEnabled(AppContext.requireAppContext())
		binding.flNotification.setVisible(!hasNotificationEnable)

	}

	override fun initViews() {
		convList = MessageList()
		adapter = MultiTypeAdapter()
		adapter.register(Conversation::class, ConversationAdapter(::onConversationClicked))

		binding.recyclerView.apply {
			adapter = this@ConversationListFragment.adapter
			// Item animations are turned off because updates redraw the whole list through
			// notifyDataSetChanged.
			itemAnimator = null
			setHasFixedSize(true)
		}

		// The adapter receives convList's items once; later changes go through convList followed
		// by a notify call on the adapter.
		adapter.items = convList.getItems()
	}

	/**
	 * isRefresh is true only for the load triggered by login success, and only that load updates
	 * the empty-state view. onComplete marks the refresh layout as having no more data, so
	 * load-more stops offering further pages once a load completes.
	 */
	private fun loadConversations(isRefresh: Boolean) {
		viewModel.load(isRefresh)
			.observeOn(ui)
			.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
			.subscribe(object : SimpleObserver<List<Conversation>>() {
				override fun onNext(t: List<Conversation>) {
					if (isRefresh) {
						binding.loadingLayout.setEmptyVisible(t.isEmpty())
					}
					convList.updateHistory(t)
					adapter.notifyDataSetChanged()
				}

				override fun onComplete() {
					binding.refreshLayout.finishLoadMoreWithNoMoreData()
				}
			})
	}

	private fun onConversationClicked(data: Conversation) {
		// 类型 1 为单聊，其余类型提示删除
		data.takeIf { it.conversationType == 1 }?.also {
			val userId = it.realConversation.userID
			val title = it.realConversation.showName.orEmpty()
			ConversationActivity.start(requireContext(),userId,title)
		} ?: kotlin.run {
			showUnsupportedDialog(data)
		}
	}

	private fun observeViewModel() {
		viewModel.observeConversations()
			.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
			.subscribe(object : SimpleObserver<List<Conversation>>() {
				override fun onNext(t: List<Conversation>) {
					// A non-empty update hides the empty view; an empty update leaves it as the
					// last refresh set it.
					if (t.isNotEmpty()) {
						binding.loadingLayout.setEmptyVisible(false)
					}
					convList.mergeData(t)
					adapter.notifyDataSetChanged()
				}
			})

		// The banner starts unclickable and becomes clickable only when a FAILURE state arrives.
		binding.tvStatus.isClickable = false
		ImManager.statusStore
			.connectReplay
			.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
			.subscribe(object : Consumer<ConnectState> {
				override fun accept(connectState: ConnectState) {
					// Reset on every emission so a later state after FAILURE turns
					// reconnect-on-tap off again.
					binding.tvStatus.isClickable = false
					if (connectState == null) return
					when (connectState) {
						ConnectState.SUCCESS -> binding.tvStatus.setVisible(false)
						ConnectState.CONNECTING -> {
							binding.tvStatus.setVisible(true)
							binding.tvStatus.text = getString(R.string.im_connecting)
						}
						ConnectState.FAILURE -> {
							binding.tvStatus.isClickable = true
							binding.tvStatus.setVisible(true)
							binding.tvStatus.text = getString(R.string.im_connect_failed)
						}
						ConnectState.KICKED_OFFLINE -> {
							binding.tvStatus.setVisible(true)
							binding.tvStatus.text = getString(R.string.im_kicked_offline)
						}
						// This state leaves the banner as the previous state left it.
						ConnectState.USER_SIGNATURE_EXPIRED -> {
						}
					}
				}
			})
		ImManager.statusStore
			.userReplay
			.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
			.subscribe(object : Consumer<LoginState> {
				// Only SUCCESS triggers a refreshing load; every other login state is ignored
				// here.
				override fun accept(loginState: LoginState) {
					if (loginState == null) return
					when (loginState) {
						LoginState.SUCCESS -> {
							loadConversations(true)
						}
						else -> {
						}
					}
				}
			})
	}

	private fun showUnsupportedDialog(c: Conversation) {
		MessageDialog.Builder(requireContext())
			.withSinglePositiveButton(true)
			.withMessage("当前会话暂不支持，点击确认删除")
			.withPositiveButton("确认") {
				viewModel.isConversationEnabled(c.realConversation.conversationID)
					.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
					.subscribe(object : Consumer<Boolean> {
						override fun accept(b: Boolean) {
							// The index is looked up when the result arrives, because the list may
							// have changed since the dialog opened. Removal happens whatever
							// boolean is emitted.
							val pos = convList.indexOfItem(c)
							convList.removeItemAt(pos)
							adapter.notifyItemRemoved(pos)
						}
					})
			}
			.withCancelOnTouchOutside(false)
			.create()
			.show()
	}
}
