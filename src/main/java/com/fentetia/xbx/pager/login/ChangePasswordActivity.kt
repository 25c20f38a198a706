/*
 * Final step of a password reset. start receives the phone and SMS code from the code screen, the
 * new password is validated locally, and then phone, password and code are sent to the server. One
 * error view shows either the neutral length hint or a warning in the warning colour. The loading
 * dialog is shown before the request and dismissed in onFinish.
 */
package com.fentetia.xbx.pager.login

import android.content.Context
import android.content.Intent
import android.text.method.HideReturnsTransformationMethod
import androidx.lifecycle.Lifecycle
import app.teacher.UserApi
import autodispose2.androidx.lifecycle.autoDispose
import com.fentetia.core.base.BaseVBActivity
import com.fentetia.core.network.exception.NetworkException
import com.fentetia.xbx.R
import com.fentetia.xbx.pager.main.MainActivity
import app.dialog2.LoadingDialogHelper
import app.ui.ext.AppContext
import app.ui.ext.getRealText as realText
import app.ui.ext.showPassword as setPasswordVisible
import app.ui.binding.ChangePasswordBinding as ActivityChangPasswordBinding
import app.network2.ApiObserver
import app.network2.BaseResponse
import app.ui.PasswordValidator

class ChangePasswordActivity : BaseVBActivity<ActivityChangPasswordBinding>() {

    companion object {
        private const val EXTRA_PHONE = "extra_phone"
        private const val EXTRA_CODE = "extra_code"

        fun start(context: Context, phone: String, code: String) {
            val intent = Intent(context, ChangePasswordActivity::class.java)
            intent.putExtra(EXTRA_PHONE, phone)
            intent.putExtra(EXTRA_CODE, code)
            context.startActivity(intent)
        }
    }

    private val service: UserApi by lazy { UserApi() }

    private val loadingHelper by lazy { LoadingDialogHelper(this) }

    /**
     * Filled from the intent in initViews, falling back to an empty string, and sent unchanged
     * with the password.
     */
    private var phone: String = ""

    /**
     * Not verified on this screen; it is forwarded as-is to the server call.
     */
    private var code: String = ""


    override fun createBinding() = ActivityChangPasswordBinding.inflate(layoutInflater)

    override fun initViews() {
        phone = intent.getStringExtra(EXTRA_PHONE).orEmpty()
        code = intent.getStringExtra(EXTRA_CODE).orEmpty()
        // Shows the length hint as guidance before the user types anything.
        showLengthError()
    }

    override fun setupListeners() {
        // 导航按钮
        binding.toolbar.back.setOnClickListener { finish() }
        binding.toolbar.home.setOnClickListener {
            // Returns to a fresh main screen and closes this one.
            MainActivity.startFresh(this)
            finish()
        }
        // 确认修改
        binding.confirmModification.setOnClickListener {
            changePassword(binding.etPassword.realText())
        }
        // 显示隐藏密码
        binding.imageIsShowPassword.setOnClickListener {
            togglePasswordVisibility()
        }
    }

    private fun changePassword(password: String) {
        // 先校验密码
        PasswordValidator.validatePassword(password)?.let {
            showError(it)
            return
        }
        // Once local validation passes, any earlier warning is replaced by the neutral hint again.
        showLengthError()
        // 执行修改密码
        loadingHelper.show()
        // Argument order is phone, new password, then the code from the previous screen.
        service.changePassword(phone, password, code)
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(object : ApiObserver<BaseResponse>() {
                override fun shouldToast(e: NetworkException): Boolean {
                    // Server errors are written into the inline error view, and true is returned
                    // to ApiObserver's own error handling.
                    showError(e.msg)
                    return true
                }

                override fun onFinish() {
                    super.onFinish()
                    // Hides the dialog shown before the request, after the base class's finish
                    // handling.
                    loadingHelper.dismiss()
                }

                override fun onSuccess(data: BaseResponse) {
                    AppContext.showMessage("${getString(R.string.password_modified_successfully)}")
                    // Success only shows a message and closes this screen; nothing here logs in or
                    // navigates.
                    finish()
                }
            })
    }


    private fun showError(errorMessage: String) {
        // warring_text is a format string that takes the message as its argument.
        binding.tvError.text = getString(R.string.warring_text, errorMessage)
        binding.tvError.setTextColor(AppContext.getColor(R.color.warring))
    }

    private fun showLengthError() {
        binding.tvError.text = getString(R.string.character_limit)
        binding.tvError.setTextColor(AppContext.getColor(R.color.text_order_cancel))
    }

    private fun togglePasswordVisibility() {
        // The current transformation method decides the toggle. HideReturns means the text is
        // visible, so a click hides it; any other method counts as hidden, so a click reveals it.
        // The icon switches to match.
        if (binding.etPassword.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
            binding.etPassword.setPasswordVisible(false)
            binding.imageIsShowPassword.setImageResource(R.mipmap.icon_password_status)
        } else {
            binding.etPassword.setPasswordVisible(true)
            binding.imageIsShowPassword.setImageResource(R.mipmap.icon_string_state)
        }
    }

}
