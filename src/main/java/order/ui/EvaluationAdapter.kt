/*
 * Binds each Appraise review to a list row: avatar, name, time, text, a rating icon with its
 * label, an optional reply, and a three-column grid of image URLs. EvaluationAdapter only inflates
 * the row and forwards binding to EvaluationViewHolder. Each view holder owns a nested
 * MultiTypeAdapter for its images. That adapter is registered once per holder and refilled on
 * every bind. Tapping any image opens ImagePreviewActivity with all images of the review currently
 * bound to that row.
 */
package order.ui

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ReplyItemBinding as ItemEvalBinding
import app.order.Appraise
import app.order.timeFormatter
import app.order.rateIcon
import app.order.rateLabel
import app.ui.ext.getDrawable
import app.ui.ext.setVisible
import com.fentetia.core.image.preview.ImagePreview
import com.fentetia.core.image.preview.ImagePreviewActivity
import image.ImageLoaderDelegate
import image.defaultAvatar
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class EvaluationAdapter : ItemViewBinder<Appraise, EvaluationAdapter.EvaluationViewHolder>() {
    override fun onBindViewHolder(holder: EvaluationViewHolder, item: Appraise) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): EvaluationViewHolder {
        val binding = ItemEvalBinding.inflate(
            inflater, parent, false
        )
        return EvaluationViewHolder(binding)
    }

    /**
     * A recycled holder keeps its image adapter and grid, so bind must reset every field it shows.
     */
    class EvaluationViewHolder(private val binding: ItemEvalBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context: Context = binding.root.context

        private val imageAdapter = MultiTypeAdapter()
        /**
         * Set in bind before any image can be tapped, so the preview always uses the row's latest
         * review.
         */
        private lateinit var images: List<String>

        init {
            imageAdapter.register(
                String::class.java,
                ImageAdapter(clickListener = {
                    ImagePreviewActivity.start(context, ArrayList(images.map {
                        ImagePreview(null, it, null)
                    }), it)
                })
            )
            binding.recyclerView.adapter = imageAdapter
            binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        }

        private fun updateImages(images: List<String>) {
            imageAdapter.items = images
            imageAdapter.notifyDataSetChanged()
        }

        fun bind(eval: Appraise) {
            // A null image list becomes empty, so the grid shows no cells and a tap has nothing to
            // preview.
            images = eval.images?: emptyList()
            ImageLoaderDelegate.with(binding.ivAvatar)
                .defaultAvatar()
                .load(eval.avatarUrl)
                .into(binding.ivAvatar)
            binding.tvName.text = eval.normalUserName
            binding.tvTime.text = eval.timeFormatter
            binding.tvEval.text = eval.content
            // setCompoundDrawables draws a drawable only with bounds set, so the bounds are taken
            // from its intrinsic size first.
            getDrawable(eval.rateIcon).apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                binding.tvEvalLevel.setCompoundDrawables(this, null, null, null)
            }
            binding.tvEvalLevel.text = eval.rateLabel
            updateImages(eval.images ?: emptyList())
            // The reply group is hidden when reply is null or empty, e.g. a review with no answer.
            val hasReply = !TextUtils.isEmpty(eval.reply)
            binding.groupReply.setVisible(hasReply)
            binding.tvReply.text = eval.reply
        }
    }
}
