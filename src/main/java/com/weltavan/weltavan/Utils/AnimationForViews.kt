package com.weltavan.weltavan.Utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.TextView

class AnimationForViews {

    fun animateStepByStepText(textView: TextView, text: String) {
        var lastLength = 0
        // 100 ms per character, so a 20-character text types out over 2000 ms; empty text gives
        // zero duration.
        val totalDuration = text.length * 100L // تنظیم زمان کل انیمیشن براساس طول متن
        val animator = ValueAnimator.ofInt(0, text.length).apply {
            duration = totalDuration
            addUpdateListener { animation ->
                val revealedLength = animation.animatedValue as Int
                // The animator can repeat a value across frames, so text is set only when it grows
                // and never shrinks.
                if (revealedLength > lastLength) {
                    textView.text = text.substring(0, revealedLength)
                    lastLength = revealedLength
                }
            }
        }

        // انیمیشن محو شدن متن برای نمایش تدریجی
        textView.alpha = 0f
        // The 500 ms fade runs alongside typing, whatever the text length.
        textView.animate().alpha(1f).setDuration(500).start()

        // شروع انیمیشن تایپ‌بندی
        animator.start()
    }

    fun animateTextView(
        textView: TextView,
        startValue: Int,
        endValue: Int,
        duration: Long
    ) {
        // Counts down when startValue exceeds endValue; every intermediate integer may appear as
        // text.
        val valueAnimator = ValueAnimator.ofInt(startValue, endValue)
        valueAnimator.duration = duration
        valueAnimator.addUpdateListener { animation ->
            textView.text = (animation.animatedValue as Int).toString() // Update the TextView
        }
        valueAnimator.start()
    }

    fun likePopAnimation(view: View) {
        // Scale-up animation
        val scaleUpX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, 1.2f)
        val scaleUpY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, 1.2f)

        // Scale-down animation
        val scaleDownX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.2f, 1.0f)
        val scaleDownY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.2f, 1.0f)

        // Create an AnimatorSet
        val animatorSet = AnimatorSet()
        animatorSet.play(scaleUpX).with(scaleUpY)
        // Shrinking starts only after scaleUpX ends; each half takes 150 ms, about 300 ms in all,
        // and the overshoot can briefly pass each target scale.
        animatorSet.play(scaleDownX).with(scaleDownY).after(scaleUpX)

        // Set the duration and a bouncy interpolator
        animatorSet.duration = 150
        animatorSet.interpolator = OvershootInterpolator()

        // Start the animation
        animatorSet.start()
    }


    fun fadeOutAndGone(view: View) {
        view.animate()
            .alpha(0f) // Fade out
            .setDuration(300)
            .withEndAction {
                // End actions run only if the fade ends normally; a cancelled fade leaves the view
                // visible.
                view.visibility = View.GONE // Hide the view after the animation
            }
            .start()
    }

    fun fadeInAndShow(view: View) {
        // Alpha is zeroed before showing so the view never flashes at full opacity.
        view.alpha = 0f // Set the view to invisible
        view.visibility = View.VISIBLE // Make the view visible
        view.animate()
            .alpha(1f) // Fade in
            .setDuration(300)
            .start()
    }

    /**
     * duration comes first with a default, so callers pass view by name.
     */
    fun collapse(duration: Long = 300, view: View) {
        // Animate the view collapsing
        view.animate()
            .alpha(0f) // Slowly fade out
            .translationY(-view.height.toFloat()) // Move upwards
            .setDuration(duration) // Define animation duration
            .withEndAction {
                view.visibility = View.GONE // Make the view GONE after the animation
            }
            .start()
    }

    fun expand(duration: Long = 300, view: View) {
        // Make the view visible and animate it
        view.visibility = View.VISIBLE
        view.alpha = 0f // Start with transparent view
        // Same height rule as collapse: zero height means no slide.
        view.translationY = -view.height.toFloat() // Start above the view

        view.animate()
            .alpha(1f) // Fade in
            .translationY(0f) // Restore to original position
            .setDuration(duration) // Define animation duration
            .start()
    }

    /**
     * Fades to 0.7, not full opacity.
     */
    fun Show(view: View) {
        val originalAlpha = view.tag as? Float ?: 1f
        view.animate()
            .alpha(0.7f)
            .setDuration(400)
            .start()
    }

    /**
     * Only alpha changes; visibility stays, so the view still occupies layout space.
     */
    fun Hide(view: View) {
        val originalAlpha = view.tag as? Float ?: 1f
        view.animate()
            .alpha(0f)
            .setDuration(400)
            .start()
    }
}
