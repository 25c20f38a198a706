/*
 * Keeps an in-memory list of Conversation objects and merges incoming batches by conversationId
 * plus conversationType, then sorts them by Conversation's natural ordering.
 */
package chat

import app.im.Conversation

class MessageList {
    private val items = ArrayList<Conversation>()

    fun indexOfItem(data: Conversation): Int {
        return items.indexOf(data)
    }

    fun mergeData(data: List<Conversation>) {
        mergeSorted(data, true)
    }

    fun removeItemAt(index: Int) {
        items.removeAt(index)
    }

    private fun mergeSorted(
        newData: List<Conversation>, needSort: Boolean
    ) {
        // The scan does not stop at the first match, so every matching entry is overwritten, and
        // unmatched items are appended. For example, [A(1,x)] merged with [A'(1,x), B(2,x)] gives
        // [A', B] before sorting.
        for (item in newData) {
            var has = false
            for ((index, value) in items.withIndex()) {
                if (item.conversationId == value.conversationId && item.conversationType == value.conversationType) {
                    items[index] = item
                    has = true
                }
            }
            if (!has) items.add(item)
        }
        if (needSort) items.sort()
    }

    fun updateHistory(history: List<Conversation>) {
        // An empty list takes the history as it is, with no dedup and no sort.
        if (items.isEmpty()) {
            items.addAll(history)
        } else {
            mergeSorted(history, true)
        }
    }

    /**
     * This returns the backing list itself, so later merges and removals show through it.
     */
    fun getItems(): List<Conversation> {
        return items
    }
}
