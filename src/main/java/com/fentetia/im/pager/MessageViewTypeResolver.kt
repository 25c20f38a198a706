package com.fentetia.im.pager

import app.chat.ui.OtherImageAdapter
import app.chat.ui.OtherCustomAdapter
import app.chat.ui.OtherFileAdapter
import adapter.OtherTextAdapter
import app.chat.ui.OtherVoiceAdapter
import app.chat.ui.OurImageAdapter
import app.chat.ui.OurFileAdapter
import app.chat.ui.OurVoiceAdapter
import app.chat.ui.OurTextAdapter
import app.chat.ui.OurCustomAdapter
import app.chat.ui.UnknownMsgDelegate
import app.im.ChatMessage
import com.drakeet.multitype.ItemViewDelegate
import kotlin.reflect.KClass

/**
 * Picks the delegate from the message type and whether it was sent by this user; the number and
 * side decide the bubble layout.
 */
object MessageViewTypeResolver : Function2<Int, ChatMessage, KClass<out ItemViewDelegate<ChatMessage, *>>> {
    override fun invoke(
        position: Int,
        data: ChatMessage
    ): KClass<out ItemViewDelegate<ChatMessage, *>> {
        // Types 10 image, 20 text, 30 voice, 40 custom, 51 file; any other value, including new
        // ones, falls back to the unknown delegate instead of crashing.
        return when (data.type) {
            10 -> {
                if (data.isSelf) OurImageAdapter::class else OtherImageAdapter::class
            }

            20 -> {
                if (data.isSelf) OurTextAdapter::class else OtherTextAdapter::class
            }

            40 -> {
                if (data.isSelf) OurCustomAdapter::class else OtherCustomAdapter::class
            }

            30 -> {
                if (data.isSelf) OurVoiceAdapter::class else OtherVoiceAdapter::class
            }

            51 -> {
                if (data.isSelf) OurFileAdapter::class else OtherFileAdapter::class
            }

            else -> UnknownMsgDelegate::class
        }
    }
}
