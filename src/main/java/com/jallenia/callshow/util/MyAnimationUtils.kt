/*
 * Starts property animations on views with ObjectAnimator: a fade-in, a short horizontal shake, a
 * spin, a pulse, a swing and several slides, most of them looping forever. alphaAnimation, rotate
 * and scaleAnimation record their AnimatorSet in aniMaps by view, and removeAnimation and
 * removeAllAnimation cancel through that map. The other methods keep no reference, so their
 * animations run until the view or its animators are stopped elsewhere. aniMaps is a plain HashMap
 * with no locking, so all calls need to come from one thread.
 */
package com.jallenia.callshow.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Animations started by alphaAnimation, rotate and scaleAnimation are kept here by view so they
 * can be cancelled later. Each view holds at most one entry, and a later call for the same view
 * cancels the earlier set it replaces.
 */
object MyAnimationUtils {
    /**
     * Holds each view strongly until removeAnimation or removeAllAnimation drops its entry.
     */
    private  val aniMaps = HashMap<View,AnimatorSet>()
    /**
     * 渐变
     */
    fun alphaAnimation(view: View){
        var animatorSet = AnimatorSet()
        // Fades from 0 to 1 in 500 ms; with the default RESTART mode each cycle jumps back to
        // transparent, so the view fades in again and again rather than pulsing.
        val animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        animator.duration = 500 //动画的执行时间
        animator.repeatCount = ValueAnimator.INFINITE//-1循环
        animatorSet.play(animator)
        animatorSet.start()
        // put returns the set already stored for this view, if any, and that old set is cancelled
        // only after the new one has started.
        aniMaps.put(view, animatorSet)?.cancel()
    }

    /**
     * 抖动
     */
    fun jitter(view: View){
        // Moves 50 px left, back, 50 px right and back within 200 ms; repeatCount 2 gives three
        // passes, 600 ms in all.
        val  animator = ObjectAnimator.ofFloat(view, "translationX", 0f, -50f,0f,50f,0f)
        animator.duration = 200
        animator.repeatCount = 2
        animator.interpolator = LinearInterpolator()
        animator.repeatMode = ValueAnimator.RESTART
        animator.start()

    }

    fun removeAllAnimation(){
        // Entries are only cancelled inside the loop and the map is cleared after it, since
        // removing keys while iterating would throw ConcurrentModificationException.
        for(key in aniMaps.keys){
            aniMaps[key]?.cancel()
            // clearAnimation stops only legacy view Animations; the property animators are stopped
            // by the cancel above.
            key.clearAnimation()
        }

        aniMaps.clear()
    }

    fun removeAnimation(view: View){
        if(aniMaps[view] !=null){
            aniMaps[view]?.cancel()
            view.clearAnimation()
            aniMaps.remove(view)
        }

    }

    /**
     * 旋转
     */
    fun rotate(view: View,duration:Long = 3000){
        var animatorSet = AnimatorSet()
        // One full turn per duration, linear so the speed stays constant; the default is 3000 ms
        // per turn.
        val animator = ObjectAnimator.ofFloat(view,"rotation", 0f,360f)
        animator.duration = duration //动画的执行时间
        animator.repeatCount = ValueAnimator.INFINITE
        animator.interpolator = LinearInterpolator()
        animator.addListener(object: Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {

            }

            // The infinite repeat never ends by itself, so this runs once the animator is
            // cancelled or ended; it then sets the duration to 0 and reverses to move the view
            // back toward its start rotation, and the zero-duration check keeps the end of that
            // reverse from doing it again.
            override fun onAnimationEnd(animation: Animator) {
                if (animator.duration != 0L){
                    animator.duration = 0
                    animator.reverse()
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        animatorSet.play(animator)
        animatorSet.start()
        aniMaps.put(view, animatorSet)?.cancel()

    }

    /**
     * 缩放
     */
    fun scaleAnimation(view: View){
        var animatorSet = AnimatorSet()
        // Scales from 1 to 1.2 and back to 1 each second, on both axes.
        val animatorW = ObjectAnimator.ofFloat(view, "scaleX", 1f,1.2f,1f)
        val animatorH = ObjectAnimator.ofFloat(view, "scaleY", 1f,1.2f,1f)
        animatorW.duration = 1000
        animatorH.duration = 1000
        animatorW.repeatCount = ValueAnimator.INFINITE
        animatorH.repeatCount = ValueAnimator.INFINITE

        animatorSet.playTogether(animatorW,animatorH)
        animatorSet.start()
        aniMaps.put(view, animatorSet)?.cancel()

    }

    /**
     * 左右摇摆
     */
    fun smartLot(view: View?, startDelay: Int){
        var animatorSet = AnimatorSet()
        // Swings from -15° through 0 to 15° and back each second, about the view's pivot.
        val animator = ObjectAnimator.ofFloat(view,"rotation", -15f,0f,15f,0f,-15f)
        animator.duration = 1000 //动画的执行时间
        // The delay applies only to the first cycle; repeats follow without it.
        animator.startDelay = startDelay.toLong()
        animator.repeatCount = ValueAnimator.INFINITE
        animatorSet.play(animator)
        animatorSet.start()

    }


    /***
     * 平移下载
     */
    fun translationXDownload(view: View?,width:Float?){
        var animatorSet = AnimatorSet()
        // A null width throws NullPointerException here before anything starts; otherwise the view
        // slides from 0 to width pixels over 2000 ms, then jumps back.
        val animator = ObjectAnimator.ofFloat(view, "translationX", 0f, width!!)
        animator.duration = 2000 //动画的执行时间
        animator.repeatCount = ValueAnimator.INFINITE
        animatorSet.play(animator)
        animatorSet.start()

    }

    fun translationY(
        view: View,
        y1: Float = - 10f,
        y2: Float = 10f
    ){
        var animatorSet = AnimatorSet()
        // With the defaults the view rises 10 px, returns, drops 10 px and returns over 3000 ms.
        val animator = ObjectAnimator.ofFloat(view, "translationY", 0f, y1, 0f,y2,0f)
        animator.duration = 3000 //动画的执行时间
        animator.repeatCount = ValueAnimator.INFINITE
        animatorSet.play(animator)
        animatorSet.start()
    }

    /***
     * 上下浮动
     */
    fun translationYsuspension(view: View?){
        var animatorSet = AnimatorSet()
        // Drifts 2 px up and down around its place every 2000 ms.
        val animator = ObjectAnimator.ofFloat(view, "translationY", 0f, -2f, 0f,2f,0f)
        animator.duration = 2000 //动画的执行时间
        animator.repeatCount = ValueAnimator.INFINITE
        animatorSet.play(animator)
        animatorSet.start()

    }


}
