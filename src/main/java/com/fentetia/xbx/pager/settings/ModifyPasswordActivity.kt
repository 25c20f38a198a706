package com.fentetia.xbx.pager.settings

import android.content.Context
import android.content.Intent
import android.text.Editable
import app.teacher.UserApi
import com.fentetia.core.base.BaseVBActivity
import com.fentetia.core.network.exception.NetworkException
import com.fentetia.xbx.R
import databinding.ActivityModifyPasswordBinding
import app.dialog2.LoadingDialogHelper
import e2.g_2
import ea.m_2
import app.ui.ext.AppContext
import ext.clearText
import ext.getRealText
import ext.setPasswordVisible
import ext.setVisible
import h3.f_2
import app.ui.PasswordValidator
import k3.b_2
import app.network2.ApiObserver
import app.network2.BaseResponse
import app.prefs.UserPrefs
import user.LocalUserInfo
import app.util.CountdownTimer

class ModifyPasswordActivity : BaseVBActivity<ActivityModifyPasswordBinding>() {
    private val apiService by lazy { UserApi() }
    private val loadingDialog by lazy { LoadingDialogHelper(this) }
    private var passwordVisible = false

    override fun createBinding(): ActivityModifyPasswordBinding {
        return ActivityModifyPasswordBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // When this is true, the screen is titled as setting a password for the first time. The
        // request sent is the same either way.
        val isFirst = intent.getBooleanExtra(EXTRA_FIRST_SET_PWD, false)
        mBinding.toolbar.tvTitle.setText(if (isFirst) R.string.set_password else R.string.modify_password)
        // The mobile number is prefilled from stored prefs but stays editable, and the edited
        // value is what gets sent.
        mBinding.etMobile.setText(UserPrefs.mobile)
    }

    override fun setupListeners() {
        mBinding.etMobile.addTextChangedListener(object : m_2() {
            override fun afterTextChanged(s: Editable) {
                mBinding.ivClearMobile.setVisible(s.isNotEmpty())
            }
        })
        mBinding.toolbar.ivBack.setOnClickListener { finish() }
        mBinding.ivClearMobile.setOnClickListener {
            mBinding.etMobile.clearText()
        }

        mBinding.tvGetCode.setOnClickListener {
            sendVerificationCode()
        }

        mBinding.btnConfirm.setOnClickListener {
            submitPasswordChange()
        }

        mBinding.ivShowPassword.setOnClickListener {
            passwordVisible = !passwordVisible
            mBinding.ivShowPassword.isSelected = passwordVisible
            mBinding.etPassword.setPasswordVisible(passwordVisible)
        }
        mBinding.etPassword.addTextChangedListener(object : m_2() {
            override fun afterTextChanged(s: Editable) {
                // Clearing the password field resets the error line to its neutral hint state and
                // removes any earlier error text.
                if (s.isEmpty()) {
                    mBinding.tvError.isSelected = false
                    mBinding.tvError.text = getString(R.string.input_password_hint)
                }
            }
        })
    }

    private fun sendVerificationCode() {
        val mobile = mBinding.etMobile.getRealText()
        if (!validateMobile(mobile)) return

        // The dialog is dismissed in onFinish, so the spinner closes whether the request succeeds
        // or fails.
        loadingDialog.showLoading()
        // Disposed automatically when the activity is destroyed
        apiService.requestSmsCode(mobile)
            .y7(f_2.a(b_2.i(this, g_2.a_2.ON_DESTROY)))
            .m(object : ApiObserver<BaseResponse>() {

                override fun onFinish() {
                    loadingDialog.dismissLoading()
                }

                override fun onSuccess(response: BaseResponse) {
                    // The resend countdown starts only after the server accepts the request. A
                    // failure leaves the button usable for an immediate retry.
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
        mBinding.tvGetCode.text = getString(R.string.resend_code_cd, time)
    }

    private fun startCountdown() {
        // It counts down from 60. The button stays disabled while remaining is above 0 and is
        // re-enabled with resend text when the count reaches 0. It is bound to ON_DESTROY so no
        // view update happens after the activity dies.
        CountdownTimer().startCountdown(60)
            .y7(f_2.a(b_2.i(this, g_2.a_2.ON_DESTROY)))
            .e(object : jk.g_2<Int> {
                override fun j(remaining: Int) {
                    if (remaining > 0) {
                        setCountdownText(remaining)
                        mBinding.tvGetCode.isEnabled = false
                    } else {
                        mBinding.tvGetCode.text = getString(R.string.resend_code)
                        mBinding.tvGetCode.isEnabled = true
                    }
                }
            })
    }

    private fun submitPasswordChange() {
        val mobile = mBinding.etMobile.getRealText()
        // Checks run in order: mobile, then password, then code. Only the first failure is shown,
        // and nothing is sent until all pass.
        if (!validateMobile(mobile)) return

        val password = mBinding.etPassword.getRealText()
        PasswordValidator.validatePassword(password)?.let {
            showError(it)
            return
        }

        val code = mBinding.etCode.getRealText()
        if (code.isEmpty()) {
            showError(getString(R.string.enter_code))
            return
        }

        loadingDialog.showLoading()
        val token = LocalUserInfo.token
        apiService.modifyPassword(mobile, password, code, token)
            .y7(f_2.a(b_2.i(this, g_2.a_2.ON_DESTROY)))
            .m(object : ApiObserver<BaseResponse>() {

                override fun onSuccess(response: BaseResponse) {
                    AppContext.showToast(R.string.modify_password_success)
                    // The screen closes only on success, so on failure the entered values remain
                    // for a retry.
                    this@ModifyPasswordActivity.finish()
                }

                // Server errors go into the inline error line. Returning true also asks the
                // observer to show its toast.
                override fun shouldToast(e: NetworkException): Boolean {
                    showError(e.msg)
                    return true
                }

                override fun onFinish() {
                    loadingDialog.dismissLoading()
                }
            })
    }

    private fun showError(errorMsg: String) {
        // isSelected switches the error line to its error styling. The pattern is the one the
        // password field resets.
        mBinding.tvError.isSelected = true
        mBinding.tvError.text = getString(R.string.warring_text, errorMsg)
    }

    companion object {
        private const val EXTRA_FIRST_SET_PWD = "extra_first_set_pwd"

        fun launch(context: Context, isFirst: Boolean = false) {
            val intent = Intent(context, ModifyPasswordActivity::class.java)
            intent.putExtra(EXTRA_FIRST_SET_PWD, isFirst)
            context.startActivity(intent)
        }
    }
}
