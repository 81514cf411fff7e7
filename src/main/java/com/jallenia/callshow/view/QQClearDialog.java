/*
 * A base dialog fragment that shows a full-screen, transparent window and closes on the back key
 * when cancelable. Every show path sets showing, and every dismiss path clears it and tolerates
 * state loss. The layout comes from the constructor's resource id. onViewCreated then makes the
 * status bar transparent, runs the optional viewBinder and finally the setupView hook, which
 * subclasses override to wire their views. onStart sizes the window to the whole screen and pads
 * its bottom for the navigation bar.
 */
package com.jallenia.callshow.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jallenia.callshow.R;
import com.jallenia.callshow.util.NavigationBarUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.Field;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

/**
 * Dialog基类
 */
public class QQClearDialog extends DialogFragment {

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);

    private Function2 viewBinder;
    private boolean animated;

    /**
     * True after any show call until a dismiss call.
     */
    private boolean showing;
    private int layoutRes = 0;
    private View rootView;
    public QQClearDialog() {
        animated = true;
    }

    /**
     * Adds itself through its own transaction instead of calling super.show. The two reflected
     * flags are set as the framework's show would set them, so a dialog that was dismissed earlier
     * can be shown again; if reflection fails, only a stack trace is printed and the show still
     * proceeds.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        showing = true;
        try {
            // 重置 mDismissed 标志
            Field dismissedField = DialogFragment.class.getDeclaredField("mDismissed");
            dismissedField.setAccessible(true);
            dismissedField.set(this, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            // 重置 mShownByMe 标志
            Field shownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMeField.setAccessible(true);
            shownByMeField.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction transaction = manager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction(...)");
        transaction.add(this, tag);
        // Committing with state loss allowed avoids the exception thrown when showing after the
        // host has saved its state.
        transaction.commitAllowingStateLoss();
    }

    public QQClearDialog(int layoutRes) {
        // Passing the layout to the base fragment lets super.onCreateView inflate it; the manual
        // inflation below only runs when that returns null.
        super(layoutRes);
        animated = true;
        this.layoutRes = layoutRes;
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        Intrinsics.checkNotNullParameter(transaction, "transaction");
        showing = true;
        return super.show(transaction, tag);
    }

    @Override
    public void dismiss() {
        showing = false;
        // Routed through the state-loss variant so that dismissing after the host saved its state
        // does not throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        showing = false;
        super.dismissAllowingStateLoss();
    }

    /**
     * 设置 Dialog 视图
     */
    public void setupView(View viewLayout) {
        Intrinsics.checkNotNullParameter(viewLayout, "viewLayout");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NO_TITLE, R.style.BaseDialogStyle);
    }

    //setOnKeyListener，点击物理返回键回调
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(dialog, "onCreateDialog(...)");
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                Intrinsics.checkNotNullParameter(event, "event");
                // Back closes the dialog only when it is cancelable, and the event is consumed.
                // Any other key, or back on a non-cancelable dialog, returns false and falls
                // through to the dialog's default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && isCancelable()) { //如果点击物理返回键的回调
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Stored because onViewCreated passes this same view to viewBinder and setupView.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null && layoutRes != 0) {
            rootView = inflater.inflate(layoutRes, container, false);
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        Window window = null;
        if (dialog != null) {
            window = dialog.getWindow();
        }
        if (window != null) {
            /**
             *  底部留出导航栏高度的间距
             */
            int navigationBarHeight = NavigationBarUtils.getNavigationBarHeightIfRoom(getContext());
            // Bottom padding of whatever height NavigationBarUtils returns keeps the content above
            // the navigation bar, while the window itself still fills the screen.
            window.getDecorView().setPadding(0, 0, 0, navigationBarHeight);
            // A color of 0 is fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.TOP;
            // Both constructors set animated to true, so the window always uses the input-method
            // animation unless that flag changes.
            attributes.windowAnimations = animated ? android.R.style.Animation_InputMethod : -1;
            window.setAttributes(attributes);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // set status bar color
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(android.R.color.transparent)
                .init();
        // When a binder is set, it receives the root view and this dialog before setupView runs,
        // so subclass setup sees views that are already bound.
        if (viewBinder != null) {
            Intrinsics.checkNotNull(rootView);
            viewBinder.invoke(rootView, this);
        }
        // Throws when neither the base fragment nor the fallback inflation produced a view.
        Intrinsics.checkNotNull(rootView);
        setupView(rootView);
    }

    @Override
    public void showNow(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        // Marked before super.showNow, which adds the fragment and executes the transaction
        // immediately.
        showing = true;
        super.showNow(manager, tag);
    }
}
