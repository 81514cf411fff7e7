/*
 * Does the same job as the ping bar list, using the item_ping_roundness layout and
 * ping_item_hig_roundness as the full bar height. Each NetWorkPingBean's delay sets both its text
 * and bar height, capped at 80 units.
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

public final class PingRoundnessAdapter extends BaseQuickAdapter<NetWorkPingBean, BaseViewHolder> {

    public PingRoundnessAdapter(List<NetWorkPingBean> data) {
        super(R.layout.item_ping_roundness, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NetWorkPingBean item) {
        Intrinsics.checkNotNull(holder, "holder");
        Intrinsics.checkNotNull(item, "item");

        final long delay = item.getNetDelay();

        TextView data = holder.getView(R.id.tv_item_ping);
        // Delays above 80 show "80+", while 80 itself shows "80".
        data.setText(delay > 80 ? "80+" : String.valueOf(delay));

        final View view = holder.getView(R.id.vi_item_ping);

        final int hig = (int) getContext().getResources().getDimension(R.dimen.ping_item_hig_roundness);
        // Integer division drops the remainder. With a height of 100, per is 1, so a full bar is
        // 80px and a delay of 50 gives 50px; any height under 80 gives per 0 and flat bars.
        final int per = hig / 80;

        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = delay >= 80 ? 80 * per : (int) (delay * per);
        view.setLayoutParams(layoutParams);
    }
}
