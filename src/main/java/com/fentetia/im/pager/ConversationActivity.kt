/*
 * Runs a one-to-one chat screen. It reads a target id from the launching intent, builds a
 * ConversationViewModel for it, and shows that model's message streams in a RecyclerView backed by
 * a MessageStore. The list returned by msgList.getMessages() is given both to the MultiTypeAdapter
 * and to each row adapter, so every change goes to msgList first and the adapter is then notified
 * at the index msgList reports. Each Rx subscription is bound through AutoDispose to ON_DESTROY.
 * setupListeners assigns viewModel, which onResume and every user action read, so it must run
 * before any of them.
 */
package com.fentetia.im.pager

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.view.KeyEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.drakeet.multitype.MultiTypeAdapter
import com.fentetia.call.pager.audio.AudioCallActivity
import com.fentetia.call.pager.video.VideoCallActivity
import com.fentetia.core.base.BaseVBActivity
import com.fentetia.order.pager.OrderDetailActivity
import com.fentetia.order.pager.PaySuccessActivity
import binding.ActivityConversationBinding
import binding.PanelMoreBinding
import app.chat.ui.OtherImageAdapter
import app.chat.ui.OtherCustomAdapter
import app.chat.ui.OtherFileAdapter
import app.chat.ui.OtherImageListAdapter as OtherTextAdapter
import app.chat.ui.OtherVoiceAdapter
import app.chat.ui.OurFileAdapter
import app.chat.ui.OurImageAdapter
import app.chat.ui.OurVoiceAdapter
import app.chat.ui.OurTextAdapter
import app.chat.ui.OurCustomAdapter
import app.chat.ui.UnknownMsgDelegate
import app.conversation.ConversationViewModel
import app.dialog.TransferPackageDialog
import app.dialog2.LoadingDialogHelper
import app.image.ImagePicker
import app.im.IMUserInfo
import app.im.ChatMessage
import app.push.PushNotifier
import app.push2.NotificationHelper
import app.share.ImageShareMedia
import app.util.PermissionRequest
import app.util.UserRole
import app.util.role
import app.ui.ext.AppContext
import app.ui.ext.clear as clearText
import app.ui.ext.getRealText
import app.ui.ext.setVisible
import app.message.CourseMessage
import app.message.UserInfo
import app.order.OrderStatus
import app.network2.ApiObserver
import app.network2.EmptyObserver
import app.network2.ToastApiObserver as ResultObserver
import payment.ImageData
import payment.PayResult
import app.h5.H5Navigator
import chat.MessageStore
import ui.dialog.MessageDialog
import share.ImageSender
import share.ShareCallback
import conversation.ClearButtonController as InputWatcher
import conversation.ScrollToBottomHelper as PanelBinder
import resource.R

class ConversationActivity : BaseVBActivity<ActivityConversationBinding>() {
    private lateinit var viewModel: ConversationViewModel
    private lateinit var adapter: MultiTypeAdapter
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * One scroller instance serves every scrollToBottom call; its targetPosition is set again
     * before each start.
     */
    private lateinit var smoothScroller: RecyclerView.SmoothScroller
    private lateinit var panelSwitcher: com.effective.android.panel.PanelSwitchHelper
    private lateinit var panelBinder: PanelBinder
    private lateinit var panelMoreBinding: PanelMoreBinding
    /**
     * Replaced on every setupRecyclerView call; the row adapters keep the list taken from this
     * store, so reassigning msgList elsewhere would leave the rows showing the old list.
     */
    private lateinit var msgList: MessageStore
    /**
     * Built on first access, and onActivityResult accesses it on every result, not only share
     * results.
     */
    private val imageSender: ImageSender by lazy { ImageSender(this) }

    override fun createBinding(): ActivityConversationBinding {
        val binding = ActivityConversationBinding.inflate(layoutInflater)
        // The more-panel binding is filled in while the root binding is created, so it exists
        // before initViews and loadInitialData read it.
        panelMoreBinding = PanelMoreBinding.bind(binding.panelMore.getChildAt(0))
        return binding
    }

    override fun initViews() {
        setTitleFromIntent()
        binding.refreshLayout.setColorSchemeResources(R.color.primary)
        // Only the USER role hides the share-card entry; every other role keeps it visible.
        if (role == UserRole.USER) {
            panelMoreBinding.vShareCard.setVisible(false)
        }
        setupRecyclerView()
        setupPanel()
        setupInput()
    }

