/*
 * Lists followed accounts, and each row shows a name, a type label and an avatar. The holder keeps
 * the last bound Following so that the row click, wired once in init, can route by attentionType.
 * Type 1 opens TeacherActivity with followedUserId, type 2 opens UserActivity with the whole
 * Following, and any other value only shows a not-supported toast.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FollowingItemBinding as ItemFollowingBinding
import app.ui.ext.showToast
import com.drakeet.multitype.ItemViewBinder
import com.fentetia.xbx.R
import com.fentetia.xbx.data.bean.Following
import com.fentetia.xbx.pager.teacher.TeacherActivity
import com.fentetia.xbx.pager.user.UserActivity
import image.ImageLoaderDelegate
import image.defaultAvatar

class FollowingAdapter : ItemViewBinder<Following, FollowingAdapter.FollowingViewHolder>() {

    override fun onBindViewHolder(holder: FollowingViewHolder, item: Following) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): FollowingViewHolder {
        return FollowingViewHolder(ItemFollowingBinding.inflate(inflater, parent, false))
    }

    class FollowingViewHolder(val binding: ItemFollowingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context

        private lateinit var user: Following

        init {
            binding.root.setOnClickListener {
                // Type 2 passes the entire object while type 1 passes only followedUserId. Any
                // value other than 1 or 2 falls to the else branch.
                when (user.attentionType) {
                    1 -> TeacherActivity.launch(context, user.followedUserId)
                    2 -> UserActivity.start(context, user)
                    else -> showToast(R.string.not_support_feature)
                }
            }
        }

        fun bind(data: Following) {
            user = data

            binding.nameText.text = data.followedUserName
            binding.roleText.text = data.typeName

            ImageLoaderDelegate
                .with(binding.avatar)
                .defaultAvatar()
                .load(data.avatarUrl)
                .into(binding.avatar)
        }
    }

}
