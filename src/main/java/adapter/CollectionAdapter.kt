/*
 * Binds favourited items into list rows, filling the title, duration, teacher name and two images,
 * and wires two click paths. The block given to CollectionAdapter is passed unchanged to every
 * holder it creates. A tap on the whole row opens VideoCourseActivity. A tap on tvCollection calls
 * the block with the item's collectThingId and the row's adapter position, and the caller decides
 * what happens to the list.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.course.CollectionItem
import app.course.formatDuration
import app.course.isVisibleDuration as hasDuration
import app.ui.binding.ItemCollectionBinding
import app.ui.ext.setVisible
import com.drakeet.multitype.ItemViewBinder
import com.fentetia.xbx.pager.course.VideoCourseActivity
import image.ImageLoaderDelegate
import image.defaultAvatar
import image.defaultHolder

/**
 * 收藏
 */
class CollectionAdapter(private val block : (collectId: String, position: Int) ->  Unit ) :
    ItemViewBinder<CollectionItem, CollectionAdapter.CollectionViewHolder>() {

    override fun onBindViewHolder(holder: CollectionViewHolder, item: CollectionItem) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CollectionViewHolder {
        return CollectionViewHolder(ItemCollectionBinding.inflate(inflater, parent, false), block)
    }

    class CollectionViewHolder(val binding: ItemCollectionBinding,
                               block : (collectId: String, position: Int) ->  Unit) :
        RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        /**
         * This is replaced on each bind, and both listeners in init read it at click time, so they
         * act on the item currently shown.
         */
        private lateinit var collection: CollectionItem

        init {

            binding.root.setOnClickListener { VideoCourseActivity.start(context, collection.collectThingId ?: "") }

            // adapterPosition is read when the tap happens, so it gives the row's position at that
            // moment. A null id is passed as an empty string.
            binding.tvCollection.setOnClickListener { block(collection.collectThingId ?: "",  adapterPosition) }
        }

        fun bind(data: CollectionItem) {
            collection = data

            // When collectType is 1 the title comes from courseName, and for any other type it
            // comes from videoName. A null name becomes empty text.
            binding.icdDollection.tvTitle.text = if (data.collectType == 1) {
                data.courseName ?: ""
            } else {
                data.videoName ?: ""
            }

            binding.icdDollection.tvTime.text = data.formatDuration()
            binding.icdDollection.tvTime.setVisible(data.hasDuration())

            binding.icdDollection.tvTeacher.text = data.mainTeacherName

            ImageLoaderDelegate
                .with(context)
                .defaultAvatar()
                .load(data.mainTeacherAvatar)
                .into(binding.icdDollection.ivAvatar)

            ImageLoaderDelegate
                .with(binding.icdDollection.ivCover)
                .defaultHolder()
                .load(data.coverImageUrl)
                .into(binding.icdDollection.ivCover)
        }
    }

}
