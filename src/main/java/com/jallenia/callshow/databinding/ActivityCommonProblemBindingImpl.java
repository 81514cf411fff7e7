/*
 * Fills ActivityCommonProblemBinding from a 4-slot array that mapBindings builds from the inflated
 * tree. The root LinearLayout sits at slot 0 and the three ids of viewIdIndex at slots 1 to 3. The
 * layout has no variables, so a rebind only resets dirtyFlags, which invalidateAll sets and
 * hasPendingBindings reads.
 */
package com.jallenia.callshow.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenia.callshow.R;

public class ActivityCommonProblemBindingImpl extends ActivityCommonProblemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.c3, 1);
        viewIdIndex.put(R.id.Z2, 2);
        viewIdIndex.put(R.id.d5, 3);
    }
    private final LinearLayout rootLayout;

    /**
     * Nonzero from the start, so a rebind already counts as pending before invalidateAll runs.
     */
    private long dirtyFlags = -1L;
    public ActivityCommonProblemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdIndex));
    }

    private ActivityCommonProblemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to tabLayout, slot 1 to titleBar and slot 3 to viewPager, matching the
        // parent's parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the layout's locating tag from the root view now that mapBindings has found it.
        // setRootTag then stores this binding on the root view.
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
