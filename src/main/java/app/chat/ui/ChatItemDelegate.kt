/*
 * Contract for one chat message kind: inflate its holder, then fill it from a ChatMessage.
 */
package app.chat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.im.ChatMessage

interface ChatItemDelegate<in SubViewHolder : BaseViewHolder> {

    fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder

    fun bind(holder: SubViewHolder, item: ChatMessage)
}