    private fun setupRecyclerView() {
        adapter = MultiTypeAdapter()
        msgList = MessageStore()
        val items = msgList.getMessages()
        adapter.items = items
        // One item class is linked to eleven delegates, and MessageViewTypeResolver picks one per
        // row from the message's type and self flag. Only OurImage and OurVoice get the remove
        // callback, the custom pair routes clicks to handleCourseClick, and OtherFile opens a
        // conversation with the user it carries.
        adapter.register(ChatMessage::class)
            .to(
                OtherImageAdapter(items),
                OurImageAdapter(items) { removeMessage(it) },
                OtherTextAdapter(items),
                OurTextAdapter(items),
                OtherCustomAdapter(items, { course, xbxMsg -> handleCourseClick(course, xbxMsg) }),
                OurCustomAdapter(items, { course, xbxMsg -> handleCourseClick(course, xbxMsg) }),
                UnknownMsgDelegate(),
                OurVoiceAdapter(items) { removeMessage(it) },
                OtherVoiceAdapter(items),
                OurFileAdapter(items),
                OtherFileAdapter(items, { openIdCard(it) }),
            ).withKotlinClassLinker(MessageViewTypeResolver)

        layoutManager = LinearLayoutManager(this)
        smoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                // 滚动到最后一条时，保证 item 完整显示
                return SNAP_TO_END
            }

