/*
 * Single-method callback taking an event id; as a fun interface it accepts lambdas.
 */
package app.events

fun interface EventListener {

    fun onEvent(eventId: String)
}
