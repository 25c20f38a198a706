/*
 * Lets a user sign in with a student name, mobile number and password, then opens the main screen.
 * The phone number given to newInstance is kept in the fragment arguments, and initViews copies it
 * into the mobile field. loadInitialData sends login-button clicks to attemptLogin. attemptLogin
 * checks the fields in order and stops at the first failure. It then shows a loading dialog while
 * UserApi.childLogin runs. Both Rx subscriptions are disposed at ON_DESTROY.
 */
package login

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.course.UserProfile
import app.dialog2.LoadingDialogHelper
import app.fragment.BindingViewFragmentBase
import app.network2.ApiObserver
import app.teacher.UserApi
import app.ui.PasswordValidator
import app.ui.binding.ChildLoginFragmentBinding as FragmentChildLoginBinding
import app.ui.ext.finishActivity
import app.ui.ext.getRealText
import app.ui.ext.hide
import app.ui.ext.setVisible
import app.ui.ext.throttleEvents as throttleClicks
import app.ui.ext.withBundle
import app.util.clicks
import com.fentetia.core.network.exception.NetworkException
import com.fentetia.xbx.R
import com.fentetia.xbx.pager.main.MainActivity
import androidx.lifecycle.Lifecycle
import autodispose2.AutoDispose
import io.reactivex.rxjava3.functions.Consumer
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

class ChildLoginFragment : BindingViewFragmentBase<FragmentChildLoginBinding>() {

    companion object {
        const val TAG = "ChildLoginFragment"

        /**
         * The phone number is stored under "extra_phone", the same key fillPhone reads, so the two
         * must change together.
         */
        fun newInstance(extraPhone: String): Fragment {
            return ChildLoginFragment().withBundle {
                putString("extra_phone", extraPhone)
            }
        }
    }

    private val repository: UserApi by lazy { UserApi() }

    /**
     * Created lazily because requireContext() throws before the fragment is attached; it is first
     * used from attemptLogin, after a click.
     */
    private val loginPresenter by lazy {
        LoadingDialogHelper(requireContext())
    }

    /**
     * Phone errors, password errors and server errors all share this one label, so only the latest
     * message is visible.
     */
    private fun showPasswordError(errorMsg: String) {
        binding.tvErrorPassword.isSelected = true
        binding.tvErrorPassword.setVisible(true)
        binding.tvErrorPassword.text = errorMsg
    }

    private fun showNameError(errorMsg: String) {
        binding.tvErrorName.isSelected = true
        binding.tvErrorName.setVisible(true)
        binding.tvErrorName.text = errorMsg
    }

    /**
     * Checks run as name, then phone, then password, and each failure returns before any request
     * is sent. A field that passes hides its error label, which clears a message left from an
     * earlier attempt.
     */
    private fun attemptLogin() {
        val studentName = binding.etName.getRealText()
        if (TextUtils.isEmpty(studentName)) {
            showNameError(getString(R.string.input_name_first))
            return
        }
        binding.tvErrorName.hide()

        val mobile = binding.etMobile.getRealText()
        // An empty or null message means the number is valid, because TextUtils.isEmpty treats
        // null as empty; any text is shown through R.string.warring_text.
        val mobileErrorMsg = PasswordValidator.validatePhone(mobile)
        if (!TextUtils.isEmpty(mobileErrorMsg)) {
            showPasswordError(getString(R.string.warring_text, mobileErrorMsg))
            return
        }
        binding.tvErrorPassword.hide()

        val password = binding.etPassword.getRealText()
        val passwordErrorMsg = PasswordValidator.validatePassword(password)
        if (!TextUtils.isEmpty(passwordErrorMsg)) {
            showPasswordError(getString(R.string.warring_text, passwordErrorMsg))
            return
        }
        binding.tvErrorPassword.hide()

        // The dialog is shown before subscribing, and the observer's onFinish dismisses it.
        loginPresenter.show()
        repository
            .childLogin(mobile, password, studentName)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))) // 绑定 this
            .subscribe(object : ApiObserver<UserProfile>() {
                override fun onFinish() {
                    loginPresenter.dismiss()
                }

                override fun onNext(t: UserProfile) {
                    MainActivity.start(requireContext())
                    // Finishing the hosting activity after starting MainActivity keeps the login
                    // screen off the back stack.
                    finishActivity()
                }

                override fun shouldToast(e: NetworkException): Boolean {
                    // The server's message is shown inline under the fields before true is
                    // returned to ApiObserver.
                    showPasswordError(getString(R.string.warring_text, e.msg))
                    return true
                }
            })
    }

    private fun fillPhone() {
        // If there is no bundle or no key, the field is set to an empty string rather than null.
        binding.etMobile.setText(arguments?.getString("extra_phone") ?: "")
    }

    override fun initViews() {
        fillPhone()
    }

    override fun loadInitialData() {
        // Clicks pass through throttleClicks before they reach attemptLogin, and the subscription
        // is tied to ON_DESTROY.
        binding.btnLogin
            .clicks()
            .throttleClicks()
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))) // 绑定 this
            .subscribe(object : Consumer<Unit> {
                override fun accept(t: Unit) {
                    attemptLogin()
                }
            })
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentChildLoginBinding {
        // attachToParent is false because the fragment manager adds the returned view itself.
        return FragmentChildLoginBinding.inflate(inflater, container, false)
    }

}
