/*
 * Checks phone and password locally, then calls UserApi.parentLogin while a loading dialog shows.
 * Success opens MainActivity and closes the host activity. Local and server errors both go to the
 * password-error text through showError. The phone number arrives as a fragment argument and fills
 * the phone field, and loadInitialData attaches the button listeners.
 */
package login

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.course.UserProfile
import app.dialog2.LoadingDialogHelper
import app.fragment.BindingViewFragmentBase
import app.network2.ApiObserver
import app.teacher.UserApi
import app.ui.PasswordValidator
import app.ui.binding.ParentLoginBinding
import app.ui.ext.finishActivity
import app.ui.ext.getRealText
import app.ui.ext.hide
import app.ui.ext.setVisible
import app.ui.ext.withBundle
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.fentetia.core.network.exception.NetworkException
import com.fentetia.xbx.R
import com.fentetia.xbx.pager.login.ForgetPasswordActivity
import com.fentetia.xbx.pager.main.MainActivity

/**
 * Parent password login: phone and password, then the main screen; "forgot password" starts the
 * SMS reset flow and "log in by phone" goes back to the code login screen.
 */
class ParentLoginFragment : BindingViewFragmentBase<ParentLoginBinding>() {

    companion object {
        /**
         * The key extra_phone must match the one initViews reads back.
         */
        fun newInstance(extraPhone: String): Fragment {
            return ParentLoginFragment().withBundle {
                putString("extra_phone", extraPhone)
            }
        }
    }

    private val repository by lazy { UserApi() }

    /**
     * Lazy because requireContext works only once the fragment is attached; the dialog is built on
     * the first login attempt.
     */
    private val loading by lazy { LoadingDialogHelper(requireContext()) }

    private fun showError(errorMsg: String) {
        binding.passwordError.isSelected = true
        binding.passwordError.setVisible(true)
        binding.passwordError.text = getString(R.string.warring_text, errorMsg)
    }

    private fun attemptLogin() {
        val mobile = binding.phoneInput.getRealText()
        val password = binding.passwordInput.getRealText()
        // The password is checked only when the phone passes, so if both are invalid only the
        // phone message shows.
        val error = PasswordValidator.validatePhone(mobile) ?: PasswordValidator.validatePassword(password)
        if (error != null) {
            showError(error)
            return
        }
        binding.passwordError.hide()
        loading.show()
        // Disposed at ON_DESTROY, so a late response does not reach a destroyed fragment's views
        // or context.
        repository.parentLogin(mobile, password)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : ApiObserver<UserProfile>() {
                override fun onFinish() {
                    loading.dismiss()
                }

                override fun onNext(t: UserProfile) {
                    MainActivity.start(requireContext())
                    finishActivity()
                }

                // Shows the server message inline, in the same place as the local validation
                // errors.
                override fun shouldToast(e: NetworkException): Boolean {
                    showError(e.msg)
                    return true
                }
            })
    }

    override fun initViews() {
        // Falls back to an empty string when the fragment was made without the phone argument.
        binding.phoneInput.setText(arguments?.getString("extra_phone") ?: "")
    }

    override fun loadInitialData() {
        binding.loginButton.setOnClickListener { attemptLogin() }
        binding.forgetPassword.setOnClickListener { ForgetPasswordActivity.start(requireContext()) }
        binding.loginByPhoneButton.setOnClickListener { finishActivity() }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ParentLoginBinding {
        return ParentLoginBinding.inflate(inflater, container, false)
    }
}
