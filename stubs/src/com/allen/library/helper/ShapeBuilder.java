// Stand-in for SuperTextView's ShapeBuilder (not served): builds a GradientDrawable background
// from the setters called and puts it on a view.
package com.allen.library.helper;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeBuilder {
    private int gradientStartColor;
    private int gradientEndColor;

    public ShapeBuilder setShapeGradientStartColor(int color) {
        gradientStartColor = color;
        return this;
    }

    public ShapeBuilder setShapeGradientEndColor(int color) {
        gradientEndColor = color;
        return this;
    }

    public void into(View view) {
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{gradientStartColor, gradientEndColor}));
    }
}
