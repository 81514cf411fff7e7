/*
 * A modal, non-cancelable dialog that shows a line of text with either a looping Lottie animation
 * or a static image. Every public show variant first calls Dialog.show, which runs onCreate on
 * first display to fill the view fields. It then switches visibility through isShowView and sets
 * the text. The timed variants start a main-thread coroutine kept in mJob, and both dismiss and
 * window detach cancel it and call h on the text effect and the animation.
 */
package com.ralterix.android.tools.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.ralterix.android.tools.common.LottieResManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.frakbot.jumpingbeans.JumpingBeans

class LoadingDialog(context: Context) : Dialog(context, R.style.CommonDialog) {
    private var loadingTxt: TextView? = null
    private var jumpingBeans: JumpingBeans? = null
    private var mLottieAnimationView: LottieAnimationView? = null
    private var mImageView: ImageView? = null
    /**
     * Only the most recent timer is kept here; each show cancels the one before it.
     */
    private var mJob: Job? = null

    fun show(id: Int, body: String) {
        // super.show() must come first: on the first display it runs onCreate, which assigns
        // loadingTxt and the view fields used below.
        super.show()
        // A timer still pending from an earlier show is dropped, so only this one dismisses.
        mJob?.cancel()
        isShowView(false)
        jumpingBeans?.h()
        mLottieAnimationView?.h()
        mImageView?.setImageResource(id)
        loadingTxt?.text = body
        // Dismisses itself after a fixed delay
        mJob = CoroutineScope(Dispatchers.Main).launch {
            // For example, show(id, "Done") at time 0 closes the dialog at about 2000 ms, unless
            // an earlier dismiss cancels this job.
            delay(2000)
            dismiss()
        }
    }

    fun show(body: String) {
        super.show()
        mJob?.cancel()
        isShowView(true)
        loadingTxt?.text = body
        mLottieAnimationView?.t()
        // loadingTxt!! throws if the layout has no matching text view; an earlier text effect is
        // stopped before the new JumpingBeans replaces it.
        jumpingBeans?.h()
        jumpingBeans = JumpingBeans.i(loadingTxt!!).a().e(500).b()
        // Dismisses itself after a fixed delay
        mJob = CoroutineScope(Dispatchers.Main).launch {
            delay(3000)
            dismiss()
        }
    }


    /**
     * This variant has no timer, so the dialog stays until dismiss is called; setCancelable(false)
     * also keeps the back key from closing it.
     */
    override fun show() {
        super.show()
        mJob?.cancel()
        isShowView(true)
        loadingTxt?.text = context.getText(R.string.loading_txt)
        mLottieAnimationView?.t()
        jumpingBeans?.h()
        jumpingBeans = JumpingBeans.i(loadingTxt!!).a().e(500).b()
    }

    // Shows either the animation (true) or the image (false)
    private fun isShowView(isLoading: Boolean) = run {
        when (isLoading) {
            true -> {
                // The comparison skips reassigning an unchanged visibility, and when the view is
                // null the safe-call assignment does nothing.
                mLottieAnimationView?.visibility.let {
                    if (it != View.VISIBLE) mLottieAnimationView?.visibility = View.VISIBLE
                }
                mImageView?.visibility.let {
                    if (it != View.GONE) mImageView?.visibility = View.GONE
                }
            }

            false -> {
                mLottieAnimationView?.visibility.let {
                    if (it != View.GONE) mLottieAnimationView?.visibility = View.GONE
                }
                mImageView?.visibility.let {
                    if (it != View.VISIBLE) mImageView?.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Cancelling here stops a pending timer, so it cannot call dismiss again later.
        mJob?.cancel()
        jumpingBeans?.h()
        mLottieAnimationView?.h()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = LayoutInflater.from(context).inflate(R.layout.loading_dialog_layout, null)
        setContentView(inflate)
        setCancelable(false)
        inflate.findViewById<CardView>(R.id.dialog_loading_bg)
            .setCardBackgroundColor(Color.argb(102, 0, 0, 0))
        loadingTxt = inflate.findViewById(R.id.loading_dialog_txt)
        mLottieAnimationView = inflate.findViewById(R.id.dialog_loading_animation)
        mImageView = inflate.findViewById(R.id.dialog_loading_txt)
        mLottieAnimationView?.repeatCount = LottieDrawable.INFINITE
        mLottieAnimationView?.setAnimationFromUrl(LottieResManager.getUrlByName("loading.json"))
    }

    /**
     * Cleanup runs here too, so the timer and effects end even when the window goes away without
     * dismiss.
     */
    override fun onDetachedFromWindow() {
        jumpingBeans?.h()
        mLottieAnimationView?.h()
        mJob?.cancel()
        super.onDetachedFromWindow()
    }

}
