/*
 * Animates a target view in and out as an EditText goes between empty and non-empty. A TextWatcher
 * keeps the last emptiness in textEmpty and reacts only when it flips. It calls start when text
 * appears and reverse when it is cleared. CompositeAnimator drives two animators with the same
 * duration: one fades the target's alpha and one grows its width between 29dp and 58dp. A single
 * listener on the width animator shows the target when an animation starts. When an animation
 * ends, the listener hides the target if the input is empty.
 */
package conversation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import app.ui.ext.NumberFormatUtils
import app.ui.ext.getRealText
import app.ui.ext.setVisible

class ClearButtonController(
	input: EditText,
	private val target: View
) {

	interface AnimationController {
		fun start()
		fun reverse()
		fun addListener(listener: Animator.AnimatorListener)
		fun removeListener(listener: Animator.AnimatorListener)
	}

	/**
	 * Listeners go only on the width animator; both animators use DURATION, so its start and end
	 * events also mark the fade's.
	 */
	inner class CompositeAnimator : AnimationController {
		private val fadeAnimator: FadeAnimator = FadeAnimator()
		private val widthAnimator: WidthAnimator = WidthAnimator()
		override fun start() {
			fadeAnimator.start()
			widthAnimator.start()
		}

		override fun reverse() {
			fadeAnimator.reverse()
			widthAnimator.reverse()
		}

		override fun addListener(listener: Animator.AnimatorListener) {
			widthAnimator.addListener(listener)
		}

		override fun removeListener(listener: Animator.AnimatorListener) {
			widthAnimator.removeListener(listener)
		}
	}

	inner class FadeAnimator : AnimationController {

		/**
		 * Alpha runs from 0 to 1 on start, and reverse plays it from the current value back toward
		 * 0.
		 */
		private val animator: ObjectAnimator = ObjectAnimator.ofFloat(target, "alpha", 0f, 1f).apply {
			duration = DURATION
		}


		override fun start() {
			animator.start()
		}

		override fun reverse() {
			animator.reverse()
		}

		override fun addListener(listener: Animator.AnimatorListener) {
			animator.addListener(listener)
		}

		override fun removeListener(listener: Animator.AnimatorListener) {
			animator.removeListener(listener)
		}
	}

	inner class WidthAnimator : AnimationController {

		/**
		 * Each frame writes the animated width, such as dpToPx(29) at the start and dpToPx(58) at
		 * the end, into the target's existing layout params. It then assigns them back so the view
		 * is laid out again at the new width.
		 */
		private val animator: ValueAnimator = ValueAnimator.ofInt(
			NumberFormatUtils.dpToPx(29),
			NumberFormatUtils.dpToPx(58)
		).apply {
			addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
				override fun onAnimationUpdate(animation: ValueAnimator) {
					val value = animation.animatedValue as Int
					val newLayoutParams = target.layoutParams.also {
						it.width = value
					}
					target.layoutParams = newLayoutParams
				}
			})
			duration = DURATION
		}

		override fun start() {
			animator.start()
		}

		override fun reverse() {
			animator.reverse()
		}

		override fun addListener(listener: Animator.AnimatorListener) {
			animator.addListener(listener)
		}

		override fun removeListener(listener: Animator.AnimatorListener) {
			animator.removeListener(listener)
		}
	}

	/**
	 * Taken from the input at construction, so the first watcher call compares against the text
	 * the field started with.
	 */
	private var textEmpty: Boolean = input.text.isEmpty()

	private val animator: CompositeAnimator = CompositeAnimator()

	private val animatorListener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
		override fun onAnimationStart(animation: Animator) {
			target.setVisible(true)
		}

		// The live text is checked rather than textEmpty, so the target hides only if the field is
		// still empty when the animation finishes; after a start it stays visible.
		override fun onAnimationEnd(animation: Animator) {
			if (input.getRealText().isEmpty()) {
				target.setVisible(false)
			}
		}
	}

	init {
		animator.addListener(animatorListener)
		input.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable) {
				// textEmpty holds whether the text is empty; a change that keeps the same emptiness
				// does nothing, so each transition animates once.
				if (textEmpty == s.isEmpty()) return
				textEmpty = s.isEmpty()
				if (!textEmpty) {
					animator.start()
				} else {
					animator.reverse()
				}
			}

			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
		})
	}


	companion object {
		/**
		 * One value for both animators keeps the fade and the width change in step.
		 */
		private const val DURATION = 200L
	}
}
