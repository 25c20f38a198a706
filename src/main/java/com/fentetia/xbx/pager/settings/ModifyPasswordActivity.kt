/*
 * Lets the user set or change their password after proving the mobile number with an SMS code. The
 * mobile field is prefilled from UserPrefs. Tapping get-code validates the number and requests a
 * code; on success it starts a 60-step countdown that disables the button. Confirm checks the
 * mobile, password and code in that order and stops at the first failure, showing it in tvError.
 * Otherwise it sends all three with the user's id and closes the screen on success. Both requests
 * show the loading dialog until onFinish and are disposed on ON_DESTROY.
 */
package com.fentetia.xbx.pager.settings

import android.content.Context
import android.content.Intent
import android.text.Editable
import app.teacher.UserApi
import com.fentetia.core.base.BaseVBActivity
import com.fentetia.core.network.exception.NetworkException
import com.fentetia.xbx.R
import app.ui.binding.ModifyPasswordBinding as ActivityModifyPasswordBinding
import app.dialog2.LoadingDialogHelper
import androidx.lifecycle.Lifecycle
import text.TextWatcherAdapter
import app.ui.ext.AppContext
import app.ui.ext.clear as clearText
import app.ui.ext.getRealText
import app.ui.ext.showPassword as setPasswordVisible
import app.ui.ext.setVisible
import autodispose2.AutoDispose
import app.ui.PasswordValidator
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import app.network2.ApiObserver
import app.network2.BaseResponse
import app.prefs.UserPrefs
import app.auth.LocalUserInfo
import app.util.CountdownTimer

class ModifyPasswordActivity : BaseVBActivity<ActivityModifyPasswordBinding>() {
    private val apiService by lazy { UserApi() }
    private val loadingDialog by lazy { LoadingDialogHelper(this) }
    /**
     * Tracks the show-password toggle. It starts false (hidden) and flips on every tap of
     * ivShowPassword.
     */
    private var passwordVisible = false

    override fun createBinding(): ActivityModifyPasswordBinding {
        return ActivityModifyPasswordBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // Only the title differs between first-time setup and a change; the rest of the flow is
        // the same.
        val isFirst = intent.getBooleanExtra(EXTRA_FIRST_SET_PWD, false)
        binding.toolbar.tvTitle.setText(if (isFirst) R.string.set_password else R.string.modify_password)
        binding.etMobile.setText(UserPrefs.mobile)
    }

    override fun setupListeners() {
        binding.etMobile.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                // The clear icon is visible only while the mobile field holds text.
                binding.ivClearMobile.setVisible(s.isNotEmpty())
            }
        })
        binding.toolbar.ivBack.setOnClickListener { finish() }
        binding.ivClearMobile.setOnClickListener {
            binding.etMobile.clearText()
        }

        binding.tvGetCode.setOnClickListener {
            sendVerificationCode()
        }

        binding.btnConfirm.setOnClickListener {
            submitPasswordChange()
        }

        binding.ivShowPassword.setOnClickListener {
            passwordVisible = !passwordVisible
            binding.ivShowPassword.isSelected = passwordVisible
            binding.etPassword.setPasswordVisible(passwordVisible)
        }
        binding.etPassword.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                // Once the password field is emptied, tvError leaves its error state and goes back
                // to the hint. Non-empty edits leave any current error in place.
                if (s.isEmpty()) {
                    binding.tvError.isSelected = false
                    binding.tvError.text = getString(R.string.input_password_hint)
                }
            }
        })
    }

    private fun sendVerificationCode() {
        val mobile = binding.etMobile.getRealText()
        // An invalid number shows its error and sends no request.
        if (!validateMobile(mobile)) return

        loadingDialog.show()
        // Disposed automatically when the activity is destroyed
        apiService.requestSmsCode(mobile)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : ApiObserver<BaseResponse>() {

                // The dialog shown before the request is dismissed only here, not in onSuccess.
                override fun onFinish() {
                    loadingDialog.dismiss()
                }

                override fun onSuccess(response: BaseResponse) {
                    // The countdown starts only after the server accepts the request, so a failed
                    // send leaves the get-code button enabled.
                    startCountdown()
                }
            })
    }

    private fun validateMobile(mobile: String): Boolean {
        val error = PasswordValidator.validatePhone(mobile)
        if (error != null) {
            showError(error)
            return false
        }
        return true
    }

    private fun setCountdownText(time: Int) {
        binding.tvGetCode.text = getString(R.string.resend_code_cd, time)
    }

    private fun startCountdown() {
        // Each call makes a new timer that counts from 60 and is disposed when the activity is
        // destroyed.
        CountdownTimer().startCountdown(60)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : io.reactivex.rxjava3.functions.Consumer<Int> {
                override fun accept(remaining: Int) {
                    // A tick above zero shows the remaining count and keeps the button disabled. A
                    // tick of 0 restores the resend label and enables the button again.
                    if (remaining > 0) {
                        setCountdownText(remaining)
                        binding.tvGetCode.isEnabled = false
                    } else {
                        binding.tvGetCode.text = getString(R.string.resend_code)
                        binding.tvGetCode.isEnabled = true
                    }
                }
            })
    }

    private fun submitPasswordChange() {
        val mobile = binding.etMobile.getRealText()
        if (!validateMobile(mobile)) return

        val password = binding.etPassword.getRealText()
        // A non-null result from the validator is the error message to show; null means the
        // password passed.
        PasswordValidator.validatePassword(password)?.let {
            showError(it)
            return
        }

        val code = binding.etCode.getRealText()
        // The code is checked only for being empty; its format is left to the server.
        if (code.isEmpty()) {
            showError(getString(R.string.enter_code))
            return
        }

        loadingDialog.show()
        // The request's userId field takes the user's id.
        apiService.modifyPassword(mobile, password, code, LocalUserInfo.userId)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : ApiObserver<BaseResponse>() {

                override fun onSuccess(response: BaseResponse) {
                    AppContext.showToast(R.string.modify_password_success)
                    this@ModifyPasswordActivity.finish()
                }

                // A server error is written into tvError before true is returned to ApiObserver.
                override fun shouldToast(e: NetworkException): Boolean {
                    showError(e.msg)
                    return true
                }

                override fun onFinish() {
                    loadingDialog.dismiss()
                }
            })
    }

    private fun showError(errorMsg: String) {
        binding.tvError.isSelected = true
        // isSelected true marks tvError's error state, which the password watcher clears once that
        // field is emptied.
        binding.tvError.text = getString(R.string.warring_text, errorMsg)
    }

    companion object {
        private const val EXTRA_FIRST_SET_PWD = "extra_first_set_pwd"

        fun launch(context: Context, isFirst: Boolean = false) {
            val intent = Intent(context, ModifyPasswordActivity::class.java)
            // The flag is always written, false by default, so initViews always finds an explicit
            // value.
            intent.putExtra(EXTRA_FIRST_SET_PWD, isFirst)
            context.startActivity(intent)
        }
    }
}
