/*
 * ScrollProvider whose values come from lambdas set later. Until a lambda is set, or when it
 * returns null, the distance is 0 and the view id is -1.
 */
package scroll

class ScrollConfig : ScrollProvider {
    private var scrollDistanceGetter: ((defaultDistance: Int) -> Int?)? = null
    private var scrollViewIdGetter: (() -> Int?)? = null

    override fun getScrollDistance(defaultDistance: Int): Int {
        // defaultDistance is passed through, and the lambda decides whether to use it.
        return scrollDistanceGetter?.invoke(defaultDistance) ?: 0
    }

    override fun getScrollViewId(): Int {
        return scrollViewIdGetter?.invoke() ?: -1
    }

    fun setScrollDistanceGetter(getScrollDistance: (Int) -> Int?) {
        scrollDistanceGetter = getScrollDistance
    }

    fun setScrollViewIdGetter(getScrollViewId: () -> Int?) {
        scrollViewIdGetter = getScrollViewId
    }
}
