/*
 * Shows the user's current settings in a three-column grid with two tabs, one for call shows and
 * one for wallpapers. Selecting a tab asks MineViewModel to load that list. Observers on its
 * LiveData refill the single settings list in place and notify the adapter, which was built over
 * that same list in initView. Tapping a cell opens RemoveSettingsActivity with that item. onResume
 * reloads whichever tab is selected, so the grid is refreshed on first show and after returning
 * from that screen.
 */
package com.jallenia.callshow.ui.tab.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jallenia.base.base.BaseLazyFragment;
import com.jallenia.base.data.model.CurrentSettings;
import com.jallenia.base.util.SizeUtil;
import com.jallenia.callshow.R;
import com.jallenia.callshow.databinding.FragmentCurrentSettingBinding;
import com.jallenia.callshow.ui.tab.mine.adapter.CurrentSettingsAdapter;
import com.jallenia.callshow.ui.tab.mine.viewmodel.MineViewModel;
import com.jallenia.callshow.util.PackageUtil;
import com.ralterix.android.tools.common.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * 当前设置
 */
public final class CurrentSettingFragment extends BaseLazyFragment<MineViewModel, FragmentCurrentSettingBinding> {

    /**
     * Static holder for newInstance; the fragment it builds carries an empty arguments Bundle, and
     * nothing here reads any argument.
     */
    public static final Factory Companion = new Factory(null);

    public static CurrentSettingFragment newInstance() {
        return Companion.newInstance();
    }

    /**
     * Backing list shared by reference with the adapter, so observers must clear and refill it in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private List settings;

    /**
     * Assigned only in initView; every use first checks for null and reports the field through
     * Intrinsics.throwUninitializedPropertyAccessException under the name "mAdapter".
     */
    private CurrentSettingsAdapter adapter;

