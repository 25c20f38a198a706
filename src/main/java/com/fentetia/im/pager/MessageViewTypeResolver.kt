package com.fentetia.im.pager

import app.chat.ui.OtherImageAdapter
import app.chat.ui.OtherCustomAdapter
import app.chat.ui.OtherFileAdapter
import app.chat.ui.OtherImageListAdapter as OtherTextAdapter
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
        // ChatMessage types: 10 text, 20 image, 30 call record, 40 course, 51 contact card; any
        // other value, including new ones, falls back to the unknown delegate instead of crashing.
        // (The adapters' names do not say what they show: the Voice pair shows text, OurImage and
        // OtherImageList images, OurText and OtherImage call records.)
        return when (data.type) {
            10 -> {
                if (data.self) OurVoiceAdapter::class else OtherVoiceAdapter::class
            }

            20 -> {
                if (data.self) OurImageAdapter::class else OtherTextAdapter::class
            }

            40 -> {
                if (data.self) OurCustomAdapter::class else OtherCustomAdapter::class
            }

            30 -> {
                if (data.self) OurTextAdapter::class else OtherImageAdapter::class
            }

            51 -> {
                if (data.self) OurFileAdapter::class else OtherFileAdapter::class
            }

            else -> UnknownMsgDelegate::class
        }
    }
}
