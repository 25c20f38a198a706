package listener

import android.view.MotionEvent
import android.view.View

/**
 * Every touch goes to handler, and its return value decides whether the event is consumed; both
 * arguments may be null.
 */
class ForwardingTouchListener(private val handler : (view: View?, event: MotionEvent?) -> Boolean) : View.OnTouchListener{
    /**
     * Called when a touch event is dispatched to a view. This allows listeners to
     * get a chance to respond before the target view.
     *
     * @param v     The view the touch event has been dispatched to.
     * @param event The MotionEvent object containing full information about
     * the event.
     * @return True if the listener has consumed the event, false otherwise.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean  = handler.invoke(v, event)

}
