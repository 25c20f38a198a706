/*
 * Binds TeacherPost items in a MultiType list. Each view holder builds its image grid once, in
 * init: an inner MultiTypeAdapter renders image strings through ImageAdapter, three per row. The
 * listeners set in init read the post field, and bind replaces that field on every display, so a
 * tap acts on the post currently shown. A tap on the like count passes that post and the row's
 * adapter position to block.
 */
package app.teacher

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.TeacherPost
import app.course.formatStarNum
import app.course.formatTime
import app.course.formatTitle
import app.course.like
import app.ui.binding.ItemTeacherPostBinding
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.fentetia.core.image.preview.ImagePreview
import com.fentetia.core.image.preview.ImagePreviewActivity
import image.ImageLoaderDelegate
import image.defaultAvatar
import order.ui.ImageAdapter

/**
 * One teacher post: author, text, images (three per row, tap to preview) and the like count;
 * tapping the like count hands the post and its position to block.
 */
class TeacherPostDelegate(private val block: (TeacherPost, Int) -> Unit) :
    ItemViewBinder<TeacherPost, TeacherPostDelegate.PostViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PostViewHolder =
        PostViewHolder(ItemTeacherPostBinding.inflate(inflater, parent, false), block)

    override fun onBindViewHolder(holder: PostViewHolder, item: TeacherPost) {
        holder.bind(item)
    }

    /**
     * block is captured by the like listener in init and is not kept as a field.
     */
    class PostViewHolder(private val binding: ItemTeacherPostBinding, block: (TeacherPost, Int) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context
        private val imageAdapter = MultiTypeAdapter()
        /**
         * lateinit: bind sets this before the row is shown. Reading it before the first bind would
         * throw.
         */
        private lateinit var post: TeacherPost

        init {
            // The preview list is rebuilt from post.images at tap time, so it matches the post now
            // shown. The tapped cell's pos becomes the start index, and null images give an empty
            // list.
            imageAdapter.register(String::class.java, ImageAdapter(clickListener = { pos ->
                val images = post.images.orEmpty().map { ImagePreview(null, it, null) }
                ImagePreviewActivity.start(context, ArrayList(images), pos)
            }))
            binding.recyclerView.adapter = imageAdapter
            binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
            // adapterPosition is read when the tap happens, so block gets the row's current place
            // in the adapter.
            binding.tvThumb.setOnClickListener { block(post, adapterPosition) }
        }

        fun bind(item: TeacherPost) {
            post = item
            // The repository copies the teacher's avatar into location and the school into title.
            ImageLoaderDelegate.with(binding.ivAvatar).defaultAvatar().load(item.location).into(binding.ivAvatar)
            binding.tvName.text = item.name
            binding.tvInfo.text = item.formatTitle()
            binding.tvTime.text = item.formatTime()
            binding.tvContent.text = item.content
            binding.tvThumb.text = item.formatStarNum()
            binding.tvThumb.isSelected = item.like()
            // Null images become an empty list, which clears the previous post's grid. A full
            // refresh follows because the whole item list is replaced.
            imageAdapter.items = item.images.orEmpty()
            imageAdapter.notifyDataSetChanged()
        }
    }
}
