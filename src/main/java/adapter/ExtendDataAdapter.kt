/*
 * Renders each DetailItem as a label and value pair inside the nested list that
 * EventRegistrationDataAdapter builds for a sign-up.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.course.EventRegistrationDetails
import app.ui.binding.ExtendDataItemBinding as ItemExtendDataBinding
import com.drakeet.multitype.ItemViewBinder

class ExtendDataAdapter : ItemViewBinder<EventRegistrationDetails.DetailItem, ExtendDataAdapter.ExtendDataViewHolder>() {

    override fun onBindViewHolder(holder: ExtendDataViewHolder, item: EventRegistrationDetails.DetailItem) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ExtendDataViewHolder {
        return ExtendDataViewHolder(ItemExtendDataBinding.inflate(inflater, parent, false))
    }

    class ExtendDataViewHolder(val binding: ItemExtendDataBinding) : RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context

        /**
         * key goes to the tag view and value goes to the value view. A null in either shows as
         * empty text, so a recycled row does not keep the previous item's text.
         */
        fun bind(item: EventRegistrationDetails.DetailItem) {
            binding.tag.text = item.key ?: ""
            binding.value.text = item.value ?: ""
        }
    }
}
