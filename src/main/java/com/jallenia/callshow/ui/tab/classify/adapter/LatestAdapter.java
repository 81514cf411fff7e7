/*
 * Binds each VideoBean to an R.layout.C0 row by loading its cover image URL into the row's
 * ImageView with Glide. The adapter starts with no data, so items must be supplied later through
 * the BaseQuickAdapter list methods.
 */
package com.jallenia.callshow.ui.tab.classify.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallenia.base.data.bean.VideoBean;
import com.jallenia.callshow.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * @desc 最新
 */
public final class LatestAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {
    public LatestAdapter() {
        super(R.layout.C0, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ImageView ivBackGround = holder.getView(R.id.t0);


        Glide.with(getContext()).load(item.getCoverImgUrl()).into(ivBackGround);
    }
}
