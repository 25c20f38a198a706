/*
 * Bottom sheet that shows a list of text rows with a cancel button. onCreate builds a
 * MultiTypeAdapter whose ListAdapter binder passes a tapped row's adapter position up to
 * itemClickListener. setItems replaces the whole list and redraws it. setItems needs onCreate to
 * have run first, because adapter is only assigned there.
 */
package ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import ui.binding.DialogBottomListBinding
import ui.binding.ItemDialogListBinding

class BottomListDialog(context: Context) : BottomDialog(context) {
    private lateinit var binding: DialogBottomListBinding

    /**
     * List adapter.
     */
    private lateinit var adapter: MultiTypeAdapter

    /**
     * Item click listener.
     */
    var itemClickListener: ((Int) -> Unit)? = null

    override fun createContentView(): View {
        binding = DialogBottomListBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Set items.
     */
    fun setItems(items: List<CharSequence>) {
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate calls createContentView, so binding is set before the recycler view and
        // cancel button are used below.
        super.onCreate(savedInstanceState)

        adapter = MultiTypeAdapter().apply {
            // itemClickListener is read at click time, so it can be set or changed after the
            // dialog is created. A row click does not dismiss the dialog.
            register(CharSequence::class, ListAdapter() {
                itemClickListener?.invoke(it)
            })
        }

        binding.recyclerView.adapter = adapter
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    class ListAdapter(
        private val listener: (Int) -> Unit
    ) : ItemViewBinder<CharSequence, ListAdapter.ItemViewHolder>() {

        override fun onBindViewHolder(holder: ItemViewHolder, item: CharSequence) {
            with(holder) {
                binding.tvText.text = item
            }
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
            val binding = ItemDialogListBinding.inflate(inflater, parent, false)
            return ItemViewHolder(binding) { position ->
                listener(position)
            }
        }

        class ItemViewHolder(val binding: ItemDialogListBinding, block: (Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {
            init {
                binding.root.setOnClickListener {
                    // Reports the row's current position in the adapter, which is its index in the
                    // list given to setItems.
                    block(adapterPosition)
                }
            }
        }
    }


}
