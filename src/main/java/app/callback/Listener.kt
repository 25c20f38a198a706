/*
 * Callback contract declaring three hooks: start, success and finish.
 */
package app.callback

interface Listener {
    fun onStart()

    fun onSuccess()

    fun onFinish()
}
