/*
 * Stand-in for the maker's "extra info" view of its tools library (not served): the About screen's
 * binding holds one; it shows nothing of its own.
 */
package com.ralterix.android.extrainfo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExtraInfoLayout extends FrameLayout {
    public ExtraInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
