/*
 * Shows one child account per list row through the MultiType binder API. onCreateViewHolder
 * inflates a row binding, onBindViewHolder hands each ChildAccount to the holder, and the holder
 * fills the avatar, name, gender and grade views. A tap on a row opens ChildInfoActivity for the
 * account that row last showed.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.TextFormatter
import app.ui.binding.ChildAccountBinding as ItemChildAccountBinding
import com.drakeet.multitype.ItemViewBinder
import com.fentetia.xbx.data.bean.ChildAccount
import com.fentetia.xbx.pager.user.ChildInfoActivity
import image.ImageLoaderDelegate
import image.defaultAvatar

class ChildAccountAdapter : ItemViewBinder<ChildAccount, ChildAccountAdapter.ChildAccountViewHolder>() {

    override fun onBindViewHolder(holder: ChildAccountViewHolder, item: ChildAccount) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ChildAccountViewHolder {
        return ChildAccountViewHolder(ItemChildAccountBinding.inflate(inflater, parent, false))
    }

    class ChildAccountViewHolder(val binding: ItemChildAccountBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context

        /**
         * This is set on every bind, so the click listener, registered once in init, opens the
         * account the recycled row currently displays.
         */
        private lateinit var childAccount: ChildAccount

        init {
            binding.root.setOnClickListener {
                ChildInfoActivity.start(context, childAccount)
            }
        }

        fun bind(item: ChildAccount) {
            childAccount = item
            ImageLoaderDelegate
                .with(binding.ivAvatar)
                .defaultAvatar()
                .load(item.avatarUrl)
                .into(binding.ivAvatar)
            binding.tvName.text = item.name
            // The raw sex value is turned into display text by TextFormatter instead of being
            // shown directly.
            binding.tvGender.text = TextFormatter.genderLabel(item.sex)
            binding.tvGrade.text = item.gradeName
        }

    }

}
