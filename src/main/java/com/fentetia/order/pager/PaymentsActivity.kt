/*
 * Lists three fixed PayState entries, Success, Failure and Pending, in a vertical RecyclerView
 * through a MultiTypeAdapter that maps PayState to PaymentAdapter. The list is built once in
 * setupListeners and never reloaded.
 */
package com.fentetia.order.pager

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.fentetia.core.base.BaseVBActivity
import app.databinding.CheckoutBinding as ActivityPaymentsBinding
import app.order.PayState
import res.R
import order.ui.PaymentAdapter

class PaymentsActivity : BaseVBActivity<ActivityPaymentsBinding>() {

    /**
     * Lateinit, so initViews must create and register it before submitItems runs, or the access
     * throws.
     */
    private lateinit var adapter: MultiTypeAdapter

    override fun createBinding(): ActivityPaymentsBinding {
        return ActivityPaymentsBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.toolbar.tvTitle.setText(R.string.payments_title)
        adapter = MultiTypeAdapter()
        // Without this registration the adapter has no binder for PayState items.
        adapter.register(PayState::class.java, PaymentAdapter())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun setupListeners() {
        val items: MutableList<PayState> = ArrayList()
        items.add(PayState.Success())
        items.add(PayState.Failure())
        items.add(PayState.Pending())
        submitItems(items)
    }

    private fun submitItems(items: List<PayState>) {
        adapter.items = items
        // The whole list is replaced, so every row is redrawn instead of diffed.
        adapter.notifyDataSetChanged()
    }

    override fun loadInitialData() {
        binding.payButton.setOnClickListener { }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, PaymentsActivity::class.java)
            context.startActivity(intent)
        }
    }
}
