/*
 * Accumulates loaded items and counts the pages appended.
 */
package app.network2

class PagedList<T> {

    companion object {

        private const val DEFAULT_PAGE = 0
    }

    val list = ArrayList<T>()
    var page = DEFAULT_PAGE

    fun appendItems(items: List<T>) {
        // After resetItems and two appends, page is 2; the next reset starts over at 0.
        page += 1
        list.addAll(items)
    }

    fun resetItems(items: List<T>) {
        page = DEFAULT_PAGE
        list.clear()
        list.addAll(items)
    }
}
