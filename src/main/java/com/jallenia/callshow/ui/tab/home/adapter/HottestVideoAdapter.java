/*
 * Renders a ranked list of hot videos with cover, title and heat value. The first three rows swap
 * the rank number for an image and, when PackageUtil.INSTANCE.isFortunecallshow() is true, get a
 * restyled background shape. Styling is chosen from the bound position, and holders are kept out
 * of recycling so it stays on its own row.
 */
package com.jallenia.callshow.ui.tab.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.shape.ShapeConstraintLayout;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallenia.base.data.bean.VideoBean;
import com.jallenia.base.util.CommonUtil;
import com.jallenia.callshow.R;
import com.jallenia.callshow.util.PackageUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.allen.library.helper.ShapeBuilder;

/**
 * @desc 热门视频
 */
public final class HottestVideoAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    public HottestVideoAdapter(List datas) {
        super(R.layout.L0, datas);
        Intrinsics.checkNotNullParameter(datas, "datas");
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Lower rows never undo the shape restyle applied to ranks 1 to 3. Holders are therefore
        // kept out of the recycle pool so that styling does not show up on other rows.
        holder.setIsRecyclable(false);
        ((TextView) holder.getView(R.id.r4)).setText(String.valueOf(holder.getBindingAdapterPosition() + 1));
        ((TextView) holder.getView(R.id.r4)).setVisibility(View.VISIBLE);
        ((ImageView) holder.getView(R.id.H0)).setVisibility(View.GONE);
        // For the top three the rank text becomes INVISIBLE rather than GONE, so it still holds
        // its space and these rows line up with rank 4 and beyond. For example, position 3 shows
        // "4" with no image.
        if (holder.getBindingAdapterPosition() <= 2) {
            ((TextView) holder.getView(R.id.r4)).setVisibility(View.INVISIBLE);
            ((ImageView) holder.getView(R.id.H0)).setVisibility(View.VISIBLE);
            switch (holder.getBindingAdapterPosition()) {
                case 0:
                    ((ImageView) holder.getView(R.id.H0)).setBackgroundResource(R.drawable.e);
                    // The ShapeConstraintLayout's builder gets two colors that share an RGB value,
                    // the first with 0x1A alpha and the second fully transparent, and then into
                    // called with the view. A null from any step ends the chain without changes.
                    if (PackageUtil.INSTANCE.isFortunecallshow()) {
                        ShapeConstraintLayout view = holder.getView(R.id.U2);
                        ShapeBuilder shapeBuilder = view.getShapeBuilder();
                        if (shapeBuilder != null) {
                            ShapeBuilder updatedBuilder = shapeBuilder.setShapeGradientStartColor(Color.parseColor("#1AFF9A00"));
                            if (updatedBuilder != null) {
                                ShapeBuilder finalBuilder = updatedBuilder.setShapeGradientEndColor(Color.parseColor("#00FF9A00"));
                                if (finalBuilder != null) {
                                    finalBuilder.into(view);
                                }
                            }
                        }
                    }
                    break;
                case 1:
                    ((ImageView) holder.getView(R.id.H0)).setBackgroundResource(R.drawable.f);
                    // This is the same chain as the first rank with a different RGB. The cases
                    // differ only in drawable and colors.
                    if (PackageUtil.INSTANCE.isFortunecallshow()) {
                        ShapeConstraintLayout view = holder.getView(R.id.U2);
                        ShapeBuilder shapeBuilder = view.getShapeBuilder();
                        if (shapeBuilder != null) {
                            ShapeBuilder updatedBuilder = shapeBuilder.setShapeGradientStartColor(Color.parseColor("#1A6689FD"));
                            if (updatedBuilder != null) {
                                ShapeBuilder finalBuilder = updatedBuilder.setShapeGradientEndColor(Color.parseColor("#006689FD"));
                                if (finalBuilder != null) {
                                    finalBuilder.into(view);
                                }
                            }
                        }
                    }
                    break;
                case 2:
                    ((ImageView) holder.getView(R.id.H0)).setBackgroundResource(R.drawable.g);
                    if (PackageUtil.INSTANCE.isFortunecallshow()) {
                        ShapeConstraintLayout view = holder.getView(R.id.U2);
                        ShapeBuilder shapeBuilder = view.getShapeBuilder();
                        if (shapeBuilder != null) {
                            ShapeBuilder updatedBuilder = shapeBuilder.setShapeGradientStartColor(Color.parseColor("#1AB95132"));
                            if (updatedBuilder != null) {
                                ShapeBuilder finalBuilder = updatedBuilder.setShapeGradientEndColor(Color.parseColor("#00B95132"));
                                if (finalBuilder != null) {
                                    finalBuilder.into(view);
                                }
                            }
                        }
                    }
                    break;
            }
        }
        ((TextView) holder.getView(R.id.N4)).setText(item.getTitle());
        ((TextView) holder.getView(R.id.E4)).setText(CommonUtil.INSTANCE.getUnitNum(item.getHeatValue()) + "热度");
        ImageView ivBackGround = holder.getView(R.id.t0);


        // Glide loads the image asynchronously, so the cover appears after convert has returned.
        Glide.with(getContext()).load(item.getCoverImgUrl()).into(ivBackGround);

    }


}
