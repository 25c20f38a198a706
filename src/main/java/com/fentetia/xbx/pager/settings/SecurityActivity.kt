/*
 * Shows the account security screen. It displays the stored mobile number masked by TextFormatter,
 * and its toolbar back icon finishes the activity. The modify-password entry opens
 * ModifyPasswordActivity in its default, non-first-time mode.
 */
package com.fentetia.xbx.pager.settings

import android.content.Context
import android.content.Intent
import com.fentetia.core.base.BaseVBActivity
import com.fentetia.xbx.R
import app.common.TextFormatter
import app.ui.binding.SecurityBinding as ActivitySecurityBinding
import app.prefs.UserPrefs

class SecurityActivity : BaseVBActivity<ActivitySecurityBinding>() {
    override fun createBinding(): ActivitySecurityBinding {
        return ActivitySecurityBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.toolbar.tvTitle.setText(R.string.security)
        val mobile = UserPrefs.mobile
        // The full number comes from UserPrefs, and only its masked form is put on screen.
        binding.tvMobile.text = TextFormatter.maskMobile(mobile)
    }

    override fun setupListeners() {
        binding.toolbar.ivBack.setOnClickListener { finish() }
        binding.tvModifyPassword.setOnClickListener {
            // isFirst stays false here, so the next screen titles itself with modify_password.
            ModifyPasswordActivity.launch(this@SecurityActivity)
        }
    }

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, SecurityActivity::class.java)
            context.startActivity(intent)
        }
    }
}
