/*
 * Edits a user's name. start passes the current name and user id as extras and launches the
 * activity for a result with REQUEST_CODE. initViews fills the field from those extras. Save
 * requires a non-empty name and a confirmation in a MessageDialog before submitName calls
 * NameApi.updateName. On success the new name is returned under the same "extra_name" key with
 * RESULT_OK.
 */
package com.fentetia.xbx.pager.user

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import autodispose2.androidx.lifecycle.autoDispose
import com.fentetia.core.base.BaseVBActivity
import com.fentetia.xbx.R
import app.ui.binding.ActivityChangeNameBinding
import ui.dialog.MessageDialog
import app.ui.ext.AppContext
import app.ui.ext.getRealText
import app.dialog2.LoadingDialogHelper
import app.network2.ApiObserver
import app.network2.BaseResponse
import profile.NameApi

class ChangeNameActivity : BaseVBActivity<ActivityChangeNameBinding>() {

    private val model: NameApi by lazy { NameApi() }
    /**
     * Set in initViews from the "user_id" extra, which becomes "" when the extra is missing.
     */
    var userId: String? = null
    private val loadingDialog: LoadingDialogHelper by lazy { LoadingDialogHelper(this) }

    companion object {
        /**
         * Callers match this code in their result handling to pick up the new name.
         */
        public const val REQUEST_CODE = 16

        fun start(context: Activity, userName: String?, id: String?) {
            val intent = Intent(context, ChangeNameActivity::class.java)
            intent.putExtra("extra_name", userName)
            intent.putExtra("user_id", id)
            context.startActivityForResult(intent, ChangeNameActivity.REQUEST_CODE)
        }
    }

    private fun submitName(name: String) {
        loadingDialog.show()
        model.updateName(name, userId ?: "")
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(object : ApiObserver<BaseResponse>() {
                override fun onSuccess(data: BaseResponse) {
                    AppContext.showMessage(getString(R.string.user_info_success))
                    // The launching intent is reused as the result data, so its "extra_name" now
                    // holds the new name instead of the old one.
                    intent.putExtra("extra_name", name)
                    setResult(RESULT_OK, intent)
                    finish()
                }

                // The loading dialog opened in submitName is dismissed here.
                override fun onFinish() {
                    loadingDialog.dismiss()
                }
            })
    }

    /**
     * Only the positive button calls submitName; cancel closes the dialog without sending a
     * request.
     */
    private fun showConfirmDialog(name: String) {
        MessageDialog.Builder(this)
            .withTitle(R.string.updata_name_title)
            .withMessage(R.string.updata_name_message)
            .withPositiveButton(R.string.confirm) {
                submitName(name)
            }
            .withNegativeButton(R.string.cancel)
            .create()
            .show()
    }

    override fun createBinding(): ActivityChangeNameBinding {
        return ActivityChangeNameBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.toolbar.tvTitle.text = getString(R.string.change_name)
        val name = intent.getStringExtra("extra_name") ?: ""
        userId = intent.getStringExtra("user_id") ?: ""
        binding.tvName.setText(name)
    }

    override fun setupListeners() {
        super.setupListeners()
        // Going back finishes without calling setResult, so the caller receives no new name.
        binding.toolbar.ivBack.setOnClickListener { finish() }
        binding.btSave.setOnClickListener {
            val name = binding.tvName.getRealText()
            if (!TextUtils.isEmpty(name)) {
                showConfirmDialog(name)
            } else {
                AppContext.showMessage(getString(R.string.input_your_real_name))
            }
        }
    }
}
