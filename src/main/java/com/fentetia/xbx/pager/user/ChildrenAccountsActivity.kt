/*
 * Shows the signed-in user's child accounts in a list and keeps it current. loadChildAccounts
 * fetches accounts for LocalUserInfo.userId through UserApi, toggles the empty view and hands the
 * result to the MultiTypeAdapter built in initViews. The same reload runs on initial load, on
 * every ChildInfoPublisher emission and when a launched screen returns RESULT_OK. Both
 * subscriptions are tied to ON_DESTROY by autoDispose.
 */
package com.fentetia.xbx.pager.user

import adapter.ChildAccountAdapter
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.teacher.UserApi
import autodispose2.androidx.lifecycle.autoDispose
import com.drakeet.multitype.MultiTypeAdapter
import com.fentetia.core.base.BaseVBActivity
import com.fentetia.xbx.R
import com.fentetia.xbx.data.bean.ChildAccount
import app.ui.binding.ChildrenAccountsBinding as ActivityChildrenAccountsBinding
import app.ui.ChildInfoPublisher
import app.ui.ext.setVisible
import app.network2.ApiObserver
import app.auth.LocalUserInfo

/**
 * 小孩账户页面
 */
class ChildrenAccountsActivity : BaseVBActivity<ActivityChildrenAccountsBinding>() {

    companion object {
        /**
         * Passed to AddChildAccountActivity, but onActivityResult does not check the request code,
         * so any OK result triggers a reload.
         */
        private const val ADD_ACCOUNT_REQUEST_CODE = 1
        fun start(context: Context) {
            context.startActivity(Intent(context, ChildrenAccountsActivity::class.java))
        }
    }

    private val viewModel: UserApi by lazy {
        UserApi()
    }

    private lateinit var adapter: MultiTypeAdapter

    override fun createBinding(): ActivityChildrenAccountsBinding {
        return ActivityChildrenAccountsBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.toolbar.tvTitle.setText(R.string.children_accounts)
        adapter = MultiTypeAdapter()
        // Registering the ChildAccount type before items arrive lets the adapter bind each list
        // element with ChildAccountAdapter.
        adapter.register(ChildAccount::class.java, ChildAccountAdapter())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        observeAccountChanges()
    }

    override fun loadInitialData() {
        loadChildAccounts()
    }

    override fun setupListeners() {
        binding.toolbar.ivBack.setOnClickListener {
            finish()
        }

        binding.groupAddChildAccount.setOnClickListener {
            AddChildAccountActivity.start(this, ADD_ACCOUNT_REQUEST_CODE)
        }

        binding.toolbar.ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * 加载子账户数据
     */
    private fun loadChildAccounts() {
        viewModel.getChildrenAccounts(LocalUserInfo.userId)
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(object : ApiObserver<List<ChildAccount>>() {
                override fun onSuccess(data: List<ChildAccount>) {
                    // An empty list shows emptyView, but updateAdapter still runs afterwards, so
                    // rows left from an earlier load are cleared.
                    if (data.isEmpty()) {
                        binding.emptyView.setVisible(true)
                    } else {
                        binding.emptyView.setVisible(false)
                    }
                    updateAdapter(data)
                }

                override fun onFinish() {
                    binding.refreshLayout.finishRefresh()
                }
            })
    }

    /**
     * 更新适配器数据
     */
    private fun updateAdapter(items: List<ChildAccount>) {
        // Requires initViews to have created the adapter first; otherwise the lateinit property
        // throws. The whole list is replaced and redrawn, with no diffing.
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    /**
     * 监听账户变化
     */
    private fun observeAccountChanges() {
        // The emitted value is ignored, so any emission, whatever it carries, simply refetches the
        // full list.
        ChildInfoPublisher.childInfoObservable
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe { success ->
                loadChildAccounts()
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            loadChildAccounts()
        }
    }
}
