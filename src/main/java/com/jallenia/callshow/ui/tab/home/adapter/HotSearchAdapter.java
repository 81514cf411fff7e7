/*
 * Renders a ranked list of hot search words, each row showing the word and its rank. The first
 * three rows replace the rank number with an image and get rank-specific styling. That styling
 * depends on both the bound position and the running app's package name, so the same adapter looks
 * different per package.
 */
package com.jallenia.callshow.ui.tab.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.shape.ShapeLinearLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallenia.base.data.bean.VideoHotWordBean;
import com.jallenia.callshow.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.allen.library.helper.ShapeBuilder;

/**
 * 热门搜索
 */
public final class HotSearchAdapter extends BaseQuickAdapter<VideoHotWordBean, BaseViewHolder> {


    public HotSearchAdapter(List datas) {
        super(R.layout.K0, datas);
        Intrinsics.checkNotNullParameter(datas, "datas");
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoHotWordBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Top-three rows change the text color and the background shape, but lower rows never
        // reset them. Turning off recycling keeps a styled holder from being reused for a lower
        // rank and carrying those styles along.
        holder.setIsRecyclable(false);
        ((TextView) holder.getView(R.id.r4)).setText(String.valueOf(holder.getBindingAdapterPosition() + 1));
        ((TextView) holder.getView(R.id.r4)).setVisibility(View.VISIBLE);
        ((ImageView) holder.getView(R.id.H0)).setVisibility(View.GONE);
        // Positions are zero-based and the shown rank adds one, so position 0 shows "1". For
        // positions 0, 1 and 2 the number is replaced by the image, and GONE means the text takes
        // no layout space.
        if (holder.getBindingAdapterPosition() <= 2) {
            ((TextView) holder.getView(R.id.r4)).setVisibility(View.GONE);
            ((ImageView) holder.getView(R.id.H0)).setVisibility(View.VISIBLE);
            // Each case sets its own background drawable (e, f, g) for ranks 1 to 3, then applies
            // package-specific styling. A package that matches none of the checks keeps the
            // layout's default colors.
            switch (holder.getBindingAdapterPosition()) {
                case 0:
                    ((ImageView) holder.getView(R.id.H0)).setBackgroundResource(R.drawable.e);
                    // The word's color is chosen by package name: one package gets a different
                    // color per rank, another uses the same color for all three, and other
                    // packages keep the layout color.
                    if (Intrinsics.areEqual(getContext().getPackageName(), "com.csxx.coolcallshow")) {
                        ((TextView) holder.getView(R.id.f4)).setTextColor(Color.parseColor("#FFAE06"));
                    } else if (Intrinsics.areEqual(getContext().getPackageName(), "com.cssf.luckcallshow")) {
                        ((TextView) holder.getView(R.id.f4)).setTextColor(Color.parseColor("#6195FF"));
                    }
                    // For a third package, two colors with the same RGB go through the
                    // ShapeLinearLayout's builder chain, the first with 0x1A alpha and the second
                    // fully transparent, and then into is called with the view. Each step is
                    // null-checked, so a null anywhere skips the restyle without error.
                    if (Intrinsics.areEqual(getContext().getPackageName(), "com.csxm.fortunecallshow")) {
                        ShapeLinearLayout view = holder.getView(R.id.U2);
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
                    if (Intrinsics.areEqual(getContext().getPackageName(), "com.csxx.coolcallshow")) {
                        ((TextView) holder.getView(R.id.f4)).setTextColor(Color.parseColor("#E3E3E7"));
                    } else if (Intrinsics.areEqual(getContext().getPackageName(), "com.cssf.luckcallshow")) {
                        ((TextView) holder.getView(R.id.f4)).setTextColor(Color.parseColor("#6195FF"));
                    }
                    // This is the same chain as rank 1 with a different RGB. The three cases
                    // differ only in drawable and colors.
                    if (Intrinsics.areEqual(getContext().getPackageName(), "com.csxm.fortunecallshow")) {
                        ShapeLinearLayout view = holder.getView(R.id.U2);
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
                    if (Intrinsics.areEqual(getContext().getPackageName(), "com.csxx.coolcallshow")) {
                        ((TextView) holder.getView(R.id.f4)).setTextColor(Color.parseColor("#D28570"));
                    } else if (Intrinsics.areEqual(getContext().getPackageName(), "com.cssf.luckcallshow")) {
                        ((TextView) holder.getView(R.id.f4)).setTextColor(Color.parseColor("#6195FF"));
                    }
                    if (Intrinsics.areEqual(getContext().getPackageName(), "com.csxm.fortunecallshow")) {
                        ShapeLinearLayout view = holder.getView(R.id.U2);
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

        ((TextView) holder.getView(R.id.f4)).setText(item.getHotWord());
    }
}
