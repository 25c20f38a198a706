/*
 * Creates a CallViewModel for the given user whatever modelClass asks for, so it suits only
 * CallViewModel requests.
 */
package com.fentetia.call.pager.audio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.call2.CallViewModel
import app.im.IMUserInfo

class AudioCallViewModelFactory(private val user: IMUserInfo) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CallViewModel(user) as T
    }
}
