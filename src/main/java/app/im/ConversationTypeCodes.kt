/*
 * Integer conversation type codes, named only by their numbers, shared as constants.
 */
package app.im

object ConversationTypeCodes {
    const val TYPE_1 = 1
    const val TYPE_2 = 2
    const val TYPE_3 = 3
}
