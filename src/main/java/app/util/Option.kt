/*
 * Returns one wrapped value; implemented by ActivityOption and FragmentOption.
 */
package app.util

interface Option<T> {
    fun get(): T
}
