/*
 * Forwards position, view type and recyclability queries to a wrapped RecyclerView.ViewHolder, for
 * holders built by chat item delegates.
 */
package app.chat.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(val itemView: View?) {

    /**
     * Must be assigned before any property below is read, or the access throws.
     */
    lateinit var parent: RecyclerView.ViewHolder

    val adapterPosition: Int
        get() = parent.adapterPosition

    val layoutPosition: Int
        get() = parent.layoutPosition

    val itemViewType: Int
        get() = parent.itemViewType

    var isRecyclable: Boolean
        get() = parent.isRecyclable
        set(value) {
            parent.setIsRecyclable(value)
        }
}
