/*
 * Adapts a Kotlin lambda to View.OnTouchListener; whatever the lambda returns decides whether the
 * touch is consumed.
 */
package app.teacher2

import android.view.MotionEvent
import android.view.View

class TouchListenerAdapter(
    private val callback: (View, MotionEvent) -> Boolean
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return callback(view, event)
    }
}
