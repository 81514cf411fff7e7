/*
 * Hosts either the favorites list or the current-settings list in one screen, chosen by the
 * boolean IS_LIKE extra. Callers open it through Companion.start, which puts that flag into the
 * intent. initView reads the flag back, sets the title and adds the matching fragment to
 * fragment_container.
 */
package com.jallenia.callshow.ui.other.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jallenia.base.base.AdBaseActivity;
import com.jallenia.base.base.BaseViewModel;
import com.jallenia.callshow.R;
import com.jallenia.callshow.databinding.ActivityMyLikeBinding;
import com.jallenia.callshow.ui.tab.mine.ui.CurrentSettingFragment;
import com.jallenia.callshow.ui.tab.mine.ui.MyFavoriteFragment;
import com.gyf.immersionbar.ImmersionBar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 我的喜欢 / 当前设置页面
 */
public final class LikeAndSetActivity extends AdBaseActivity<BaseViewModel<?>, ActivityMyLikeBinding> {
    /**
     * Static entry point; for example, LikeAndSetActivity.Companion.start(context, false) opens
     * the current-settings view.
     */
    public static final Launcher Companion = new Launcher(null);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_like;
    }

    @Override
    protected void initDataObserver() {
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(((ActivityMyLikeBinding) getMDataBinding()).secondView).statusBarDarkFont(true).init();
        findViewById(R.id.iv_back).setOnClickListener(view -> onBackClicked(this, view));
        // Defaults to true, so an intent without the extra shows 我的喜欢.
        if (getIntent().getBooleanExtra("IS_LIKE", true)) {
            ((TextView) findViewById(R.id.tv_title)).setText("我的喜欢");
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, MyFavoriteFragment.Companion.newInstance()).commit();
            // Returning here keeps the current-settings fragment from also being added.
            return;
        }
        ((TextView) findViewById(R.id.tv_title)).setText("当前设置");
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, CurrentSettingFragment.Companion.newInstance()).commit();
    }

    private static final void onBackClicked(LikeAndSetActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    public static final class Launcher {
        public /* synthetic */ Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Starts the activity from the given context with z stored as IS_LIKE; context must not be
         * null.
         */
        public final void start(Context context, boolean z) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, LikeAndSetActivity.class);
            intent.putExtra("IS_LIKE", z);
            context.startActivity(intent);
        }

        private Launcher() {
        }
    }
}
