/*
 * Binds a layout with no variables to seventeen typed views. mapBindings fills an 18-slot array
 * from the inflated tree, with the root LinearLayout at slot 0 and each id of viewIdIndex at slots
 * 1 to 17, and the private constructor passes those views to the parent. They are seven
 * FrameLayouts, eight ImageViews, one View and one TextView, so each slot's type must match its
 * parameter. dirtyFlags marks a pending rebind, and that rebind does nothing but reset the flag.
 */
package com.jallenia.callshow.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenia.callshow.R;

public class ActivityCheckPermissionBindingImpl extends ActivityCheckPermissionBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.c3, 1);
        viewIdIndex.put(R.id.b0, 2);
        viewIdIndex.put(R.id.S0, 3);
        viewIdIndex.put(R.id.V, 4);
        viewIdIndex.put(R.id.v0, 5);
        viewIdIndex.put(R.id.f0, 6);
        viewIdIndex.put(R.id.J0, 7);
        viewIdIndex.put(R.id.P, 8);
        viewIdIndex.put(R.id.p0, 9);
        viewIdIndex.put(R.id.F0, 10);
        viewIdIndex.put(R.id.W, 11);
        viewIdIndex.put(R.id.A0, 12);
        viewIdIndex.put(R.id.Y, 13);
        viewIdIndex.put(R.id.E0, 14);
        viewIdIndex.put(R.id.O, 15);
        viewIdIndex.put(R.id.n0, 16);
        viewIdIndex.put(R.id.j4, 17);
    }
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;
    public ActivityCheckPermissionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, viewIdIndex));
    }

    private ActivityCheckPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // FrameLayouts are taken from slots 15, 8, 4, 11, 13, 2 and 6, and ImageViews from slots
        // 16, 9, 5, 12, 14, 10, 7 and 3, in the order the parent's parameters require. Swapping
        // two slots of the same type compiles and runs, but it puts the wrong view in a field.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[17]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests the first rebind, after this binding has been stored
        // on the root view.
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
            // Reads the flag under the same lock that invalidateAll and executeBindings hold when
            // they write it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, every id is accepted without storing anything.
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
