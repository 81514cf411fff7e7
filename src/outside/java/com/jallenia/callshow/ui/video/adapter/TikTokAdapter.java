/*
 * Binds VideoBean items into video rows. Each bound row queues its video URL with PreloadManager
 * under its layout position, and the task for that URL is removed when the row detaches. Binding
 * fills in the title, the cover image through Glide, the like state and like count, and an
 * optional heat banner, then hides every id listed in hiddenViewIds.
 */
package com.jallenia.callshow.ui.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallenia.base.data.bean.VideoBean;
import com.jallenia.base.util.CommonUtil;
import com.jallenia.callshow.R;
import com.jallenia.callshow.util.cache.PreloadManager;
import com.jallenia.callshow.view.video.TikTokView;
import com.like.LikeButton;

import java.util.List;

import unnamed.LikeStateListener;
import kotlin.jvm.internal.Intrinsics;

public final class TikTokAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    public interface LikeListener {
    }

    public final void setMylikeListener(LikeListener likeListener) {

    }

    public final LikeListener getLikeListener() {
        // Always returns null, so the like callbacks below look up the listener but have nothing
        // to invoke.
        return null;
    }

    /**
     * Read by layout position in onViewDetachedFromWindow, so its order must match the rows the
     * adapter binds.
     */
    private List videos;

    /**
     * View ids held as boxed Numbers; each one is hidden on every bound row.
     */
    private List hiddenViewIds;

    @Override
    protected void convert(BaseViewHolder holder, VideoBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ImageView previewImage = (ImageView) ((TikTokView) holder.getView(R.id.tiktok_view)).findViewById(R.id.cover_image);
        int position = holder.getLayoutPosition();
        PreloadManager.getInstance(getContext()).addPreloadTask(item.getVideoUrl(), position);
        holder.setText(R.id.title_text, item.getTitle());
        Glide.with(getContext()).load(item.getCoverImgUrl()).into(previewImage);
        // Tagging the row view with its holder lets code that has only the view reach back to the
        // holder.
        holder.itemView.setTag(holder);

        List labels = item.getLabels();
        // The labels view is hidden when labels are null or empty and shown otherwise.
        holder.setGone(R.id.labels_view, labels != null ? labels.isEmpty() : true);
        LikeButton likeButton = (LikeButton) holder.getView(R.id.like_button);
        // Rows are recycled, so the like state is reset from the item on every bind.
        likeButton.setLiked(item.isLike());
        likeButton.setOnLikeListener(new LikeStateListener() {
            @Override
            public void onLiked(LikeButton likeButton) {
                Intrinsics.checkNotNullParameter(likeButton, "likeButton");
                getLikeListener();

            }

            @Override
            public void onUnliked(LikeButton likeButton) {
                Intrinsics.checkNotNullParameter(likeButton, "likeButton");
                getLikeListener();
            }
        });
        ((TextView) holder.getView(R.id.like_num_text)).setText(CommonUtil.INSTANCE.getUnitNum(item.getLikeNum()));
        View heatLayout = (LinearLayout) holder.getView(R.id.heat_layout);
        // The banner is hidden first so a recycled row does not keep an earlier video's banner.
        // With a heat value of 0 it stays hidden; with any positive value it shows the ranking and
        // the unit-formatted play count.
        heatLayout.setVisibility(View.GONE);
        if (item.getHeatValue() > 0) {
            heatLayout.setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.heat_ranking_text)).setText("今日最热来电秀No." + item.getHeatValueRanking());
            ((TextView) holder.getView(R.id.play_count_text)).setText("今日播放" + CommonUtil.INSTANCE.getUnitNum(item.getHeatValue()));
        }
        // Runs after all other visibility changes, so an id in this list stays hidden even if an
        // earlier step made it visible.
        for (Object hiddenViewId : this.hiddenViewIds) {
            holder.setGone(((Number) hiddenViewId).intValue(), true);
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewDetachedFromWindow(holder);
        // Looks up the detaching row's video by its layout position, then cancels that URL's
        // preload task.
        Object obj = this.videos.get(holder.getLayoutPosition());
        PreloadManager.getInstance(getContext()).removePreloadTask(((VideoBean) obj).getVideoUrl());
    }

    /**
     * Rows are inflated from layoutResId; the adapter shows the given videos list itself, which
     * onViewDetachedFromWindow reads, and hides hiddenViewIds on every row.
     */
    public TikTokAdapter(int layoutResId, List videos, List hiddenViewIds) {
        super(layoutResId, videos);
        this.videos = videos;
        this.hiddenViewIds = hiddenViewIds;
    }
}
