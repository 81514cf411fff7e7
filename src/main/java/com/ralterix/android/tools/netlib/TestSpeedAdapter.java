/*
 * Binds TestSpeedModel items to rows that show an icon, a name and a speed. The layout is chosen
 * by the caller, or defaults through the mask constructor. Each view is looked up with
 * getViewOrNull, so layouts without some of these ids are allowed.
 */
package com.ralterix.android.tools.netlib;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TestSpeedAdapter extends BaseQuickAdapter<TestSpeedModel, BaseViewHolder> {
    /**
     * When bit value 2 is set in mask, item_test_speed replaces layoutResId; for example, mask 2
     * ignores the passed layout and mask 0 keeps it.
     */
    public TestSpeedAdapter(List data, int layoutResId, int mask, DefaultConstructorMarker defaultsMarker) {
        this(data, (mask & 2) != 0 ? R.layout.item_test_speed : layoutResId);
    }

    public TestSpeedAdapter(List<TestSpeedModel> data, int layoutResId) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TestSpeedModel item) {
        Intrinsics.checkNotNull(holder, "holder");
        Intrinsics.checkNotNull(item, "item");

        // Any of the three views may be missing from the layout; each setter below runs only for
        // views that exist.
        ImageView must_icon_iv = holder.getViewOrNull(R.id.must_icon_iv);
        TextView must_name_tv = holder.getViewOrNull(R.id.must_name_tv);
        TextView must_speed_tv = holder.getViewOrNull(R.id.must_speed_tv);

        if (must_icon_iv != null) {
            must_icon_iv.setImageResource(item.getIcon());
        }

        if (must_name_tv != null) {
            must_name_tv.setText(item.getName());
        }

        if (must_speed_tv != null) {
            must_speed_tv.setText(item.getSpeed());
        }
    }
}
