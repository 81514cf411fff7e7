/*
 * Shows CurrentSettings rows, each with a cover image, a title and a leading icon chosen by
 * setting type. The title and the icon share one TextView.
 */
package com.jallenia.callshow.ui.tab.mine.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallenia.base.data.model.CurrentSettings;
import com.jallenia.callshow.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentSettingsAdapter extends BaseQuickAdapter<CurrentSettings, BaseViewHolder> {


    public CurrentSettingsAdapter(List datas) {
        super(R.layout.G0, datas);
        Intrinsics.checkNotNullParameter(datas, "datas");
    }

    @Override
    protected void convert(BaseViewHolder holder, CurrentSettings item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // 获取控件
        ImageView ivBackGround = holder.getView(R.id.t0);
        Glide.with(getContext()).load(item.getCoverImgUrl()).into(ivBackGround);
        holder.setText(R.id.N4, item.getTitle());
        Drawable drawable;
        // Type 1 gets drawable o. Every other value, including 0 or an unknown type, gets drawable
        // p.
        if (item.getSettingsType() == 1) {

            drawable = ContextCompat.getDrawable(getContext(),
                    R.drawable.o);
        } else {
            drawable = ContextCompat.getDrawable(getContext(),
                    R.drawable.p);
        }

        /// 这里必须要设置图片大小，否则不显示
        if (drawable != null) {
            // setCompoundDrawables uses the drawable's existing bounds, so they are set from its
            // minimum size. If getDrawable returned null, the title is left with no left icon.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
        }

        ((TextView) holder.getView(R.id.N4)).setCompoundDrawables(drawable,
                null, null, null);
    }
}
