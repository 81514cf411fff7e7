/*
 * Binds a layout with no variables to the typed views its parent declares. mapBindings fills an
 * 8-slot array with the root ConstraintLayout at slot 0 and the seven ids of viewIdIndex at slots
 * 1 to 7. The private constructor casts each slot to the type the parent expects. dirtyFlags only
 * tracks a pending rebind, and that rebind carries no data.
 */
package com.jallenia.callshow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenia.callshow.R;

public class ActivityCallShowSetBindingImpl extends ActivityCallShowSetBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.c3, 1);
        viewIdIndex.put(R.id.a5, 2);
        viewIdIndex.put(R.id.D0, 3);
        viewIdIndex.put(R.id.x0, 4);
        viewIdIndex.put(R.id.R, 5);
        viewIdIndex.put(R.id.z4, 6);
        viewIdIndex.put(R.id.B4, 7);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;
    public ActivityCallShowSetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 8 is one more than the highest slot in viewIdIndex; a smaller count would
        // leave no room for slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdIndex));
    }

    private ActivityCallShowSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 must hold an xyz.doikki VideoView and slot 5 a FrameLayout. If the layout changes
        // those view types, the casts here throw when the binding is created.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (xyz.doikki.videoplayer.player.VideoView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, since there are no expressions to evaluate. This reset is what
        // makes hasPendingBindings return false afterward.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
