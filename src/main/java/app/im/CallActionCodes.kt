/*
 * Integer action codes, named only by their numbers, shared as constants.
 */
package app.im

object CallActionCodes {
    const val ACTION_0 = 0
    const val ACTION_1 = 1
    const val ACTION_2 = 2
}
