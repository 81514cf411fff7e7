/*
 * Shows video covers with an optional checkbox per row. A box is checked when the caller's
 * selection set holds a VideoBean with the same id.
 */
package com.jallenia.callshow.ui.tab.mine.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallenia.base.data.bean.VideoBean;
import com.jallenia.base.util.ViewUtil;
import com.jallenia.callshow.R;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HistorySettingAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {
    private boolean checkable;
    /**
     * This field is kept by reference, not copied, so changes the caller makes show up the next
     * time rows are bound.
     */
    private HashSet willDelEntities;

    public HistorySettingAdapter(List datas, boolean checkable, HashSet willDelEntitySet) {
        super(R.layout.H0, datas);
        Intrinsics.checkNotNullParameter(datas, "datas");
        Intrinsics.checkNotNullParameter(willDelEntitySet, "willDelEntitySet");
        this.checkable = checkable;
        this.willDelEntities = willDelEntitySet;
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ImageView ivBackGround = holder.getView(R.id.t0);
        CheckBox checkBox = holder.getView(R.id.i);
        ViewUtil.INSTANCE.showIf(checkBox, checkable);
        // The box is reset first because holders are reused; without it, a recycled row could stay
        // checked.
        checkBox.setChecked(false);
        // Matching is by getId over the whole set, so a copy with an equal id also checks the box.
        // An empty set leaves every box unchecked.
        Iterator iterator = willDelEntities.iterator();
        while (iterator.hasNext()) {
            VideoBean video = (VideoBean) iterator.next();
            if (Intrinsics.areEqual(video.getId(), item.getId())) {
                checkBox.setChecked(true);
            }
        }
        Glide.with(getContext()).load(item.getCoverImgUrl()).into(ivBackGround);
    }

    /// 设置是否可编辑
    public final void setCheckable(boolean checkable) {
        // This only stores the flag. Rows already on screen keep their checkbox visibility until
        // they are bound again, for example after notifyDataSetChanged.
        this.checkable = checkable;
    }
}
