/*
 * Creates a child account from a gender choice, a name and a password, which are checked locally
 * first. The checks pass, a RegisterRequest is built from them plus UserPrefs.mobile and
 * LocalUserInfo.pid, and it is sent through UserApi while a loading dialog shows. On success the
 * activity returns RESULT_OK to the caller that opened it through start, and then finishes. Gender
 * and name errors share one warning label, and password and server errors share the other. The
 * request and the click stream are disposed on ON_DESTROY.
 */
package com.fentetia.xbx.pager.user

import app.teacher.UserApi
import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Lifecycle
import autodispose2.androidx.lifecycle.autoDispose
import com.fentetia.core.base.BaseVBActivity
import com.fentetia.core.network.exception.NetworkException
import com.fentetia.xbx.R
import app.ui.binding.AddChildAccountBinding as ActivityAddChildAccountBinding
import app.util.clicks
import app.ui.ext.AppContext
import app.ui.ext.getRealText
import app.ui.ext.showPassword as setPasswordVisible
import app.ui.ext.throttleEvents as throttleClicks
import app.dialog2.LoadingDialogHelper
import app.network2.ApiObserver
import app.network2.BaseResponse
import app.prefs.UserPrefs
import app.model.RegisterRequest
import app.auth.LocalUserInfo
import app.ui.PasswordValidator

class AddChildAccountActivity : BaseVBActivity<ActivityAddChildAccountBinding>() {

    private val model: UserApi by lazy { UserApi() }

    /**
     * Each warning label pairs its text with its selected state, so clearing resets both together.
     */
    private fun clearNameWarning() {
        binding.tvNameWarring.text = ""
        binding.tvNameWarring.isSelected = false
    }

    private fun clearPasswordWarning() {
        binding.tvWarring.text = ""
        binding.tvWarring.isSelected = false
    }

    private fun showNameWarning(text: String) {
        binding.tvNameWarring.text = getString(R.string.warring_text, text)
        binding.tvNameWarring.isSelected = true
    }

    private fun showPasswordWarning(text: String) {
        binding.tvWarring.text = getString(R.string.warring_text, text)
        binding.tvWarring.isSelected = true
    }

    /**
     * Checks run in the order gender, name, password, and the first failure shows its warning and
     * returns. The name label is cleared up front, but the password label is cleared only once the
     * gender and name checks pass.
     */
    private fun submit() {
        clearNameWarning()
        // Boy maps to 1 and girl to 2; with neither selected, the error appears in the name
        // warning label.
        val gender: Int
        if (binding.tvBoy.isSelected) {
            gender = 1
        } else if (binding.tvGirl.isSelected) {
            gender = 2
        } else {
            showNameWarning(getString(R.string.choose_gender))
            return
        }
        val name = binding.etName.getRealText()
        if (name.isEmpty()) {
            showNameWarning(getString(R.string.input_name_simple))
            return
        }
        clearPasswordWarning()
        val pwd = binding.etPassword.getRealText()
        // A null result counts as valid. Any non-null result is replaced by the fixed
        // at_least_8_words message rather than shown as returned.
        if (PasswordValidator.validatePassword(pwd) != null) {
            showPasswordWarning(AppContext.getString(R.string.at_least_8_words))
            return
        }
        val registerRequest = RegisterRequest(
            mobile = UserPrefs.mobile,
            password = pwd,
            pid = LocalUserInfo.pid,
            sex = gender,
            name = name
        )
        // The dialog opens before the request is sent; onFinish dismisses it.
        loadingDialog.show()
        model.sendRequest(registerRequest)
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(object : ApiObserver<BaseResponse>() {
                override fun onFinish() {
                    super.onFinish()
                    loadingDialog.dismiss()
                }

                override fun onSuccess(data: BaseResponse) {
                    AppContext.showMessage(data.message)
                    setResult(RESULT_OK)
                    finish()
                }

                // Server errors are shown in the password warning label, and the dialog is
                // dismissed here as well.
                override fun shouldToast(e: NetworkException): Boolean {
                    showPasswordWarning(e.msg)
                    loadingDialog.dismiss()
                    return true
                }
            })
    }

    companion object {
        /**
         * The activity is opened with startActivityForResult, so the caller gets RESULT_OK back
         * under its own requestCode.
         */
        fun start(context: Activity, requestCode: Int) {
            Intent(
                context,
                AddChildAccountActivity::class.java
            ).run {
                context.startActivityForResult(this, requestCode)
            }
        }
    }

    private val loadingDialog by lazy { LoadingDialogHelper(this) }

    override fun createBinding(): ActivityAddChildAccountBinding {
        return ActivityAddChildAccountBinding.inflate(layoutInflater)
    }

    override fun setupListeners() {
        // Clicks on Create pass through throttleClicks before submit runs, and the subscription
        // ends on ON_DESTROY.
        binding.btnCreate
            .clicks()
            .throttleClicks()
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe { submit() }
        // Boy and girl behave as a pair: selecting one clears the other, and submit reads these
        // selected states.
        binding.tvBoy.setOnClickListener {
            binding.tvBoy.isSelected = true
            binding.tvGirl.isSelected = false
        }
        binding.tvGirl.setOnClickListener {
            binding.tvBoy.isSelected = false
            binding.tvGirl.isSelected = true
        }
        binding.ivShowPassword.setOnClickListener {
            // Password visibility is set from the icon's state before that state is flipped, so a
            // selected icon means the password is shown.
            binding.etPassword.setPasswordVisible(!binding.ivShowPassword.isSelected)
            binding.ivShowPassword.isSelected = !binding.ivShowPassword.isSelected
        }
    }

    override fun initViews() {
        binding.toolbar.tvTitle.setText(R.string.add_child_account)
    }
}
