/*
 * Implements EventListener with an onEvent that ignores every event id.
 */
package app.events

// 不需要处理的事情
class DefaultEventListener : EventListener {
    override fun onEvent(eventId: String) {

    }
}
