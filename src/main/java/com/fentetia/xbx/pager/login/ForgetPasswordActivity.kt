/*
 * Lets the user request a password-reset SMS code for a phone number. A throttled button click
 * reads the phone field and passes it to sendCode, which validates it locally and then calls
 * UserApi. Any validation or network error message is shown in the warning text view. On success
 * it opens EnterCodeActivity with the phone and a true flag, then closes this screen. The
 * subscription to the request is tied to the activity lifecycle.
 */
package com.fentetia.xbx.pager.login

import androidx.lifecycle.Lifecycle
import app.teacher.UserApi
import autodispose2.androidx.lifecycle.autoDispose
import com.jakewharton.rxbinding4.view.clicks
import com.fentetia.core.base.BaseVBActivity
import com.fentetia.core.network.exception.NetworkException
import com.fentetia.xbx.R
import app.ui.binding.ForgetPasswordBinding as ActivityForgetPasswordBinding
import app.dialog2.LoadingDialogHelper
import app.ui.ext.clear as clearText
import app.ui.ext.getRealText
import app.ui.ext.throttleEvents as throttleClicks
import app.network2.ApiObserver
import app.network2.BaseResponse
import app.ui.PasswordValidator

class ForgetPasswordActivity : BaseVBActivity<ActivityForgetPasswordBinding>() {

    companion object {
        fun start(context: android.content.Context) {
            context.startActivity(android.content.Intent(context, ForgetPasswordActivity::class.java))
        }
    }

    /**
     * Created on first use and then reused for every request from this activity instance.
     */
    private val apiLazy by lazy {
        UserApi()
    }
    private fun getApi(): UserApi = apiLazy
    /**
     * The same helper instance is returned each time, so the show() in sendCode and the dismiss()
     * in onFinish act on one dialog.
     */
    private val loadingLazy by lazy { LoadingDialogHelper(this) }
    private val loading get() = loadingLazy

    override fun createBinding(): ActivityForgetPasswordBinding = ActivityForgetPasswordBinding.inflate(layoutInflater)

    override fun setupListeners() {
        super.setupListeners()
        // Clears the warning line when the listeners are set up, so the screen opens with no error
        // text.
        hideWarning()
    }

    private fun hideWarning() {
        binding.warning.clearText()
    }

    private fun showWarning(errorMsg: String) {
        binding.warning.text = getString(R.string.warring_text, errorMsg)
    }

    /**
     * validatePhone returns an error message or null. A non-null message is shown and the method
     * returns before any loading dialog or network call.
     */
    private fun sendCode(phone: String) {
        PasswordValidator.validatePhone(phone)?.let {
            showWarning(it)
            return
        }
        hideWarning()
        // The loading dialog is shown only after validation passes, so each show() here is matched
        // by the dismiss() in onFinish.
        loading.show()
        // autoDispose disposes the request when ON_DESTROY fires, so no callback runs against a
        // destroyed activity.
        getApi()
            .requestSmsCode(phone)
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(object : ApiObserver<BaseResponse>() {
                override fun shouldToast(e: NetworkException): Boolean {
                    // The server error text replaces any earlier warning. The returned true is
                    // passed back to ApiObserver.
                    showWarning(e.msg)
                    return true
                }

                override fun onFinish() {
                    loading.dismiss()
                }

                override fun onSuccess(t: BaseResponse) {
                    // LoginByCodeActivity makes the same call with false as the third argument.
                    EnterCodeActivity.start(
                        context,
                        phone,
                        true
                    )
                    // Finishing removes this screen from the back stack, so backing out of code
                    // entry does not return here.
                    finish()
                }
            })
    }

    override fun loadInitialData() {
        binding.toolbar.tvBack.setOnClickListener {
            finish()
        }

        binding.vpnButton
            .clicks()
            .throttleClicks()
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe {
                // The phone text is read at click time, so each click sends the field's current
                // contents.
                sendCode(binding.phoneInput.getRealText())
            }


    }

}
