/*
 * Feeds a banner with images given as Integer values. Glide loads each value into the holder's
 * ImageView with rounded corners.
 */
package com.ralterix.android.tools.netlib;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;

public final class BannerAdapter extends BannerImageAdapter<Integer> {
    public BannerAdapter(ArrayList<Integer> listData) {
        super(listData);
    }

    @Override
    public void onBindView(BannerImageHolder mHolder, Integer data, int position, int size) {
        //图片加载自己实现
        if (mHolder != null) {
            // FIT_XY stretches the image to fill the view whatever its aspect ratio. Glide rounds
            // the bitmap corners with a radius of 15 and ties the load to the holder's itemView. A
            // null holder is skipped.
            mHolder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(mHolder.itemView).load(data)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                    .into(mHolder.imageView);
        }
    }
}
