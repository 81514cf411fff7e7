/*
 * Binds favorite videos to rows showing the cover image through Glide and the like count. The list
 * given to the constructor is the adapter's data.
 */
package com.jallenia.callshow.ui.tab.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallenia.base.data.bean.VideoBean;
import com.jallenia.base.util.CommonUtil;
import com.jallenia.callshow.R;

import java.util.List;

import com.chad.library.adapter.base.module.LoadMoreModule;
import kotlin.jvm.internal.Intrinsics;

/**
 * @desc 我的收藏
 */
public final class MyFavoriteAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> implements LoadMoreModule {


    public MyFavoriteAdapter(List datas) {
        super(R.layout.I0, datas);
        Intrinsics.checkNotNullParameter(datas, "datas");
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ImageView ivBackGround = holder.getView(R.id.t0);
        Glide.with(getContext()).load(item.getCoverImgUrl()).into(ivBackGround);
        // The like count is shown through CommonUtil.getUnitNum rather than raw. Setting it on
        // every bind overwrites any value left in a reused row.
        holder.setText(R.id.X3, CommonUtil.INSTANCE.getUnitNum(item.getLikeNum()));
    }
}
