/*
 * Supplies a scroll distance, given a default, and a view id.
 */
package scroll

interface ScrollProvider {
    fun getScrollDistance(defaultDistance: Int): Int
    fun getScrollViewId(): Int
}
