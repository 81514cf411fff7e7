/*
 * Binds RemoveObstaclesBean items to rows that show an icon, a title and an optional "hot" marker.
 * Every view is looked up with getViewOrNull, so a custom layout passed to the second constructor
 * may leave any of the three views out. Such missing views are skipped.
 */
package com.ralterix.android.tools.netlib;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveObstaclesAdapter extends BaseQuickAdapter<RemoveObstaclesBean, BaseViewHolder> {
    public RemoveObstaclesAdapter(ArrayList<RemoveObstaclesBean> autoExData) {
        // Uses item_remove_obstacles_main as the default row layout.
        this(R.layout.item_remove_obstacles_main, autoExData);
    }

    public RemoveObstaclesAdapter(int layoutResId, ArrayList<RemoveObstaclesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RemoveObstaclesBean item) {
        Intrinsics.checkNotNull(holder, "holder");
        Intrinsics.checkNotNull(item, "item");

        // getViewOrNull returns null instead of failing when the layout lacks an id, which is why
        // each use below is null-checked.
        ImageView main_icon_iv = holder.getViewOrNull(R.id.must_icon_iv);
        TextView main_title_tv = holder.getViewOrNull(R.id.must_title_tv);
        View hot_any = holder.getViewOrNull(R.id.must_hot_any);


        if (main_icon_iv != null) {
            main_icon_iv.setImageResource(item.getIconResId());
        }

        if (main_title_tv != null) {
            main_title_tv.setText(item.getTitle());
        }

        // Visibility is set in both branches because rows are recycled. A row reused from a hot
        // item would otherwise keep showing the marker.
        if (item.isHot()) {
            if (hot_any != null) {
                hot_any.setVisibility(View.VISIBLE);
            }
        } else {
            if (hot_any != null) {
                hot_any.setVisibility(View.GONE);
            }
        }
    }
}
