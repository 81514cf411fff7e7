/*
 * Binds a layout with no variables to typed view fields. mapBindings fills a 13-slot array from
 * the inflated tree: the root ScrollView sits alone at slot 0 and the twelve ids in viewIdIndex
 * occupy slots 1 to 12. The private constructor passes those slots to the parent in its own
 * argument order. Rebinds carry no data; dirtyFlags only tracks whether one is pending, set by
 * invalidateAll and cleared by executeBindings.
 */
package com.jallenia.callshow.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenia.callshow.R;

public class ActivityBirthdayBindingImpl extends ActivityBirthdayBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.s, 1);
        viewIdIndex.put(R.id.o0, 2);
        viewIdIndex.put(R.id.N4, 3);
        viewIdIndex.put(R.id.r0, 4);
        viewIdIndex.put(R.id.M4, 5);
        viewIdIndex.put(R.id.x4, 6);
        viewIdIndex.put(R.id.J4, 7);
        viewIdIndex.put(R.id.w0, 8);
        viewIdIndex.put(R.id.f2, 9);
        viewIdIndex.put(R.id.l4, 10);
        viewIdIndex.put(R.id.t4, 11);
        viewIdIndex.put(R.id.g0, 12);
    }
    private final ScrollView rootScroll;

    /**
     * Begins at -1, a nonzero value, so hasPendingBindings already returns true before the
     * constructor reaches invalidateAll, which then sets the flag to 1.
     */
    private long dirtyFlags = -1L;
    public ActivityBirthdayBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdIndex));
    }

    private ActivityBirthdayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's first view comes from slot 1 and its Group from slot 12, while its
        // TextViews are drawn from slots 10, 11, 6, 7, 5 and 3. Reordering either side without the
        // other puts the wrong view in a field or fails the cast.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.rootScroll = (android.widget.ScrollView) bindings[0];
        this.rootScroll.setTag(null);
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
