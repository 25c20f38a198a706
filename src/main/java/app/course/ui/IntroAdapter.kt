/*
 * Shows HTML strings as rich-text rows. Each bound string is parsed by HtmlCompat in legacy mode.
 * Image tags go to an HtmlImageGetter tied to the row's text view and given a fixed width of
 * 332.dp().
 */
package app.course.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LiveCourseIntroItemBinding as ItemLiveCourseIntroBinding
import app.ui.ext.dp
import androidx.core.text.HtmlCompat
import com.drakeet.multitype.ItemViewBinder
import ui.richtext.HtmlImageGetter

class IntroAdapter : ItemViewBinder<String, IntroAdapter.IntroViewHolder>() {

    override fun onBindViewHolder(holder: IntroViewHolder, item: String) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): IntroViewHolder {
        val binding = ItemLiveCourseIntroBinding.inflate(inflater, parent, false)
        return IntroViewHolder(binding)
    }

    class IntroViewHolder(private val binding: ItemLiveCourseIntroBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String) {
            val label = binding.tvContent
            val realWidth = 332.dp()
            // A new getter is made on every bind, bound to this row's label. Passing null as the
            // tag handler leaves unknown tags without custom handling.
            val context = HtmlImageGetter(label, realWidth)
            binding.tvContent.text =
                HtmlCompat.fromHtml(item, HtmlCompat.FROM_HTML_MODE_LEGACY, context, null)
        }

    }
}
