/*
 * Builds the loading spinner: an ObjectAnimator that turns an ImageView from 0 to 360 degrees each
 * second at constant speed and repeats until cancelled.
 */
package loading

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import android.widget.ImageView

private const val TAG = "LoadingDialog"

fun createRotationAnimator(ivLoading: ImageView): ObjectAnimator = ObjectAnimator.ofFloat(ivLoading, "rotation", 0f, 360f)?.apply {
    interpolator = LinearInterpolator()
    duration = 1_000L
    repeatCount = ValueAnimator.INFINITE
}!!
