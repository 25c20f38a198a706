/*
 * Shows a searchable, paged list of team members and lets the user send one of them the user card
 * passed in through launch. initViews binds the adapter to the items list. loadList fills that
 * list one page at a time, and every text change restarts the search from page 1. Tapping a member
 * opens a ShareCardDialog. Its callback sends the card message and the optional note together,
 * then shows a toast and closes the screen. Because items and adapter are lateinit, initViews has
 * to run before any loadList response arrives.
 */
package com.fentetia.im.pager

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import im.message.MessageSender
import com.drakeet.multitype.MultiTypeAdapter
import autodispose2.androidx.lifecycle.autoDispose
import com.fentetia.core.base.BaseVBActivity
import app.im.IMUserInfo
import app.binding.ChatInputBinding as ActivityShareCardBinding
import app.dialog.ShareCardDialog
import app.ui.ext.AppContext
import app.ui.ext.getRealText
import app.ui.ext.toJson
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import app.chat.ui.ChooseUserAdapter
import app.message.CustomerMessage
import app.message.UserInfo
import app.network2.ApiObserver
import app.user.repository.UserRepository
import res.R
import text.TextWatcherAdapter

class ShareCardActivity : BaseVBActivity<ActivityShareCardBinding>() {
    private val searcher = UserRepository()
    private lateinit var items: ArrayList<IMUserInfo>
    private lateinit var adapter: MultiTypeAdapter
    private var page: Int = 1
    /**
     * Each refresh increments this value, and each request captures it. A response is only applied
     * if its captured value is still current. For example, typing "a" and then "ab" gives tokens 1
     * and 2, so a late reply for token 1 is ignored.
     */
    private var searchToken: Int = 0

    companion object Launcher {
        fun launch(context: Context, userInfo: IMUserInfo) {
            val intent = Intent(context, ShareCardActivity::class.java)
            // showShareDialog reads this back with getSerializableExtra under the same key, so the
            // two keys must stay in step.
            intent.putExtra("extra_user", userInfo)
            context.startActivity(intent)
        }
    }

    private fun getInputText(): String {
        return binding.etInput.getRealText()
    }

    private fun loadList(refresh: Boolean) {
        // A refresh starts again at page 1 and turns load-more back on, because
        // finishLoadMoreWithNoMoreData may have switched it off.
        if (refresh) {
            page = 1
            searchToken++
            binding.refreshLayout.setNoMoreData(false)
        }
        val token = searchToken

        searcher.getCompanyTeamMembers(getInputText(), page)
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(object : ApiObserver<List<IMUserInfo>>() {
                override fun onNext(t: List<IMUserInfo>) {
                    // A response from a search that a newer refresh replaced is dropped.
                    if (token != searchToken) {
                        // A stale load-more still has to end the footer's loading state. A stale
                        // refresh has no such state to end here.
                        if (!refresh) {
                            binding.refreshLayout.finishLoadMore()
                        }
                        return
                    }
                    // The page number only advances for responses that are applied, so the next
                    // load-more asks for the page after the one just shown.
                    page++
                    if (refresh) {
                        items.clear()
                    } else {
                        // During load-more, an empty page means there is no more data, so the
                        // footer stops offering further loads.
                        if (t.isEmpty()) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore()
                        }
                    }
                    items.addAll(t)
                    adapter.notifyDataSetChanged()
                }
            })
    }

    override fun createBinding(): ActivityShareCardBinding {
        return ActivityShareCardBinding.inflate(layoutInflater)
    }

    override fun setupListeners() {
        loadList(true)
    }

    override fun loadInitialData() {
        binding.toolbar.ivBack.setOnClickListener { finish() }
        binding.refreshLayout.setOnLoadMoreListener { loadList(false) }
        binding.etInput.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                loadList(true)
            }
        })
    }

    override fun initViews() {
        binding.toolbar.tvTitle.text = AppContext.getString(R.string.share_card)
        adapter = MultiTypeAdapter()
        items = ArrayList()
        adapter.items = items
        // Each row's tap handler opens the share dialog with that member as the recipient.
        adapter.register(IMUserInfo::class, ChooseUserAdapter { showShareDialog(it) })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    private fun showShareDialog(to: IMUserInfo) {
        val msgSender = MessageSender(to.userId, false)
        // This requires the activity to have been started through launch, because a missing extra
        // makes the cast throw.
        val card = intent.getSerializableExtra("extra_user") as IMUserInfo

        ShareCardDialog(
            context,
            card,
            to
        ) { message: String? -> sendShareCard(card, msgSender, message.orEmpty()) }.show()
    }

    private fun sendCardMessage(user: IMUserInfo, msgSender: MessageSender): Observable<Boolean> {
        val message = CustomerMessage<UserInfo>()
        message.data = UserInfo(user.avatar, user.userId, user.nickname)
        message.type = "IDCard"
        // Both send methods map their result to true so their types match for the zip in
        // sendShareCard.
        return msgSender.sendCustom(message.toJson()).map { true }
    }

    private fun sendTextMessage(text: String, msgSender: MessageSender): Observable<Boolean> {
        // For an empty note nothing is sent, but the method still emits true so the zip in
        // sendShareCard can produce its single result.
        if (text.isEmpty()) {
            return Observable.just(true)
        }
        return msgSender.sendText(text).map { true }
    }

    // Sends the card together with the optional note, then closes the screen.
    @SuppressLint("AutoDispose")
    private fun sendShareCard(user: IMUserInfo, msgSender: MessageSender, text: String) {
        // zip emits only after both the card send and the text send have emitted. This means the
        // toast and finish always come after both messages.
        Observable.zip(
            sendCardMessage(user, msgSender),
            sendTextMessage(text, msgSender)
        ) { b1: Boolean, b2: Boolean -> true }
            .subscribe(object : Consumer<Boolean> {
                override fun accept(b: Boolean) {
                    AppContext.showToast(R.string.send_success)
                    finish()
                }
            })
    }
}
