/*
 * Fades the activity's clock view by copying the animator's current value into the view's alpha on
 * every animation frame.
 */
package app.animation

import android.animation.ValueAnimator
import com.nordevo.stopwatch.clock.ClockActivity

class ClockAlphaListener(
        private val activity: ClockActivity,
        private val animator: ValueAnimator) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val clockView = activity.binding.clock
        // Reads the animator from the constructor, not the callback argument. The cast fails
        // unless that animator produces Float values.
        clockView.alpha = animator.animatedValue as Float
    }
}
