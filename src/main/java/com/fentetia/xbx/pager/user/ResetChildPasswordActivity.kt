/*
 * Lets a parent set a new password for a child account after SMS verification. The child comes in
 * as a parcelable extra through start. It is read in initViews and then supplies the shown name,
 * tip text and avatar, while the phone field is prefilled from UserPrefs.mobile. The get-code
 * button asks for an SMS to the entered phone and, on success, starts a countdown that disables
 * the button. The submit button checks both password fields and the code locally before calling
 * resetChildPassword, and both requests and the countdown are bound to ON_DESTROY through
 * AutoDispose.
 */
package com.fentetia.xbx.pager.user

import android.content.Context
import android.content.Intent
import android.text.Editable
import androidx.lifecycle.Lifecycle
import app.dialog2.LoadingDialogHelper
import app.network2.ApiObserver
import app.network2.BaseResponse
import app.prefs.UserPrefs
import app.teacher.UserApi
import app.ui.PasswordValidator
import app.ui.binding.ResetChildPasswordBinding as ActivityResetChildPasswordBinding
import app.ui.ext.clear as clearText
import app.ui.ext.getFormattedString
import app.ui.ext.getRealText
import app.ui.ext.getString as getResString
import app.ui.ext.setVisible
import app.ui.ext.showMessage
import text.TextWatcherAdapter
import app.util.CountdownTimer
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.fentetia.core.base.BaseVBActivity
import com.fentetia.xbx.R
import com.fentetia.xbx.data.bean.ChildAccount
import image.ImageLoaderDelegate
import image.defaultAvatar

class ResetChildPasswordActivity : BaseVBActivity<ActivityResetChildPasswordBinding>() {

    private val loadingDialog by lazy { LoadingDialogHelper(this) }
    private val accountService by lazy { UserApi() }

    /**
     * Stays null when the activity is started without the extra; the name and avatar are then left
     * unset and submitting sends nothing.
     */
    var child: ChildAccount? = null

    companion object {
        private const val EXTRA_CHILD = "extra_child"

        fun start(context: Context, child: ChildAccount) {
            context.startActivity(
                Intent(context, ResetChildPasswordActivity::class.java).apply {
                    putExtra(EXTRA_CHILD, child)
                }
            )
        }
    }

    override fun createBinding(): ActivityResetChildPasswordBinding = ActivityResetChildPasswordBinding.inflate(layoutInflater)

    override fun initViews() {
        // Must be read before bindChildInfo, which fills the child's views from this field.
        child = intent.getParcelableExtra(EXTRA_CHILD)

        binding.toolbar.tvTitle.setText(R.string.reset_child_password)

        bindChildInfo()
    }

    override fun setupListeners() {
        binding.toolbar.ivBack.setOnClickListener { finish() }
        binding.btChangePassword.setOnClickListener { onSubmitClicked() }
        binding.tvGetCode.setOnClickListener { requestSmsCode() }

        binding.ivClearMobile.setOnClickListener { binding.etMobile.clearText() }
        // Shows the clear icon only while the field has text, so clearing the field through the
        // icon also hides the icon.
        binding.etMobile.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                binding.ivClearMobile.setVisible(s.isNotEmpty())
            }
        })
    }

    private fun bindChildInfo() {
        binding.etMobile.setText(UserPrefs.mobile)
        // The phone number above is filled even with no child; only the child-specific views are
        // skipped.
        val child = child ?: return
        binding.tvName.text = child.name
        binding.forgetThePasswordtips.text = getFormattedString(R.string.forget_the_password_tips, child.name.toString())
        loadAvatar(child.avatarUrl.orEmpty())
    }

    private fun onSubmitClicked() {
        val password = binding.changePassword.getRealText()
        val confirm = binding.changePasswordTo.getRealText()

        // Resets the warning line before checking, so after every check passes no message from an
        // earlier attempt stays on screen while the request runs.
        showWarning("")

        // The checks run in a fixed order and stop at the first failure, so only one warning
        // shows. For example, a valid password with an empty confirm field reports the confirm
        // prompt, and the SMS code is checked only once both passwords match.
        if (password.isEmpty()) {
            showWarning(getResString(R.string.input_password_please))
            return
        }
        val errorMsg = PasswordValidator.validatePassword(password).orEmpty()
        if (errorMsg.isNotEmpty()) {
            showWarning(errorMsg)
            return
        }
        if (confirm.isEmpty()) {
            showWarning(getResString(R.string.input_password_again_please))
            return
        }
        if (confirm != password) {
            showWarning(getResString(R.string.the_two_passwords_are_inconsistent))
            return
        }

        val code = binding.etCode.getRealText()
        if (code.isEmpty()) {
            showWarning(getString(R.string.enter_code))
            return
        }

        // With no child nothing is sent, and the warning line stays cleared.
        child?.let { c ->
            submitPasswordReset(c.id.orEmpty(), password, code)
        }
    }

    private fun submitPasswordReset(childUserId: String, password: String, smsCode: String) {
        loadingDialog.show()
        // The loading dialog shown first is dismissed in onFinish, and the subscription is
        // disposed at ON_DESTROY, so a late response does not touch a destroyed screen.
        accountService.resetChildPassword(childUserId, password, smsCode)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : ApiObserver<BaseResponse>() {
                override fun onNext(t: BaseResponse) {
                    // Prefers the server's message and falls back to the local success text, then
                    // closes the screen.
                    showMessage(t.message ?: getResString(R.string.modify_password_success))
                    finish()
                }

                override fun onFinish() {
                    loadingDialog.dismiss()
                }
            })
    }

    private fun requestSmsCode() {
        val mobile = binding.etMobile.getRealText()
        // An invalid number shows the validator's message and sends no request.
        if (!validateMobile(mobile)) return
        loadingDialog.show()
        accountService.requestSmsCode(mobile)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : ApiObserver<BaseResponse>() {
                override fun onNext(t: BaseResponse) {
                    // The countdown starts only after a successful response, so a failed request
                    // leaves the button enabled for another try.
                    startCountdown()
                }

                override fun onFinish() {
                    loadingDialog.dismiss()
                }
            })
    }

    private fun validateMobile(mobile: String): Boolean {
        val error = PasswordValidator.validatePhone(mobile)
        if (error != null) {
            showWarning(error)
            return false
        }
        return true
    }

    // Counts down from 60 seconds; the resend button stays disabled until zero is reached.
    private fun startCountdown() {
        // Each successful request creates a new timer, which is disposed at ON_DESTROY like the
        // network calls.
        CountdownTimer().startCountdown(60)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe { remaining ->
                if (remaining > 0) {
                    showResendCountdown(remaining)
                    binding.tvGetCode.isEnabled = false
                } else {
                    binding.tvGetCode.text = getString(R.string.resend_code)
                    binding.tvGetCode.isEnabled = true
                }
            }
    }

    private fun showResendCountdown(time: Int) {
        // The remaining seconds are formatted into the resend_code_cd text.
        binding.tvGetCode.text = getString(R.string.resend_code_cd, time)
    }

    private fun showWarning(errorMsg: String) {
        // Every message, including the empty one used for clearing, is wrapped in the warring_text
        // template.
        binding.tvWarring.text = getString(R.string.warring_text, errorMsg)
    }

    private fun loadAvatar(avatarUrl: String) {
        if (child == null) return
        ImageLoaderDelegate.with(this).defaultAvatar().load(avatarUrl).into(binding.ivAvatar)
    }
}
