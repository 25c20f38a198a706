/*
 * Shows replay videos as rows with a cover image and a clock-style duration. A tap hands the row's
 * Replay to the block passed to the constructor.
 */
package app.course.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.TimeFormatter
import app.ui.binding.VideoReplayItemBinding as ItemVideoReplayBinding
import com.fentetia.live.data.bean.Replay
import image.ImageLoaderDelegate
import image.defaultHolder
import com.drakeet.multitype.ItemViewBinder

class ReplayAdapter(
        private val block: (Replay) -> Unit,
) : ItemViewBinder<Replay, ReplayAdapter.ReplayViewHolder>() {

    override fun onBindViewHolder(holder: ReplayViewHolder, item: Replay) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ReplayViewHolder {
        val binding = ItemVideoReplayBinding.inflate(inflater, parent, false)
        return ReplayViewHolder(binding)
    }

    /**
     * An inner class, so the holder can reach the adapter's block.
     */
    inner class ReplayViewHolder(private val binding: ItemVideoReplayBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private lateinit var data: Replay


        init {
            binding.root.setOnClickListener {
                // data is assigned in bind, so the callback gets the replay this row shows now.
                block(data)
            }
        }


        fun bind(item: Replay) {
            data = item
            ImageLoaderDelegate.with(binding.ivCover).defaultHolder().load(item.coverImageUrl).into(binding.ivCover)
            // TimeFormatter.formatClock turns the replay's duration into clock text.
            binding.tvTime.text = TimeFormatter.formatClock(item.duration)
        }
    }
}
