/*
 * Binds HomeDivider items to a fixed about row whose two links need no item data, so
 * onBindViewHolder is empty and both click listeners are set once, when each view holder is
 * created. One link opens the about page, the other opens a conversation.
 */
package app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.course.HomeDivider
import app.h5.H5Navigator
import app.ui.ActivityJumper
import app.ui.binding.HomeAboutItemBinding as ItemHomeAboutBinding
import app.ui.requireLogin
import com.drakeet.multitype.ItemViewBinder

class AboutAdapter : ItemViewBinder<HomeDivider, AboutAdapter.AboutViewHolder>() {
    override fun onBindViewHolder(holder: AboutViewHolder, item: HomeDivider) {
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AboutViewHolder {
        val binding = ItemHomeAboutBinding.inflate(inflater, parent, false)
        return AboutViewHolder(binding)
    }

    class AboutViewHolder(val binding: ItemHomeAboutBinding) : RecyclerView.ViewHolder(binding.root) {
        private val context: Context = binding.root.context

        init {
            binding.aboutText.setOnClickListener {
                H5Navigator.openAbout(context)
            }
            binding.serviceText.setOnClickListener {
                // Wrapped in requireLogin; the cast needs the item view's context to be a
                // LifecycleOwner, otherwise the tap throws ClassCastException.
                requireLogin {
                    ActivityJumper.openConversation(context, context as LifecycleOwner)
                }
            }
        }
    }
}
