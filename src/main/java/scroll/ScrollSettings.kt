/*
 * Read-only distance bounds and an enabled flag for scrolling.
 */
package scroll

interface ScrollSettings {
    val minDistance: Int

    val maxDistance: Int

    val isEnabled: Boolean
}
