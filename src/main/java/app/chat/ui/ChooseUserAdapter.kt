/*
 * Shows a list of users with avatar and nickname, and reports which user was tapped. BaseAdapter
 * calls createItemViewHolder to inflate each row and bindItem to fill it. The holder keeps the
 * bound user, so its click listener, set once at creation, always reports the row's current item.
 */
package app.chat.ui

import adapter.BaseAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.UserAvatarBinding as ItemChooseUserBinding
import app.im.IMUserInfo
import image.ImageLoaderDelegate
import image.defaultAvatar

class ChooseUserAdapter(private val onItemClick: (IMUserInfo) -> Unit)
    : BaseAdapter<IMUserInfo, ChooseUserAdapter.UserViewHolder>() {

    override fun bindItem(holder: UserViewHolder, item: IMUserInfo) {
        holder.data = item
        ImageLoaderDelegate.with(holder.binding.avatarImage).defaultAvatar()
            .load(item.avatar)
            .into(holder.binding.avatarImage)
        holder.binding.nameText.text = item.nickname
    }

    override fun createItemViewHolder(inflater: LayoutInflater, parent: ViewGroup): UserViewHolder {
        val binding = ItemChooseUserBinding.inflateWithParent(inflater, parent, false)
        return UserViewHolder(binding)
    }

    inner class UserViewHolder(val binding: ItemChooseUserBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Replaced on every bind and read by the click listener.
         */
        lateinit var data: IMUserInfo
        init {
            binding.root.setOnClickListener { onItemClick(data) }
        }
    }
}
