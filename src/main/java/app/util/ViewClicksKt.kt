package app.util

import android.view.View
import io.reactivex.rxjava3.core.Observable as i0_2

/**
 * Each subscription replaces the view's click listener, so only the latest subscriber gets clicks.
 */
@androidx.annotation.CheckResult
fun View.clicks(): i0_2<Unit> = ClickObservable(this)
