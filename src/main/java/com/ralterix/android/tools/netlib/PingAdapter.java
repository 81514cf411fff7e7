/*
 * Shows each NetWorkPingBean as a labelled bar. The label and bar height follow the delay, both
 * capped at 80 units.
 */
package com.ralterix.android.tools.netlib;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.tools.common.NetWorkPingBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PingAdapter extends BaseQuickAdapter<NetWorkPingBean, BaseViewHolder> {

    public PingAdapter(List<NetWorkPingBean> data) {
        super(R.layout.item_ping, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NetWorkPingBean item) {
        Intrinsics.checkNotNull(holder, "holder");
        Intrinsics.checkNotNull(item, "item");
        final long delay = item.getNetDelay();

        TextView data = holder.getView(R.id.tv_item_ping);
        // Delays above 80 show "80+"; exactly 80 still shows "80".
        data.setText(delay > 80 ? "80+" : String.valueOf(delay));

        final View view = holder.getView(R.id.vi_item_ping);
        final int hig = (int) getContext().getResources().getDimension(R.dimen.ping_item_hig);
        // per is whole pixels per delay unit, with the remainder dropped. With hig 200, per is 2,
        // so a delay of 30 gives 60px and 120 gives 160px, not 200. Any hig below 80 makes per 0
        // and every bar zero height.
        final int per = hig / 80;
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = delay >= 80 ? 80 * per : (int) (delay * per);

        view.setLayoutParams(layoutParams);
    }
}
