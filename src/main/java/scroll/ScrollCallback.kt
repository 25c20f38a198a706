/*
 * Callback interface with a single method, onScroll, that takes no arguments.
 */
package scroll

interface ScrollCallback {
    fun onScroll()
}
