package panel

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.effective.android.panel.PanelSwitchHelper

/** The chat's message list: a tap on it closes the open panel or keyboard. */
class PanelRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private var panelSwitchHelper: PanelSwitchHelper? = null

    fun setPanelSwitchHelper(helper: PanelSwitchHelper) {
        panelSwitchHelper = helper
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // A drag also ends in ACTION_UP, so scrolling the list resets the panel too. Nothing
        // happens until a helper is set.
        if (e.action == MotionEvent.ACTION_UP) panelSwitchHelper?.resetState()
        // Always passed on, so scrolling and item clicks still work.
        return super.onTouchEvent(e)
    }
}
