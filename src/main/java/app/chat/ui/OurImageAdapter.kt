/*
 * Our image messages, end-aligned; resendBlock handles taps on failed ones.
 */
package app.chat.ui

import app.im.ChatMessage

class OurImageAdapter(
    items: MutableList<ChatMessage>,
    binder: ImageMsgBinder = ImageMsgBinder(true),
    resendBlock: (ChatMessage) -> Unit
) :
    OurMsgBaseAdapter<ImageViewHolder>(items, binder, resendBlock)
