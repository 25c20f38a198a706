/*
 * Hosts two password-login fragments, one for parents and one for children, in one container and
 * switches between them with two tabs. initViews first tries to reuse each fragment by tag through
 * restoreFragment, creates it with the phone from the intent only if none is found, and then shows
 * the parent tab. The tag strings in initViews must match those used in selectTab for that reuse
 * to find them.
 */
package com.fentetia.xbx.pager.login

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.fentetia.core.base.BaseVBActivity
import com.fentetia.xbx.pager.main.MainActivity
import app.ui.binding.LoginByPasswordBinding as ActivityLoginByPasswordBinding
import app.ui.ext.replaceFragment
import app.ui.ext.restoreFragment
import login.ChildLoginFragment
import login.ParentLoginFragment

class LoginByPasswordActivity : BaseVBActivity<ActivityLoginByPasswordBinding>() {

    /**
     * Both fields are lateinit and assigned in initViews, which must run before any selectTab
     * call.
     */
    private lateinit var parentLoginFragment: Fragment
    private lateinit var childLoginFragment: Fragment

    companion object {
        fun start(context: Context, phoneNumber: String) {
            val intent = Intent(context, LoginByPasswordActivity::class.java)
            intent.putExtra("extra_phone", phoneNumber)
            context.startActivity(intent)
        }
    }

    /**
     * The tab selected states are kept mutually exclusive. The chosen fragment replaces the
     * container's content under its tag.
     */
    private fun selectTab(isParent: Boolean) {
        binding.tvParent.isSelected = isParent
        binding.tvChild.isSelected = !isParent
        val showFragment = if (isParent) parentLoginFragment else childLoginFragment
        val tag = if (isParent) "ParentLoginFragment" else "ChildLoginFragment"
        replaceFragment(showFragment, binding.container.id, tag)
    }

    override fun createBinding(): ActivityLoginByPasswordBinding = ActivityLoginByPasswordBinding.inflate(layoutInflater)

    override fun loadInitialData() {
        binding.toolbar.tvBack.setOnClickListener {
            finish()
        }
        binding.toolbar.tvEnter.setOnClickListener {
            // Opens MainActivity without finishing, so this screen stays in the back stack.
            MainActivity.start(this)
        }
        binding.tvParent.setOnClickListener {
            selectTab(true)
        }
        binding.tvChild.setOnClickListener {
            selectTab(false)
        }
    }

    override fun initViews() {
        // A missing extra becomes an empty string, so both fragments always receive a non-null
        // phone.
        val phone = intent.getStringExtra("extra_phone").orEmpty()
        childLoginFragment = restoreFragment("ChildLoginFragment") ?: ChildLoginFragment.newInstance(phone)
        parentLoginFragment = restoreFragment("ParentLoginFragment") ?: ParentLoginFragment.newInstance(phone)
        // The parent tab is shown on every initViews call, including after recreation.
        selectTab(true)
    }
}
