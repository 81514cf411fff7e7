/*
 * Header view that inflates the refresh layout and drives a CircularProgressDrawable shown in its
 * DPRCircleView. For each reported offset, a(offset, fullAlphaOffset, maxOffset) stops the
 * animation and f sets trim, arrow scale, rotation and alpha from that offset. a() instead
 * switches to a spinning indicator at full alpha. b and c hide the secondary text, d shows it, e
 * hides the whole header container, and setSecondFloorView places an extra view behind the layout.
 */
package com.bytedance.sdk.dp.core.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bytedance.sdk.dp.R;

public class d extends b {

    private CircularProgressDrawable d;
    private TextView b;
    /**
     * Displays the drawable d and is the only view that takes the background color.
     */
    private DPRCircleView a;
    private View c;

    public d(Context context) {
        this(context, null);
    }

    public d(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.ttdp_view_refresh, this, true);
        c = view.findViewById(R.id.ttdp_rheader_container);
        b = view.findViewById(R.id.ttdp_rheader_second);
        a = view.findViewById(R.id.ttdp_rheader_image);
        d = new CircularProgressDrawable(getContext());
        d.setStyle(CircularProgressDrawable.DEFAULT);
        a.setImageDrawable(d);
        // Starts with the arrow on and the animation stopped, so the first offset shows a static
        // arrow.
        d.setArrowEnabled(true);
        d.stop();
    }

    @Override
    public void a() {
        // Full alpha and no arrow while spinning, replacing whatever partial alpha f left.
        d.setAlpha(255);
        d.setArrowEnabled(false);
        d.setProgressRotation(1f);
        d.start();
    }

    @Override
    public void a(float offset, float fullAlphaOffset, float maxOffset) {
        // Stopping first keeps the spin animation from overriding the trim and rotation f sets.
        d.stop();
        f(offset, fullAlphaOffset, maxOffset);
    }

    /**
     * 动画效果
     */
    private void f(float offset, float fullAlphaOffset, float maxOffset) {
        d.setArrowEnabled(true);
        // For example, maxOffset 1000 gives a threshold of 100.
        float threshold = maxOffset / 10f;
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // strokeStart stays 0 until |offset| passes 0.4 of the threshold and reaches 1 at the
        // threshold; with threshold 100 and offset 60, (0.6 − 0.4) × 5/3 ≈ 0.33.
        float strokeStart = (float) Math.max(Math.min(1f, Math.abs(offset / threshold)) - 0.4, 0.0) * 5f / 3f;
        // Distance past the threshold; it is negative before the threshold, and the clamp below
        // turns that into zero tension.
        float extraOS = Math.abs(offset) - threshold;
        float slingshotDist = 64f * metrics.density;
        // Clamped to 0 to 2 slingshot distances and then quartered, so quarterTension lies between
        // 0 and 0.5; at density 2 the slingshot distance is 128 px.
        double quarterTension = Math.max(0f, Math.min(extraOS, slingshotDist * 2f) / slingshotDist) / 4f;
        // q − q² peaks at 0.25 when q is 0.5, so tensionPercent runs from 0 to 0.5.
        float tensionPercent = (float) (quarterTension - Math.pow(quarterTension, 2)) * 2f;

        // With offset 60 and threshold 100: (0.33 × 0.4 − 0.25 + 0) × 0.5 ≈ −0.06.
        float rotation = (strokeStart * 0.4f + -0.25f + tensionPercent * 2f) * 0.5f;

        float DEFAULT_PROGRESS_TRIM = 0.80f;
        // The arc end is capped at 0.8 of the circle; offset 60 gives 0.33 × 0.8 ≈ 0.27.
        d.setStartEndTrim(0f, Math.min(DEFAULT_PROGRESS_TRIM, strokeStart * DEFAULT_PROGRESS_TRIM));
        d.setArrowScale(Math.min(1f, strokeStart));
        d.setProgressRotation(rotation);

        // Truncated toward zero; for example, offset 100 with fullAlphaOffset 200 gives 127.
        int alpha = (int) (offset / fullAlphaOffset * 255f);

        // Values from 101 to 254 drop to 100, so the indicator stays faint until the offset
        // reaches fullAlphaOffset and then jumps to 255. The 127 above becomes 100, while exactly
        // 255 and anything at or below 100 pass through.
        if (alpha < 255 && alpha > 100) {
            alpha = 100;
        }
        // For example, offset 300 over 200 gives 382, which is clamped to 255.
        if (alpha > 255) {
            alpha = 255;
        }
        d.setAlpha(alpha);
    }

    @Override
    public void b() {
        b.setVisibility(GONE);
    }

    @Override
    public void c() {
        b.setVisibility(GONE);
    }

    @Override
    public void d() {
        b.setVisibility(VISIBLE);
    }

    @Override
    public void e() {
        // Hides the whole inflated container; nothing in this class shows it again.
        c.setVisibility(GONE);
    }

    /**
     * 设置背景颜色
     *
     * @param color 颜色值
     */
    @Override
    public void setBackgroundColor(@ColorInt int color) {
        // Colors only the circle view a, not the header itself.
        a.setBackgroundColor(color);
    }

    /**
     * 设置进度颜色变化
     *
     * @param argbColors 颜色
     */
    public void setColorSchemeColors(@ColorInt int... argbColors) {
        d.setColorSchemeColors(argbColors);
    }

    public void setSecondFloorView(View float0View) {
        float0View.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Index 0 draws the view beneath the inflated layout; it is given MATCH_PARENT
        // RelativeLayout params first.
        addView(float0View, 0);
    }

}
