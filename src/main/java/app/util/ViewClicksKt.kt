package app.util

import android.view.View
import fk.i0_2

/**
 * Each subscription replaces the view's click listener, so only the latest subscriber gets clicks.
 */
@g.j_2
fun View.clicks(): i0_2<Unit> = ClickObservable(this)
