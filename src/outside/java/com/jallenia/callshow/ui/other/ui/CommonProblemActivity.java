/*
 * Shows a common-problems screen with three tabs (来电秀, 壁纸, 铃声) over a ViewPager2. initVar fills
 * the parallel title and fragment lists. initView sets up the bar, the title and the back button,
 * then setupViewPager hands the fragments to a FragmentStateAdapter. A TabLayoutMediator then
 * labels each tab with the title at the same index. Each tab page is a plain empty Fragment.
 */
package com.jallenia.callshow.ui.other.ui;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.jallenia.base.base.AdBaseActivity;
import com.jallenia.base.base.BaseViewModel;
import com.jallenia.callshow.R;
import com.jallenia.callshow.databinding.ActivityCommonProblemBinding;
import com.jallenia.callshow.util.PackageUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import unnamed.ListUtils;
import unnamed.ParamValidator;

/**
 * 常见问题页面
 */
public final class CommonProblemActivity extends AdBaseActivity<BaseViewModel<?>, ActivityCommonProblemBinding> {

    /**
     * Titles by tab position; must have as many entries as tabFragments, since bindTabTitle
     * indexes it with the pager position.
     */
    private List tabTitles;
    private List tabFragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_problem;
    }

    @Override
    protected void initDataObserver() {
    }

    @Override
    protected void initVar() {
        this.tabTitles = ListUtils.listOf(new String[]{"来电秀", "壁纸", "铃声"});
        // Built once here; createFragment makes a new instance of each one's class.
        this.tabFragments = ListUtils.listOf(new Fragment[]{new Fragment(), new Fragment(), new Fragment()});
    }

    @Override
    protected void initView() {
        PackageUtil packageUtil = PackageUtil.INSTANCE;
        if (packageUtil.isFortunecallshow()) {
            ImmersionBar.with(this).e0(true).m0(((ActivityCommonProblemBinding) getMDataBinding()).divider).F();
        } else {
            ImmersionBar.with(this).m0(((ActivityCommonProblemBinding) getMDataBinding()).divider).F();
        }
        ((TextView) findViewById(R.id.tv_title)).setText("常见问题");
        findViewById(R.id.iv_back).setOnClickListener(view -> onBackClicked(this, view));
        // Needs tabFragments and tabTitles already set by initVar, because the adapter and the
        // mediator read them.
        setupViewPager();
    }

    private static final void onBackClicked(CommonProblemActivity this$0, View view) {
        ParamValidator.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    private final void setupViewPager() {
        FragmentStateAdapter fragmentStateAdapter = new FragmentStateAdapter(this) {

            @Override
            public Fragment createFragment(int i) {
                // Position i runs from 0 to getItemCount() - 1, so 0..2 here.
                try {
                    return ((Fragment) CommonProblemActivity.this.tabFragments.get(i)).getClass().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public int getItemCount() {
                return CommonProblemActivity.this.tabFragments.size();
            }
        };
        ((ActivityCommonProblemBinding) getMDataBinding()).viewPager.setAdapter(fragmentStateAdapter);
        // attach must come after setAdapter above, because TabLayoutMediator requires the pager to
        // have an adapter when it attaches.
        new TabLayoutMediator(((ActivityCommonProblemBinding) getMDataBinding()).tabLayout, ((ActivityCommonProblemBinding) getMDataBinding()).viewPager, (tab, i) -> bindTabTitle(this, tab, i)).attach();
    }

    private static final void bindTabTitle(CommonProblemActivity this$0, TabLayout.Tab tab, int i) {
        tab.setText((CharSequence) this$0.tabTitles.get(i));
    }
}
