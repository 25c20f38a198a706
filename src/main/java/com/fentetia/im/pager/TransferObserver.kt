/*
 * Dismisses its loading dialog when onFinish is called, and shows a transfer-success toast for
 * each response received.
 */
package com.fentetia.im.pager

import app.network2.BaseResponse
import app.network2.ApiObserver
import app.dialog2.LoadingDialogHelper
import app.ui.ext.AppContext
import resource.R

class TransferObserver(private val loading: LoadingDialogHelper) :
    ApiObserver<BaseResponse>() {
    override fun onFinish() {
        loading.dismiss()
    }

    override fun onNext(t: BaseResponse) {
        AppContext.showToast(R.string.transfer_success)
    }
}