    public static final class Factory {
        /**
         * The marker argument is ignored; this only forwards to the private constructor so the
         * static field can be built.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        private Factory() {
        }

        public final CurrentSettingFragment newInstance() {
            CurrentSettingFragment fragment = new CurrentSettingFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }
    }

    public CurrentSettingFragment() {
        super();
        settings = new ArrayList<>();
    }

    /**
     * Needs the adapter to exist, which is why initView calls it last. The tabs and the grid all
     * route through the static handlers below, passing the fragment explicitly.
     */
    private final void bindClickListeners() {
        final CurrentSettingFragment fragment = CurrentSettingFragment.this;
        getMDataBinding().firstText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onFirstTabClicked(fragment, view);
            }
        });
        getMDataBinding().secondText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onSecondTabClicked(fragment, view);
            }
        });
        BaseQuickAdapter currentAdapter = adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            currentAdapter = null;
        }
        currentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                onSettingItemClick(fragment, baseQuickAdapter, view, i);
            }
        });
    }

    /**
     * A click on the already selected tab returns early, so it triggers no reload. Otherwise it
     * loads call shows and moves the selection from the second tab to the first. In the
     * isLuckCallShow variant it also shows the first indicator (VISIBLE, 0) and hides the second
     * (GONE, 8). Both lookups are null-guarded because getView may be null and a layout may lack
     * those ids.
     */
    private static final void onFirstTabClicked(CurrentSettingFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (it.isSelected()) {
            return;
        }
        this$0.getMViewModel().loadMyCallShows();
        it.setSelected(true);
        this$0.getMDataBinding().secondText.setSelected(false);
        if (PackageUtil.INSTANCE.isLuckCallShow()) {
            View view = this$0.getView();
            View firstIndicator = view != null ? view.findViewById(R.id.first_tab_indicator) : null;
            if (firstIndicator != null) {
                firstIndicator.setVisibility(View.VISIBLE);
            }
            View view2 = this$0.getView();
            View secondIndicator = view2 != null ? view2.findViewById(R.id.second_tab_indicator) : null;
            if (secondIndicator != null) {
                secondIndicator.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Mirror of onFirstTabClicked: it loads wallpapers, selects the second tab, and in the
     * isLuckCallShow variant swaps which indicator is visible.
     */
    private static final void onSecondTabClicked(CurrentSettingFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (it.isSelected()) {
            return;
        }
        this$0.getMViewModel().loadWallpapers();
        it.setSelected(true);
        this$0.getMDataBinding().firstText.setSelected(false);
        if (PackageUtil.INSTANCE.isLuckCallShow()) {
            View view = this$0.getView();
            View firstIndicator = view != null ? view.findViewById(R.id.first_tab_indicator) : null;
            if (firstIndicator != null) {
                firstIndicator.setVisibility(View.GONE);
            }
            View view2 = this$0.getView();
            View secondIndicator = view2 != null ? view2.findViewById(R.id.second_tab_indicator) : null;
            if (secondIndicator != null) {
                secondIndicator.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The position indexes the adapter's data, which is the same settings list the observers fill,
     * so it must match what the grid currently shows. The chosen CurrentSettings object travels to
     * RemoveSettingsActivity under the "currentSettings" extra.
     */
    private static final void onSettingItemClick(CurrentSettingFragment this$0, BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        BaseQuickAdapter currentAdapter = this$0.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            currentAdapter = null;
        }
        CurrentSettings settings = (CurrentSettings) currentAdapter.getData().get(position);
        Intent intent = new Intent(this$0.requireContext(), RemoveSettingsActivity.class);
        intent.putExtra("currentSettings", settings);
        this$0.startActivity(intent);
    }

    /**
     * Returning from background does nothing here; the refresh is left to onResume.
     */
    @Override
    public void appFromBackground() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_current_setting;
    }

    /**
     * Both observers are tied to this fragment's lifecycle and write into the one settings list.
     * Whichever LiveData emits last decides what the grid shows, which is normally the tab just
     * clicked, because only that tab issued a load.
     */
    @Override
    protected void initDataObserver() {
        LiveData myCallShowsLiveData = getMViewModel().getMyCallShowsLiveData();
        final class MyCallShowsUpdater extends Lambda implements Function1 {
            @Override
            public Object invoke(Object object) {
                invoke((List) object);
                return Unit.INSTANCE;
            }

            /**
             * Replaces the contents rather than appending. For example, four call shows followed
             * by a two-item emission leave exactly two cells, and an empty list shows the empty
             * view.
             */
            public final void invoke(List it) {
                settingsOf(CurrentSettingFragment.this).clear();
                List settings = settingsOf(CurrentSettingFragment.this);
                Intrinsics.checkNotNull(it);
                settings.addAll(it);
                RecyclerView.Adapter currentAdapter = adapterOf(CurrentSettingFragment.this);
                if (currentAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    currentAdapter = null;
                }
                currentAdapter.notifyDataSetChanged();
            }

            MyCallShowsUpdater() {
                super(1);
            }
        }
        MyCallShowsUpdater myCallShowsUpdater = new MyCallShowsUpdater();
        // FunctionObserver adapts the local function object to the Observer interface that
        // LiveData.observe expects.
        myCallShowsLiveData.observe(this, new FunctionObserver(myCallShowsUpdater));
        LiveData wallpapersLiveData = getMViewModel().getWallpapersLiveData();
        final class WallpapersUpdater extends Lambda implements Function1 {
            @Override
            public Object invoke(Object object) {
                invoke((List) object);
                return Unit.INSTANCE;
            }

            /**
             * Same replace-and-notify steps as the call-show observer, applied to wallpaper
             * results.
             */
            public final void invoke(List it) {
                settingsOf(CurrentSettingFragment.this).clear();
                List settings = settingsOf(CurrentSettingFragment.this);
                Intrinsics.checkNotNull(it);
                settings.addAll(it);
                RecyclerView.Adapter currentAdapter = adapterOf(CurrentSettingFragment.this);
                if (currentAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    currentAdapter = null;
                }
                currentAdapter.notifyDataSetChanged();
            }

            WallpapersUpdater() {
                super(1);
            }
        }
        WallpapersUpdater wallpapersUpdater = new WallpapersUpdater();
        wallpapersLiveData.observe(this, new FunctionObserver(wallpapersUpdater));
    }

    /**
     * The first tab is marked selected before anything loads, so the first onResume fetches call
     * shows. The adapter must be created before the RecyclerView uses it and before
     * bindClickListeners runs.
     */
    @Override
    protected void initView() {
        getMDataBinding().firstText.setSelected(true);
        adapter = new CurrentSettingsAdapter(settings);
        getMDataBinding().recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        RecyclerView recyclerView = getMDataBinding().recyclerView;
        BaseQuickAdapter currentAdapter = adapter;
        BaseQuickAdapter currentAdapter2 = null;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            currentAdapter = null;
        }
        recyclerView.setAdapter(currentAdapter);
        // Second null check on the same field, needed before configuring the empty view, which
        // appears while the settings list has no items.
        BaseQuickAdapter currentAdapter3 = adapter;
        if (currentAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        } else {
            currentAdapter2 = currentAdapter3;
        }
        currentAdapter2.setEmptyView(R.layout.layout_empty_view);
        // Only the isFortunecallshow variant adds 5 dp gaps between grid cells.
        if (PackageUtil.INSTANCE.isFortunecallshow()) {
            getMDataBinding().recyclerView.addItemDecoration(new GridDividerItemDecoration(SizeUtil.INSTANCE.dp2px(5.0f)));
        }
        bindClickListeners();
    }

    /**
     * Left empty because loading is driven by onResume and the tab clicks.
     */
    @Override
    public void lazyLoadData() {
    }

    /**
     * Picks the load from the first tab's selected state, so a fragment resumed on the wallpaper
     * tab reloads wallpapers instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getMDataBinding().firstText.isSelected()) {
            getMViewModel().loadMyCallShows();
        } else {
            getMViewModel().loadWallpapers();
        }
    }

    /**
     * Static accessors that let the local observer classes in initDataObserver reach the private
     * list and adapter.
     */
    public static final List settingsOf(CurrentSettingFragment fragment) {
        return fragment.settings;
    }

    public static final CurrentSettingsAdapter adapterOf(CurrentSettingFragment fragment) {
        return fragment.adapter;
    }
}
