/*
 * Draws a round check box whose fill and tick scale with progress, from 0 (unchecked) to 1
 * (checked). setChecked stores the state and tells the listener at once. It then either jumps
 * progress to its target or animates it over 300 ms, calling invalidate on each frame so onDraw
 * repaints. The isChecked setter and taps both go through setChecked: the setter without
 * animation, a tap with it.
 */
package com.jallenia.callshow.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * A round check box: a tap (or setChecked with animation) fills the circle and draws the tick;
 * the listener hears the change at once and onCheckedAnimatorEnd once the tick is drawn.
 */
class SmoothCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(checkBox: SmoothCheckBox, isChecked: Boolean)
        fun onCheckedAnimatorEnd()
    }

    private var listener: OnCheckedChangeListener? = null
    /**
     * At 0 only the grey ring is drawn, at 1 the full fill and an opaque tick, and values in
     * between come from the animator.
     */
    private var progress = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeCap = Paint.Cap.ROUND }
    private val tick = Path()
    private val checkedColor = Color.parseColor("#FF3966")

    private var checked = false
    var isChecked: Boolean
        get() = checked
        set(value) = setChecked(value, false)

    init {
        // A tap flips the state with animation.
        setOnClickListener { setChecked(!isChecked, true) }
    }

    fun setOnCheckedChangeListener(l: OnCheckedChangeListener?) {
        listener = l
    }

    fun toggle() = setChecked(!isChecked, true)

    fun setChecked(checked: Boolean, animate: Boolean) {
        // Setting the same state without animation does nothing. With animation it still notifies
        // and animates, so setChecked(true, true) on a checked box runs from progress 1 to 1.
        if (checked == this.checked && !animate) return
        this.checked = checked
        listener?.onCheckedChanged(this, checked)
        val target = if (checked) 1f else 0f
        if (!animate) {
            progress = target
            invalidate()
            return
        }
        // Starts from the current progress rather than from 0 or 1, so a tap during a running
        // animation continues from where the fill stands.
        ValueAnimator.ofFloat(progress, target).apply {
            duration = 300
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    listener?.onCheckedAnimatorEnd()
                }
            })
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        // Everything is sized from the shorter side: a 100x80 view gives r = 40, a ring stroke of
        // 5 and a ring radius of 35.
        val r = minOf(width, height) / 2f
        if (r <= 0f) return
        val cx = width / 2f
        val cy = height / 2f
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = r / 8
        paint.color = Color.LTGRAY
        canvas.drawCircle(cx, cy, r - paint.strokeWidth, paint)
        if (progress <= 0f) return
        paint.style = Paint.Style.FILL
        paint.color = checkedColor
        // The fill radius grows with progress: with r = 40 and stroke 5, progress 0.5 gives (40 -
        // 2.5) * 0.5 = 18.75.
        canvas.drawCircle(cx, cy, (r - paint.strokeWidth / 2) * progress, paint)
        tick.reset()
        tick.moveTo(cx - r * 0.45f, cy)
        tick.lineTo(cx - r * 0.1f, cy + r * 0.35f)
        tick.lineTo(cx + r * 0.45f, cy - r * 0.3f)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = r / 6
        // The tick fades in with progress, reaching alpha 127 (255 * 0.5) half way.
        paint.color = Color.argb((255 * progress).toInt(), 255, 255, 255)
        canvas.drawPath(tick, paint)
    }
}
