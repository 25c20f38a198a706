/*
 * Keeps an in-memory counter per ID: nextValue returns the current count and advances it, and
 * remove resets it.
 */
package app.push2

import android.util.SparseIntArray

object IdCounter {

    private const val DEFAULT_COUNT = 1
    private val counts = SparseIntArray()

    private fun increment(id: Int) {
        counts.put(id, counts[id, DEFAULT_COUNT] + 1)
    }

    fun remove(id: Int) {
        counts.delete(id)
    }

    /**
     * Returns the next number for the given ID
     */
    fun nextValue(id: Int): Int {
        // An unseen ID reads as 1, so successive calls return 1, 2, 3.
        val value = counts[id, DEFAULT_COUNT]
        increment(id)
        return value
    }

}
