/*
 * Settings screen that wires each row to its action: account security behind a login check, device
 * detection, logout, and app upgrade. The security row reads UserPrefs.password to choose between
 * setting a first password and the security page. The upgrade row and the version label both read
 * UpgradeManager.getUpgradeInfo(). Logout first asks for confirmation in a dialog, then calls
 * UserApi.logout() and clears the local session only when that call succeeds.
 */
package com.fentetia.xbx.pager.settings

import account.logout
import app.ui.requireLogin
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import app.teacher.UserApi
import autodispose2.androidx.lifecycle.autoDispose
import com.fentetia.core.base.BaseVBActivity
import com.fentetia.xbx.R
import app.common.versionName
import app.ui.binding.SettingsBinding as ActivitySettingsBinding
import ui.dialog.MessageDialog
import app.ui.ext.setVisible
import app.ui.ext.showMessage
import app.network2.ApiObserver
import app.network2.BaseResponse
import app.prefs.AppLocalStatus
import app.prefs.UserPrefs
import app.util.UpgradeManager

class SettingsActivity : BaseVBActivity<ActivitySettingsBinding>() {

    /**
     * Created lazily, so a UserApi instance exists only once performLogout runs.
     */
    private val viewModel: UserApi by lazy { UserApi() }

    override fun createBinding(): ActivitySettingsBinding =
        ActivitySettingsBinding.inflate(layoutInflater)

    override fun setupListeners() {
        binding.toolbar.ivBack.setOnClickListener { finish() }

        binding.tvSecurity.setOnClickListener {
            // Both branches run inside the requireLogin block, so the password check happens only
            // in that context.
            requireLogin {
                // No password stored yet: open the page to set one first
                if (TextUtils.isEmpty(UserPrefs.password)) {
                    ModifyPasswordActivity.launch(this, true)
                } else {
                    SecurityActivity.launch(this)
                }
            }
        }

        binding.tvDeviceDetection.setOnClickListener {
            DeviceDetectionActivity.launch(this)
        }

        binding.tvLogout.setOnClickListener { showLogoutDialog() }

        binding.tvAppUpgrade.setOnClickListener {
            val upgradeManager = UpgradeManager
            // A null upgrade info gives only the "latest version" message; otherwise checkUpgrade
            // is called.
            if (upgradeManager.getUpgradeInfo() == null) {
                showMessage(getString(R.string.latest_version))
            } else {
                upgradeManager.checkUpgrade()
            }
        }

        // The label is set once, here; it does not change if the upgrade info changes while this
        // screen stays open.
        val info = UpgradeManager.getUpgradeInfo()
        // Full-width parentheses are used, so a versionName of 1.2.0 gives "（v1.2.0）" after the
        // status text.
        val version = "（v${versionName}）"
        if (info != null) {
            binding.tvNewUpdate.text = getString(R.string.new_update) + version
            binding.tvHasNewApk.setVisible(true)
        } else {
            binding.tvHasNewApk.setVisible(false)
            binding.tvNewUpdate.text = getString(R.string.latest_version) + version
        }
    }

    override fun initViews() {
        binding.toolbar.tvTitle.setText(R.string.settings)
        // Login state is read once here, so the logout row stays hidden for a user who is not
        // logged in.
        binding.tvLogout.setVisible(AppLocalStatus.isLoggedIn())
    }

    private fun showLogoutDialog() {
        // The logout request starts only from the positive button; cancel just closes the dialog.
        MessageDialog.Builder(this)
            .withTitle(R.string.confirm_logout)
            .withPositiveButton(R.string.confirm) { performLogout() }
            .withNegativeButton(R.string.cancel)
            .create()
            .show()
    }

    private fun performLogout() {
        viewModel.logout()
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(object : ApiObserver<BaseResponse>() {
                override fun onSuccess(data: BaseResponse) {
                    // The local session is cleared only in onSuccess; this class adds no handling
                    // for a failed request.
                    this@SettingsActivity.context.logout()
                }
            })
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingsActivity::class.java))
        }
    }
}
