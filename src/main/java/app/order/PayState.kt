/*
 * Sealed hierarchy of three payment outcomes, each an empty subclass.
 */
package app.order

sealed class PayState {

    class Success : PayState()

    class Pending : PayState()

    class Failure : PayState()
}
