/*
 * Receives a notification click broadcast and passes the PushMsg in its "ext" extra to
 * PushDispatcher.
 */
package com.fentetia.core.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fentetia.core.data.bean.push.PushMsg
import app.push2.PushDispatcher

class NotifyClickReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        // With no "ext" extra the parcelable lookup yields null, so nothing is posted.
        intent.getParcelableExtra<PushMsg<*>>("ext")
            ?.run { PushDispatcher.post(this) }

    }
}
