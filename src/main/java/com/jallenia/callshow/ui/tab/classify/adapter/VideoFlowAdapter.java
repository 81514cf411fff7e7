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

import unnamed.CardItem;
import unnamed.ParamValidator;

/**
 * @desc 视频流
 */
public final class VideoFlowAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> implements CardItem {
    public VideoFlowAdapter(List datas) {
        super(R.layout.L, datas);
        ParamValidator.checkParameter(datas, "datas");
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoBean item) {
        ParamValidator.checkParameter(holder, "holder");
        ParamValidator.checkParameter(item, "item");
        ImageView ivBackGround = (ImageView) holder.getView(R.id.t0);

        Glide.with(getContext()).load(item.getCoverImgUrl()).into(ivBackGround);
        TextView tvTitle = (TextView) holder.getView(R.id.N4);
        // The title is set on every bind, which overwrites whatever a reused holder showed before.
        tvTitle.setText(item.getTitle());


    }
}
