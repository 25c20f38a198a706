/*
 * Shows each SignUp as a row that holds its own nested list of detail lines. Every holder owns a
 * MultiTypeAdapter backed by a private mutable list, with ExtendDataAdapter registered for
 * DetailItem. bind rebuilds that list from the SignUp and tells the inner adapter to redraw.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.EventRegistrationDetails
import app.ui.binding.EventRegistrationDataBinding as ItemEventRegistrationDataBinding
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class EventRegistrationDataAdapter : ItemViewBinder<EventRegistrationDetails.SignUp, EventRegistrationDataAdapter.EventRegistrationDataViewHolder>() {

    override fun onBindViewHolder(holder: EventRegistrationDataViewHolder, item: EventRegistrationDetails.SignUp) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): EventRegistrationDataViewHolder {
        return EventRegistrationDataViewHolder(ItemEventRegistrationDataBinding.inflate(inflater, parent, false))
    }

    class EventRegistrationDataViewHolder(val binding: ItemEventRegistrationDataBinding) : RecyclerView.ViewHolder(binding.root){

        private val context = binding.root.context

        private lateinit var collection: EventRegistrationDetails.SignUp

        private val  adapter = MultiTypeAdapter()

        private val items: MutableList<EventRegistrationDetails.DetailItem> = mutableListOf()

        init {
            // The inner adapter is given this same list object, so refreshItems can change it in
            // place and the adapter sees the new contents.
            adapter.items = items
            adapter.register(EventRegistrationDetails.DetailItem::class.java, ExtendDataAdapter())
            binding.recyclerView.adapter = adapter
            // With nested scrolling off, scrolling is left to the outer list and the inner list
            // does not scroll on its own inside a row.
            binding.recyclerView.isNestedScrollingEnabled = false
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
        }

        fun bind(item: EventRegistrationDetails.SignUp) {
            collection = item
            refreshItems(item)

        }

        fun refreshItems(item: EventRegistrationDetails.SignUp) {
            val detailItems = item.buildDetailItems()
            items.clear()
            items.addAll(detailItems)
            // The list was changed in place without per-item notices, so a full refresh is needed
            // for the inner list to show the new lines.
            adapter.notifyDataSetChanged()
        }

    }
}
