/*
 * Binds a layout that declares no variables to typed view fields. The public constructor has
 * mapBindings walk the inflated tree into a 13-slot array, and the private constructor hands those
 * slots to the parent. The root views, which have no entry in viewIdIndex, land at slots 0 and 1.
 * dirtyFlags records whether a rebind is pending: invalidateAll sets it and schedules one,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.jallenia.callshow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenia.callshow.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because those
     * views are located by their layout tags instead. The size 13 passed to mapBindings must
     * exceed the highest slot here, which is 12.
     */
    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.c3, 2);
        viewIdIndex.put(R.id.z0, 3);
        viewIdIndex.put(R.id.j3, 4);
        viewIdIndex.put(R.id.Z1, 5);
        viewIdIndex.put(R.id.V1, 6);
        viewIdIndex.put(R.id.e2, 7);
        viewIdIndex.put(R.id.c2, 8);
        viewIdIndex.put(R.id.L2, 9);
        viewIdIndex.put(R.id.Y2, 10);
        viewIdIndex.put(R.id.a2, 11);
        viewIdIndex.put(R.id.N, 12);
    }
    private final NestedScrollView rootScroll;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdIndex));
    }
    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: the first argument takes slot 12 and the last
        // takes slot 4. Each cast must match the view type at that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.ralterix.android.extrainfo.ExtraInfoLayout) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Switch) bindings[10]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootScroll = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag the layout gave this view for locating it, now that mapBindings has used
        // it.
        this.rootScroll.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
