/*
 * Shows VideoBean rows, each with its cover image loaded by Glide and its title text. The list
 * passed to the constructor becomes the adapter's data.
 */
package com.jallenia.callshow.ui.tab.classify.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallenia.base.data.bean.VideoBean;
import com.jallenia.callshow.R;

import java.util.List;

import com.chad.library.adapter.base.module.LoadMoreModule;
import kotlin.jvm.internal.Intrinsics;

/**
 * @desc 视频流
 */
public final class VideoFlowAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> implements LoadMoreModule {
    public VideoFlowAdapter(List<VideoBean> datas) {
        super(R.layout.L, datas);
        Intrinsics.checkNotNullParameter(datas, "datas");
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ImageView ivBackGround = holder.getView(R.id.t0);

        Glide.with(getContext()).load(item.getCoverImgUrl()).into(ivBackGround);
        TextView tvTitle = holder.getView(R.id.N4);
        // The title is set on every bind, which overwrites whatever a reused holder showed before.
        tvTitle.setText(item.getTitle());


    }
}
