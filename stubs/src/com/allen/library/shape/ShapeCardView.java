// Stand-in for SuperTextView's ShapeCardView (not served): a CardView whose background its ShapeBuilder sets.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;
import com.allen.library.helper.ShapeBuilder;

public class ShapeCardView extends CardView {
    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    public ShapeCardView(Context context) {
        super(context);
    }

    /**
     * Shape attributes in attrs go unread here; SuperTextView applies them as the background.
     */
    public ShapeCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShapeBuilder getShapeBuilder() {
        return shapeBuilder;
    }
}
