/*
 * A full-screen dialog offering a membership upgrade, with a pulsing confirm button. A click
 * reports TRUE for the confirm button and FALSE for the cancel button through the callback given
 * to setGrantCallback. Clicks before that callback is set are ignored, and neither click closes
 * the dialog, so the callback has to dismiss it. The dialog is not cancelable, so the back-key
 * handling inherited from QQClearDialog never closes it, and its task scope is cancelled when the
 * fragment is destroyed.
 */
package com.jallenia.callshow.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.jallenia.callshow.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * 引导到会员界面
 */
public final class MemberBenefitsDialog extends QQClearDialog {

    private Activity activity;
    private Function1<? super Boolean, Unit> grantCallback;
    private boolean animating = true;
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();
    private AnimatorSet pulse;

    /**
     * Leaves activity null, and setupView then returns before wiring anything, so an instance
     * built this way shows the layout with no click handling.
     */
    public MemberBenefitsDialog() {
    }

    public MemberBenefitsDialog(Activity activity) {
        super(R.layout.dialog_member_benefits);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    // 按钮循环缩放的呼吸动画
    private void startPulse(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Each axis goes 1 to 1.1 and back within 1000 ms and repeats forever; both axes play
        // together so the button scales uniformly.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f);
        scaleX.setDuration(1000);
        scaleY.setDuration(1000);
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.start();
        pulse = animatorSet;
    }

    private static final void onYesClick(MemberBenefitsDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Function1<? super Boolean, Unit> callback = dialog.grantCallback;
        if (callback != null) {
            callback.invoke(Boolean.TRUE);
        }
    }

    private static final void onNoClick(MemberBenefitsDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Function1<? super Boolean, Unit> callback = dialog.grantCallback;
        if (callback != null) {
            callback.invoke(Boolean.FALSE);
        }
    }

    @Override
    public void setupView(View viewLayout) {
        Intrinsics.checkNotNullParameter(viewLayout, "viewLayout");
        super.setupView(viewLayout);
        if (this.activity == null) return;
        // Set before the listeners so that the back key and outside touches cannot close the
        // dialog.
        setCancelable(false);
        View openMemberView = viewLayout.findViewById(R.id.btn_open_member);
        TextView noTextView = viewLayout.findViewById(R.id.tv_cancel);
        Intrinsics.checkNotNull(openMemberView);
        startPulse(openMemberView);
        // The lambdas capture this dialog, so the callback read at click time is whichever one was
        // set most recently.
        openMemberView.setOnClickListener(view -> MemberBenefitsDialog.onYesClick(this, view));
        noTextView.setOnClickListener(view -> MemberBenefitsDialog.onNoClick(this, view));
    }

    public final void setGrantCallback(Function1<? super Boolean, Unit> onGranted) {
        Intrinsics.checkNotNullParameter(onGranted, "onGranted");
        this.grantCallback = onGranted;
    }

    @Override
    public void onDestroy() {
        // Cancels the scope before the framework tears the fragment down, so work started in it
        // does not outlive the dialog.
        CoroutineScopeKt.cancel(scope, null);
        // The endless pulse stops with the dialog.
        if (pulse != null) pulse.cancel();
        super.onDestroy();
    }
}
