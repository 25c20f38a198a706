/*
 * Shows the device detection screen. createBinding inflates the layout and initViews sets the
 * toolbar title. setupListeners makes the toolbar back icon finish the activity, and launch starts
 * it from any Context with no extras.
 */
package com.fentetia.xbx.pager.settings

import android.content.Context
import android.content.Intent
import com.fentetia.core.base.BaseVBActivity
import com.fentetia.xbx.R
import app.ui.binding.DeviceDetectionActivityBinding as ActivityDeviceDetectionBinding

class DeviceDetectionActivity : BaseVBActivity<ActivityDeviceDetectionBinding>() {
    override fun createBinding(): ActivityDeviceDetectionBinding {
        return ActivityDeviceDetectionBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.toolbar.tvTitle.setText(R.string.device_detection)
    }

    override fun setupListeners() {
        // Finishing returns to whichever screen started this one.
        binding.toolbar.ivBack.setOnClickListener { finish() }
    }

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, DeviceDetectionActivity::class.java)
            context.startActivity(intent)
        }
    }
}
