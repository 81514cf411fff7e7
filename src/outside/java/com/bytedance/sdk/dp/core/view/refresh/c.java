/*
 * Footer view that fills its parent, inflates the load-more layout into itself and keeps that
 * layout's progress bar in a. All four callback overrides are empty, so the view shows its layout
 * unchanged whatever state is reported to it.
 */
package com.bytedance.sdk.dp.core.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.R;

public class c extends a {

    private ProgressBar a;

    public c(Context context) {
        this(context, null);
    }

    public c(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // attachToRoot is true, so the returned view is this one and the lookup below searches the
        // inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.ttdp_view_loadmore, this, true);
        a = view.findViewById(R.id.ttdp_rbottom_progress);
    }

    /**
     * Left empty: nothing here shows, hides or drives the progress bar.
     */
    @Override
    public void a() {

    }

    @Override
    public void a(float percent, float pull, float refreshThreshold) {

    }

    @Override
    public void b() {

    }

    @Override
    public void c() {

    }



}