            override fun calculateTimeForScrolling(dx: Int): Int {
                // Returns the same 100 ms for any distance dx, so a long jump to the bottom takes
                // no longer than a short one.
                return 100
            }
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        // With no animator, each notify call redraws rows at once without an animation.
        binding.recyclerView.itemAnimator = null
    }

    private fun setupPanel() {
        panelBinder = PanelBinder().also {
            // The helper built here is the one handleBackPanel asks about back presses, so it must
            // exist before the first back press.
            panelSwitcher = it.buildNewMessageTip(this, binding.recyclerView)
            binding.recyclerView.setPanelSwitchHelper(panelSwitcher)
        }
    }

    private fun setupInput() {
        // Only Enter's key-down sends the text and is consumed. Every other event, including
        // Enter's key-up, returns false and reaches the field as usual.
        binding.input.etInput.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                sendText(inputText())
                true
            } else {
                false
            }
        }
        InputWatcher(binding.input.etInput, binding.input.btnSend)
        binding.input.btnSend.setOnClickListener { sendText(inputText()) }
        binding.input.etInput.apply {
            setHorizontallyScrolling(false)   // 允许换行
            maxLines = 4                      // 最大高度内展开
        }
    }

    override fun setupListeners() {
        // The factory ignores modelClass and always builds a ConversationViewModel. Its second
        // argument is "c2c_" followed by the target id, so target id "42" gives "c2c_42".
        // ViewModelProvider runs the factory only when no model is stored for this activity yet;
        // otherwise it returns the stored one.
        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val targetId = intent.getStringExtra("extra_target_id") ?: ""
                    return ConversationViewModel(
                        targetId,
                        String.format("c2c_%s", targetId)
                    ) as T
                }
            }
        ).get(ConversationViewModel::class.java)
        // The spinner is turned on before the first load, and loadMessages's onFinish turns it
        // off.
        binding.refreshLayout.isRefreshing = true
        observeClearState()
        // true replaces the whole list, which is the first-page load.
        loadMessages(true)
        observeNewMessages()
        observeDraft()
        observeTitle()
        observePayResults()
    }

    override fun finish() {
        // Before the activity closes, the current input text is passed to the view model's
        // saveDraft.
        observeClearState()
        clearDraft()
        super.finish()
    }

    override fun loadInitialData() {
        binding.toolbar.back.setOnClickListener { finish() }
        binding.toolbar.more.setOnClickListener { openConversationSettings() }
        panelMoreBinding.camera.setOnClickListener { pickImage() }
        // A pull-to-refresh loads with refresh false, which puts older messages above the current
        // ones.
        binding.refreshLayout.setOnRefreshListener { loadMessages(false) }
        // The file entry asks for the microphone and then starts an audio call; the location entry
        // asks for microphone and camera and then starts a video call.
        panelMoreBinding.file.setOnClickListener { requestAudioPermission() }
        panelMoreBinding.location.setOnClickListener { requestCallPermission() }
        panelMoreBinding.vShareCard.setOnClickListener { observeShareCard() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each result goes to both handlers. ImagePicker calls back with the picked Uri, which is
        // then sent as an image message.
        ImagePicker.handleResult(requestCode, resultCode, data) { uri -> sendImageUri(uri) }
        imageSender.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // The panel switcher gets the back press first; only when it returns false does the
        // activity handle back itself.
        if (handleBackPanel()) return
        super.onBackPressed()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { handleNewIntent(it) }
    }

    override fun onResume() {
        super.onResume()
        // Notifications for this conversation are cleared on every resume, not only on first open.
        cancelNotifications(viewModel.targetId)
    }

    // -------------------- logic --------------------

    private fun pickImage() {
        PermissionRequest.fromActivity(this).permissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
            .onAllGranted { ImagePicker.pickImage(this) }
            .start()
    }

    private fun cancelNotifications(targetId: String) {
        // The id is the target id's hashCode, so this clears only a notification posted under that
        // same number.
        NotificationHelper.cancel(this, targetId.hashCode())
        PushNotifier().cancelNotification(targetId)
    }

    private fun handleCourseClick(course: CourseMessage, xbxMsg: ChatMessage) {
        // Course type "1" checks for a parent before opening a dialog. Type "2" queries the
        // package status. Type "100" opens the order detail. Any other type, or a null packageId
        // or outTradeNo, does nothing.
        if (course.type == "1") {
            checkParentAndOpen(course)
        } else if (course.type == "2") {
            val packageId = course.packageId ?: return
            // The message is stored under its package id before the query, because PackageCallback
            // and observePayResults can only find it through that key.
            msgList.putPackageMessage(packageId, xbxMsg)
            viewModel.queryPackageStatus(packageId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(PackageResultObserver(this, packageId))
        } else if (course.type == "100") {
            course.outTradeNo?.let { tradeNo ->
                OrderDetailActivity.start(this, tradeNo)
            }
        }
    }

    private fun handleBackPanel(): Boolean {
        return panelSwitcher.hookSystemBackByPanelSwitcher()
    }

    private fun scrollToBottom() {
        // Assumes the new message was appended. With six items after adding, position 5 is
        // notified. The scroll is posted so it starts after the insert has been laid out.
        adapter.notifyItemInserted(adapter.itemCount - 1)
        binding.recyclerView.post {
            smoothScroller.targetPosition = adapter.itemCount - 1
            layoutManager.startSmoothScroll(smoothScroller)
        }
    }

    private fun syncPanel() {
        panelBinder.scrollToBottom(binding.recyclerView)
    }

    private fun loadMessages(refresh: Boolean) {
        viewModel.getMessageList(refresh)
            .to(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
                )
            )
            .subscribe(object : ApiObserver<List<ChatMessage>>() {
                // For a later page, count rows are inserted at the top. For example, 20 older
                // messages notify positions 0 to 19, which leaves the rows already shown in place
                // below them.
                override fun onNext(response: List<ChatMessage>) {
                    val count = msgList.replaceMessages(refresh, response)
                    if (refresh) {
                        adapter.notifyDataSetChanged()
                        syncPanel()
                        binding.recyclerView.setVisible(true)
                    } else {
                        adapter.notifyItemRangeInserted(0, count)
                    }
                    // An empty page is reported only when loading older messages; an empty first
                    // load shows nothing.
                    if (response.isEmpty() && !refresh) {
                        AppContext.showToast(R.string.no_more_messages)
                    }
                }

                override fun onFinish() {
                    binding.refreshLayout.isRefreshing = false
                }
            })
    }

    private fun observeTitle() {
        // The fetched nickname replaces the intent's title. On error the intent's name stays and a
        // toast is shown.
        viewModel.fetchUserInfo()
            .to(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
                )
            )
            .subscribe(object : EmptyObserver<IMUserInfo>() {
                override fun onNext(t: IMUserInfo) {
                    binding.toolbar.tvTitle.text = t.nickname
                }

                override fun onError(e: Throwable) {
                    AppContext.showToast(R.string.load_failed)
                }
            })
    }

    private fun observeClearState() {
        // Emitted values are discarded; the subscription only keeps this stream active until
        // ON_DESTROY.
        viewModel.unreadCount
            .to(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
                )
            )
            .subscribe(EmptyObserver<Unit>())
    }

    private fun observeNewMessages() {
        viewModel.observeNewMessages()
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe { message ->
                msgList.addMessage(message)
                scrollToBottom()
            }
    }

    private fun setTitleFromIntent() {
        binding.toolbar.tvTitle.text = intent.getStringExtra("extra_name") ?: ""
    }

    private fun inputText(): String = binding.input.etInput.getRealText()

    private fun observeDraft() {
        // The draft text stored on the conversation is put into the input field each time the
        // conversation is emitted.
        viewModel.getConversation()
            .map { it.realConversation }
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe { conv -> binding.input.etInput.setText(conv.draftText) }
    }

    private fun observePayResults() {
        // Two streams are handled here. Order-pay results update the stored package message, and
        // image data is shared via sendImageData.
        PayResult.orderPayObservable()
            // A package paid elsewhere has no message stored here, so its result passes by.
            .filter { msgList.getPackageMessage(it.packageId) != null }
            .map {
                // The filter above passed for this same package id, which is what the !! below
                // depends on.
                val message = msgList.getPackageMessage(it.packageId)
                Pair(it, message!!)
            }
            .doOnNext { pair -> viewModel.attachPayResult(pair.second, pair.first.outTradeNo) }
            .to(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
                )
            )
            .subscribe { pair ->
                val packageId = pair.first.packageId
                val msg = pair.second
                AppContext.showToast(R.string.pay_success)
                val index = msgList.lastIndexOfMessage(msg)
                adapter.notifyItemChanged(index)
                // Once the key is dropped, a later result for the same package fails the filter
                // above.
                msgList.removePackageMessage(packageId)
                // Only a course payload with a trade number leads to the pay-success screen; the
                // row is redrawn in either case.
                val course = msg.payload as? CourseMessage
                if (course != null) {
                    course.outTradeNo?.let { tradeNo ->
                        PaySuccessActivity.start(this, tradeNo)
                    }
                }
            }
        PayResult.observable().to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe {
                // Each image result is decoded and shared through imageSender.
                sendImageData(it)
            }
    }

    private fun removeMessage(msg: ChatMessage) {
        // An index of -1 means the message was not in the list, so no row is notified. The view
        // model is asked to remove it either way.
        val index = msgList.removeMessage(msg)
        if (index != -1) {
            adapter.notifyItemRemoved(index)
        }
        viewModel.removeMessage(msg)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(MessageCallback())
    }

    private fun handleNewIntent(intent: Intent) {
        // setIntent makes later reads of extras see the new target. The list is cleared before
        // notifyDataSetChanged so the adapter redraws as empty. setupListeners then builds the
        // model and subscriptions again.
        setIntent(intent)
        // 结束当前生命周期范围，释放之前的订阅
        val registry = lifecycle as LifecycleRegistry
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        msgList.clearMessages()
        adapter.notifyDataSetChanged()
        binding.input.etInput.clearText()
        setTitleFromIntent()
        setupListeners()
    }

    private fun openConversationSettings() {
        viewModel.userInfo
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe { ConversationSettingsActivity.start(this, it) }
    }

    /**
     * This subscription is not bound to the lifecycle, so saving can go on after finish has run.
     */
    @SuppressLint("AutoDispose")
    private fun clearDraft() {
        val text = inputText()
        viewModel.saveDraft(text)
            .subscribe()
    }

    private fun sendText(realText: String) {
        // Empty text is not sent, and the field is left as it is. Otherwise the field is cleared
        // before the request starts.
        if (realText.isEmpty()) return
        binding.input.etInput.clearText()
        viewModel.sendText(realText)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(MessageCallback())
    }

    private fun sendImageUri(uri: Uri) {
        viewModel.sendImage(uri)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(MessageCallback())
    }

    private fun requestAudioPermission() {
        PermissionRequest.fromActivity(this).permissions(Manifest.permission.RECORD_AUDIO)
            .onAllGranted { startAudioCall() }
            .start()
    }

    private fun startAudioCall() {
        viewModel.userInfo
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe { user ->
                AudioCallActivity.start(this, user, false)
            }
    }

    private fun requestCallPermission() {
        PermissionRequest.fromActivity(this).permissions(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
        )
            .onAllGranted { startVideoCall() }
            .start()
    }

    private fun startVideoCall() {
        viewModel.userInfo
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe { user ->
                VideoCallActivity.launch(this, user, false)
            }
    }

    private fun observeShareCard() {
        viewModel.userInfo
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe { ShareCardActivity.launch(this, it) }
    }

    private fun sendImageData(data: ImageData) {
        // Base64.decode throws IllegalArgumentException if data.image is not valid Base64. Only a
        // successful share opens the delete dialog for the package.
        imageSender.send(
            imageShareMedia = ImageShareMedia(
                Base64.decode(data.image, Base64.DEFAULT)
            ),
            shareCallback = object : ShareCallback {
                override fun onSuccess() {
                    showDeleteDialog(data.packageId)
                }
            })

    }

    private fun openIdCard(msg: UserInfo) {
        // A null userId opens nothing; a null nickname becomes "". start here is this class's
        // companion start, so it opens another ConversationActivity for that user.
        msg.userId?.let { id ->
            start(this, id, msg.nickname ?: "")
        }
    }

    private fun showRemindDialog(course: CourseMessage) {
        TransferPackageDialog(this).also { dialog ->
            dialog.show()
            // The choice from the dialog becomes showCourseDialog's toParent flag.
            dialog.setOnChoiceListener { toParent ->
                showCourseDialog(course, toParent)
            }
        }
    }

    private fun showDeleteDialog(messageId: String) {
        // The argument is a package id, since sendImageData passes data.packageId. Confirm queries
        // that package's status; cancel sets no action.
        MessageDialog.Builder(this)
            .withTitle(R.string.delete_title)
            .withPositiveButton(R.string.confirm) {
                viewModel.queryPackageStatus(messageId).to(
                    AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
                    )
                )
                    .subscribe(PackageCallback(messageId))
            }
            .withNegativeButton(R.string.cancel)
            .create()
            .show()
    }

    private fun checkParentAndOpen(course: CourseMessage) {
        // A true hasParent result leads to the choice dialog; false opens the course dialog
        // directly with toParent false.
        viewModel.getPackageInfo(course.toUserNormalId ?: "")
            .to(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        this,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            )
            .subscribe { hasParent ->
                if (hasParent) {
                    showRemindDialog(course)
                } else {
                    showCourseDialog(course, false)
                }
            }
    }

    private fun showCourseDialog(courseMsg: CourseMessage, toParent: Boolean) {
        // The loading dialog is shown before the request, and TransferObserver dismisses it in
        // onFinish.
        LoadingDialogHelper(this).also { loading ->
            loading.show()
            viewModel.attachCourse(
                courseMessage = courseMsg,
                forParent = toParent
            ).to(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        this,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            ).subscribe(TransferObserver(loading))
        }
    }

    // callbacks

    inner class MessageCallback : ApiObserver<ChatMessage>() {
        /**
         * Kept so onError and onComplete can find this message's row again.
         */
        private lateinit var msg: ChatMessage
        override fun onNext(t: ChatMessage) {
            msg = t
            msgList.addMessage(t)
            scrollToBottom()
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            // If onNext never ran (the image's path could not be read), no row was added.
            if (::msg.isInitialized) adapter.notifyItemChanged(msgList.lastIndexOfMessage(msg))
        }

        override fun onComplete() {
            adapter.notifyItemChanged(msgList.lastIndexOfMessage(msg))
        }
    }

    /**
     * Open so PackageResultObserver can add behaviour after this onNext.
     */
    open inner class PackageCallback(
        private val packageId: String
    ) : ResultObserver<OrderStatus>(false) {
        override fun onNext(t: OrderStatus) {
            // When payStatus is 1 and the package message is still stored, the trade number is
            // attached, the row is redrawn and the key is dropped. Every other case changes
            // nothing.
            if (t.payStatus == 1) {
                msgList.getPackageMessage(packageId)?.also { msg ->
                    viewModel.attachPayResult(msg, t.outTradeNo)
                    val index = msgList.lastIndexOfMessage(msg)
                    adapter.notifyItemChanged(index)
                    msgList.removePackageMessage(packageId)
                }
            }
        }
    }

    inner class PackageResultObserver(
        private val activity: ConversationActivity,
        private val packageId: String
    ) : PackageCallback(packageId) {
        override fun onNext(t: OrderStatus) {
            super.onNext(t)
            // Runs after the base handling. Any status other than 1 opens the order-confirm page
            // for this package.
            if (t.payStatus != 1) {
                H5Navigator.openOrderConfirm(activity, packageId)
            }
        }
    }

    companion object {

        fun start(context: Context, targetId: String, name: String? = null) {
            context.startActivity(Intent(context, ConversationActivity::class.java).apply {
                putExtra("extra_target_id", targetId)
                // A null name is stored as a null extra, and setTitleFromIntent then shows "".
                putExtra("extra_name", name)
            })
        }
    }
}
