/*
 * Other side's image messages, shown start-aligned through ImageMsgBinder(false).
 */
package app.chat.ui

import app.im.ChatMessage

class OtherImageListAdapter(
    items: MutableList<ChatMessage>,
    binder: ImageMsgBinder = ImageMsgBinder(false)
) :
    OtherMsgBaseAdapter<ImageViewHolder>(items, binder)
