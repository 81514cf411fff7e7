/*
 * A text view that stays on one line and scrolls overflowing text as a marquee, forever by
 * default.
 */
package com.jallenia.callshow.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {
    private int marqueeNum = Animation.INFINITE;

    public void setMarqueeNum(int marqueeNum) {
        this.marqueeNum = marqueeNum;
        setMarqueeRepeatLimit(marqueeNum);
    }

    public MarqueeTextView(Context context) {
        super(context);
        setupMarquee();
    }

    private void setupMarquee() {
        setEllipsize(TextUtils.TruncateAt.MARQUEE);        //走马灯效果ellipsize属性，MARQUEE表示滚动显示
        // Runs only in the constructor, so the limit applied is the field's initial INFINITE until
        // setMarqueeNum applies another.
        setMarqueeRepeatLimit(marqueeNum);
        setSingleLine(true);
    }

    /**
     * A marquee scrolls only while its view is focused, so always reporting focus keeps the text
     * moving without real focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
