/*
 * Collects feedback text and a contact entry, and sends them through
 * FeedbackViewModel.submitFeedback when submit is tapped. A text watcher keeps an "n/500" counter
 * in step with the content field and enables submit once the field has text. The view model's
 * result LiveData is observed through FunctionObserver. When it emits, SubmitSuccessHandler shows
 * "提交成功" and closes the screen. Back and cancel both just finish the activity.
 */
package com.jallenia.callshow.ui.other.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.jallenia.base.base.AdBaseActivity;
import com.jallenia.callshow.R;
import com.jallenia.callshow.databinding.ActivityFeedbackBinding;
import com.jallenia.callshow.ui.other.viewmodel.FeedbackViewModel;
import com.jallenia.callshow.util.PackageUtil;
import com.gyf.immersionbar.ImmersionBar;

import unnamed.LambdaBase;
import unnamed.ParamValidator;
import unnamed.SingleArgFunction;
import unnamed.ToastHelper;
import unnamed.UnitResult;

/**
 * 我要反馈
 */
public final class FeedbackActivity extends AdBaseActivity<FeedbackViewModel, ActivityFeedbackBinding> {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initDataObserver() {
        ((ActivityFeedbackBinding)getMDataBinding()).contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Length of the whole current content; typing "你好" gives 2, so the counter reads
                // "2/500".
                long l = String.valueOf(s).length();
                ((ActivityFeedbackBinding)getMDataBinding()).countText.setText(l + "/500");
                // Enabled while there is text, and disabled again when it is cleared.
                ((ActivityFeedbackBinding)getMDataBinding()).submitButton.setEnabled(l > 0);
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // Wraps the handler so each value posted to the result LiveData, while this activity is at
        // least started, reaches SubmitSuccessHandler.invoke.
        getMViewModel().getResultLiveData().observe(this, new FunctionObserver(new SubmitSuccessHandler()));
    }


    /**
     * Callback for the submit result; the generic invoke casts its argument to Boolean and returns
     * UnitResult.INSTANCE as its value.
     */
    private final class SubmitSuccessHandler extends LambdaBase implements SingleArgFunction {
        SubmitSuccessHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((Boolean) obj);
            return UnitResult.INSTANCE;
        }

        /**
         * Runs for every emitted value and never reads the Boolean itself, so true and false both
         * toast and finish.
         */
        public final void invoke(Boolean bool) {
            ToastHelper.show("提交成功");
            finish();
        }
    }

    @Override
    protected void initView() {
        if (!PackageUtil.INSTANCE.isXCallShow() && !PackageUtil.INSTANCE.isFortunecallshow() && !PackageUtil.INSTANCE.isLuckCallShow()) {
            ImmersionBar.with(this).l0(R.id.status_bar_view).F();
        } else {
            ImmersionBar.with(this).l0(R.id.status_bar_view).e0(true).F();
        }

        // The title depends on the running package name: com.jallenia.callshow gets "我要反馈", and every
        // other package gets "问题反馈", since the two remaining branches give the same text.
        String string = ParamValidator.areEqual(getPackageName(), "com.jallenia.callshow") ? "我要反馈" : ParamValidator.areEqual(getPackageName(), "com.csxx.coolcallshow") ? "问题反馈" : "问题反馈";
        ((TextView) findViewById(R.id.tv_title)).setText(string);
        initListener();
    }

    private void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(view -> onBackClicked(this, view));
        ((ActivityFeedbackBinding)getMDataBinding()).submitButton.setOnClickListener(view -> onSubmitClicked(this, view));
        ((ActivityFeedbackBinding)getMDataBinding()).cancelButton.setOnClickListener(view -> onCancelClicked(this, view));
    }

    private static final void onBackClicked(FeedbackActivity this$0, View view) {
        ParamValidator.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    private static final void onSubmitClicked(FeedbackActivity this$0, View view) {
        ParamValidator.checkNotNullParameter(this$0, "this$0");
        // Both texts are passed as typed, with no trimming or length check in this method.
        String feedbackContent = ((ActivityFeedbackBinding)this$0.getMDataBinding()).contentInput.getText().toString();
        String contact = ((ActivityFeedbackBinding)this$0.getMDataBinding()).contactInput.getText().toString();
        this$0.getMViewModel().submitFeedback(feedbackContent, contact);
    }

    private static final void onCancelClicked(FeedbackActivity this$0, View view) {
        ParamValidator.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }
}
