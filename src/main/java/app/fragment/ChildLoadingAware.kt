/*
 * Marks a fragment that can report whether it is loading.
 */
package app.fragment

interface ChildLoadingAware {

    fun isLoading(): Boolean
}
