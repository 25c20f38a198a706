/*
 * Handles the SMS code step for two flows chosen by a boolean extra. In the password-reset flow,
 * six typed characters go straight to ChangePasswordActivity with no server check. In the login
 * flow, the code goes to loginByCode, and success opens the main screen and calls
 * ActivityStack.finishAll. A countdown of 60 starts on entry and after each successful resend,
 * keeping resend disabled until it reaches zero. Every Rx subscription is tied to ON_DESTROY.
 */
package com.fentetia.xbx.pager.login

import app.course.UserProfile
import android.content.Context
import android.content.Intent
import android.text.Editable
import androidx.lifecycle.Lifecycle
import app.teacher.UserApi
import autodispose2.androidx.lifecycle.autoDispose
import com.tencent.mars.xlog.Log
import com.fentetia.core.base.BaseVBActivity
import com.fentetia.core.network.exception.NetworkException
import com.fentetia.xbx.R
import com.fentetia.xbx.pager.main.MainActivity
import app.util.ActivityStack
import app.util.CountdownTimer
import app.util.clicks
import app.dialog2.LoadingDialogHelper
import app.ui.ext.clear as clearText
import app.ui.ext.throttleEvents as throttleClick
import app.ui.binding.ActivityEntryCodeBinding
import app.network2.ApiObserver
import app.network2.BaseResponse
import text.TextWatcherAdapter as SimpleTextWatcher

class EnterCodeActivity : BaseVBActivity<ActivityEntryCodeBinding>() {

    companion object {
        private const val TAG = "EnterCodeActivity"
        private const val EXTRA_PHONE = "extra_phone"
        private const val EXTRA_IS_CHANGE_PASSWORD = "extra_is_change_password"

        /**
         * isUpdataPassword selects the reset flow when true and code login when false.
         */
        fun start(context: Context, phone: String, isUpdataPassword: Boolean) {
            val intent = Intent(context, EnterCodeActivity::class.java)
            intent.putExtra(EXTRA_PHONE, phone)
            intent.putExtra(EXTRA_IS_CHANGE_PASSWORD, isUpdataPassword)
            context.startActivity(intent)
        }
    }

    private val service: UserApi by lazy { UserApi() }

    private val loadingHelper by lazy { LoadingDialogHelper(this) }

    private var phone: String = ""

    private var isChangePassword: Boolean = false

    override fun createBinding() = ActivityEntryCodeBinding.inflate(layoutInflater)

    override fun initViews() {
        // Marks the error view as selected before the rest of the setup runs.
        binding.tvError.isSelected = true
        phone = intent.getStringExtra(EXTRA_PHONE).orEmpty()
        // code_has_been_sent_to is formatted with the phone number.
        binding.tvPhone.text = getString(R.string.code_has_been_sent_to, phone)
        // Defaults to false, so a missing extra falls into the code-login flow.
        isChangePassword = intent.getBooleanExtra(EXTRA_IS_CHANGE_PASSWORD, false)
        // 启动倒计时
        startCountdown()
    }

    override fun setupListeners() {
        // 导航按钮
        binding.toolbar.tvBack.setOnClickListener { finish() }
        binding.toolbar.tvEnter.setOnClickListener {
            MainActivity.startFresh(this)
            finish()
        }
        // 验证码输入框
        binding.etCode.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Only a length of exactly 6 acts. Clearing the field after a failed login fires
                // this watcher with length 0, which is ignored, so no retry loop starts.
                when {
                    // 如果输入完成,验证码
                    s.length == 6 -> {
                        if (isChangePassword) {
                            submitCode()
                        } else {
                            verifyCode()
                        }
                    }
                }
            }
        })
        // 重新发送验证码
        binding.btnResend.clicks()
            .throttleClick()
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe {
                // Throttling collapses rapid taps into fewer requests. The resend always uses the
                // phone taken from the intent.
                requestCode(phone)
            }
    }

    private fun submitCode() {
        // The code is not checked here; ChangePasswordActivity sends it together with the new
        // password.
        val code = binding.etCode.text.toString()
        Log.i(TAG, "准备执行验证码登录 --> $phone")
        // 跳转到 修改密码
        ChangePasswordActivity.start(this, phone, code)
        // Closing here means going back from the password screen skips this one.
        finish()
    }

    private fun requestCode(phone: String) {
        // 获取验证码
        loadingHelper.show()
        // The countdown restarts only in onSuccess, so after a failed resend the button stays
        // enabled for another try.
        service.requestSmsCode(phone)
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(object : ApiObserver<BaseResponse>() {
                override fun onFinish() {
                    loadingHelper.dismiss()
                }

                override fun onSuccess(data: BaseResponse) {
                    // 获取成功直接开始倒计时
                    startCountdown()
                }
            })
    }

    private fun verifyCode() {
        // 验证验证码
        val code = binding.etCode.text.toString()
        Log.i(TAG, "准备执行验证码登录 --> $phone")
        // Clears any earlier error before a new attempt.
        binding.tvError.clearText()
        loadingHelper.show()
        service.loginByCode(phone, code)
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(object : ApiObserver<UserProfile>() {
                override fun shouldToast(e: NetworkException): Boolean {
                    // Shows the server message inline; unlike the password screen, the text colour
                    // is left unchanged.
                    showError(e.msg)
                    // 清空验证码,让用户重新输入
                    binding.etCode.setText("")
                    return true
                }

                override fun onFinish() {
                    loadingHelper.dismiss()
                }

                override fun onSuccess(data: UserProfile) {
                    Log.i(TAG, "验证码登录成功了：$phone")
                    // Opens the main screen first, then finishAll closes the activities tracked by
                    // ActivityStack.
                    MainActivity.start(this@EnterCodeActivity)
                    ActivityStack.finishAll()
                }
            })
    }

    /**
     * Each call builds a new CountdownTimer. Overlapping countdowns cannot arise from the button,
     * because it stays disabled while a countdown is above zero.
     */
    private fun startCountdown() {
        // 启动倒计时
        CountdownTimer().startCountdown(60)
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe { countdown ->
                when {
                    // Any positive value updates the label and keeps resend disabled. For example,
                    // 5 shows resend_code_cd formatted with 5. Zero or below restores the plain
                    // label and re-enables the button.
                    countdown > 0 -> {
                        showCountdown(countdown)
                        binding.btnResend.isEnabled = false
                    }
                    else -> {
                        // 倒计时结束，恢复重发按钮
                        binding.btnResend.text = getString(R.string.resend_code)
                        binding.btnResend.isEnabled = true
                    }
                }
            }
    }

    private fun showCountdown(countdown: Int) {
        binding.btnResend.text = getString(R.string.resend_code_cd, countdown)
    }

    private fun showError(errorMessage: String) {
        binding.tvError.text = getString(R.string.warring_text, errorMessage)
    }
}
