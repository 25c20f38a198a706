/*
 * Share lifecycle hooks; each defaults to a no-op, so implementers override only what they need.
 */
package share

interface ShareCallback {

    fun onStart() {
    }

    fun onError() {
    }

    fun onCancel() {
    }

    fun onSuccess() {
    }

}
