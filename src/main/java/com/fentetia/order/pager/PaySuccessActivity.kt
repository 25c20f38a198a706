/*
 * Shows a payment success screen whose "show order" text closes this screen and opens
 * OrderDetailActivity for the trade number passed under "extra_target_id".
 */
package com.fentetia.order.pager

import android.content.Context
import android.content.Intent
import com.fentetia.core.base.BaseVBActivity
import app.databinding.ShowOrderBinding as ActivityPaySuccessBinding
import res.R

class PaySuccessActivity : BaseVBActivity<ActivityPaySuccessBinding>() {

    override fun createBinding(): ActivityPaySuccessBinding {
        return ActivityPaySuccessBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.toolbar.tvTitle.setText(R.string.pay_success_title)
    }

    override fun loadInitialData() {
        binding.toolbar.ivBack.setOnClickListener { finish() }
        binding.showOrderText.setOnClickListener {
            finish()
            // If the extra is missing, the tap only closes the screen.
            intent.getStringExtra("extra_target_id")?.let {
                OrderDetailActivity.start(this, it)
            }
        }
    }

    companion object {
        /**
         * Stores the trade number under the key that the show-order click reads back.
         */
        fun start(context: Context, outTradeNo: String) {
            val intent = Intent(context, PaySuccessActivity::class.java)
            intent.putExtra("extra_target_id", outTradeNo)
            context.startActivity(intent)
        }
    }
}
