/*
 * Login screen that starts a phone and SMS-code flow. Pressing the get-code button checks the
 * phone number and the privacy checkbox, then requests an SMS code through UserApi. On success it
 * opens EnterCodeActivity and keeps this screen in the back stack. Intent extras written by
 * start() decide whether the toolbar's back and enter buttons are visible. The privacy sentence is
 * built from three clickable spans. A link to password login is gated by the same checkbox.
 */
package com.fentetia.xbx.pager.login

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import androidx.lifecycle.Lifecycle
import app.teacher.UserApi
import autodispose2.androidx.lifecycle.autoDispose
import com.jakewharton.rxbinding4.view.clicks
import com.fentetia.core.base.BaseVBActivity
import com.fentetia.core.network.exception.NetworkException
import com.fentetia.xbx.R
import com.fentetia.xbx.pager.main.MainActivity
import app.ui.binding.ActivityLoginByCodeBinding
import app.dialog2.LoadingDialogHelper
import app.ui.ext.clear as clearText
import app.ui.ext.clickable
import app.ui.ext.getRealText
import app.ui.ext.markClickable as makeClickableLinks
import app.ui.ext.setVisible
import app.ui.ext.throttleEvents as throttleClicks
import app.h5.H5Navigator
import app.network2.ApiObserver
import app.network2.BaseResponse
import util.KeyboardUtils
import app.ui.PasswordValidator

class LoginByCodeActivity : BaseVBActivity<ActivityLoginByCodeBinding>() {

    companion object {
        private const val TAG = "LoginByCodeActivity"
        /**
         * Defaults are canBack=false and canEnter=true. initViews reads the extras with the same
         * defaults, so a launch without extras gives the same result as calling start(context).
         */
        fun start(context: Context, canBack: Boolean = false, canEnter: Boolean = true) {
            val intent = Intent(context, LoginByCodeActivity::class.java)
            // These key strings must match the ones read in initViews, or the defaults apply
            // silently.
            intent.putExtra("extra_can_back", canBack)
            intent.putExtra("extra_can_enter", canEnter)
            context.startActivity(intent)
        }
    }

    private val apiLazy by lazy {
        UserApi()
    }
    private fun getApi(): UserApi = apiLazy
    private val loadingLazy by lazy { LoadingDialogHelper(this) }
    private val loading get() = loadingLazy
    private fun hideWarning() {
        binding.tvWarring.clearText()
    }

    private fun showWarning(errorMsg: String) {
        binding.tvWarring.text = getString(R.string.warring_text, errorMsg)
    }

    /**
     * Only requests the code here; the next step is EnterCodeActivity. Phone validation runs
     * before the privacy check. For example, an invalid phone with the box unchecked shows only
     * the phone message.
     */
    private fun login(phone: String) {
        PasswordValidator.validatePhone(phone)?.let {
            showWarning(it)
            return
        }
        // An unchecked box stops the request before the loading dialog or the network call.
        if (!binding.cbPrivacy.isChecked) {
            showWarning(getString(R.string.check_primacy_first))
            return
        }
        hideWarning()
        loading.show()
        getApi()
            .requestSmsCode(phone)
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(object : ApiObserver<BaseResponse>() {
                // Network errors appear in the same warning line as the local validation messages.
                override fun shouldToast(e: NetworkException): Boolean {
                    showWarning(e.msg)
                    return true
                }

                override fun onFinish() {
                    loading.dismiss()
                }

                override fun onSuccess(t: BaseResponse) {
                    // Unlike ForgetPasswordActivity, this does not finish(), so returning from
                    // code entry lands back on this screen.
                    EnterCodeActivity.start(context, phone, false)
                }
            })
    }

    private fun setPrivacyText() {
        // Tapping the first span toggles the checkbox, so the leading text works like the checkbox
        // label.
        val part1 = getString(R.string.privacy_readed).clickable(R.color.sub_title_text) {
            binding.cbPrivacy.isChecked = !binding.cbPrivacy.isChecked
        }
        // The second and third spans open the service agreement and privacy pages through
        // H5Navigator.
        val part2 = getString(R.string.agreement).clickable(R.color.primary) {
            H5Navigator.openServiceAgreement(context)
        }
        val part3 = getString(R.string.privacy).clickable(R.color.primary) {
            H5Navigator.openPrivacy(context)
        }
        // The spans are appended in reading order: the checkbox text, then the agreement, then
        // privacy.
        val combinedText = SpannableStringBuilder()
            .append(part1)
            .append(part2)
            .append(part3)
        binding.tvPrivacyReaded.text = combinedText
        binding.tvPrivacyReaded.makeClickableLinks()
    }

    override fun createBinding(): ActivityLoginByCodeBinding {
        return ActivityLoginByCodeBinding.inflate(layoutInflater)
    }

    override fun loadInitialData() {
        binding.toolbar.tvBack.setOnClickListener {
            finish()
        }
        // The enter button opens MainActivity and finishes this screen. The same button in
        // LoginByPasswordActivity does not finish.
        binding.toolbar.tvEnter.setOnClickListener {
            MainActivity.start(this)
            finish()
        }
        // The password route checks only the privacy box, not the phone. It passes the raw phone
        // text, which may be empty, to prefill the next screen.
        binding.tvLoginByPassword.setOnClickListener {
            if (binding.cbPrivacy.isChecked.not()) {
                showWarning(getString(R.string.check_primacy_first))
                return@setOnClickListener
            }
            LoginByPasswordActivity.start(this, binding.etPhone.getRealText())
        }
        // The click stream is throttled and disposed on ON_DESTROY. Each click reads the phone
        // field again.
        binding.btnGetCode.clicks()
            .throttleClicks()
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe { login(binding.etPhone.getRealText()) }

        // A tap on the background container hides the keyboard opened for the phone field.
        binding.container.setOnClickListener {
            KeyboardUtils.hideKeyboard(binding.etPhone)
        }
    }

    override fun initViews() {
        // Both defaults match start()'s defaults, so an intent without these extras shows only the
        // enter button.
        val canBack = intent.getBooleanExtra("extra_can_back", false)
        val canEnter = intent.getBooleanExtra("extra_can_enter", true)
        binding.toolbar.tvBack.setVisible(canBack)
        binding.toolbar.tvEnter.setVisible(canEnter)
        binding.tvWarring.isSelected = true
        setPrivacyText()
    }
}
