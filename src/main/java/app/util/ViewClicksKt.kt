/*
 * Exposes View clicks as a ClickObservable; subscribing replaces the view's click listener.
 */
package app.util

import android.view.View
import io.reactivex.rxjava3.core.Observable

@androidx.annotation.CheckResult
fun View.clicks(): Observable<Unit> = ClickObservable(this)
