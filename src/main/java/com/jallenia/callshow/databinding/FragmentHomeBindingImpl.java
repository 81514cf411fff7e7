/*
 * Binds the home fragment layout: a RelativeLayout root with a TabLayout, a TextView and a
 * ViewPager found by id. The public constructor maps the tree into four slots. The private one
 * casts slots 1 to 3 for the parent, links the root to this binding and starts a rebind. Because
 * no variables are bound, later rebinds only clear the dirty flag.
 */
package com.jallenia.callshow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenia.callshow.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        // tab_layout maps to slot 1, title_text to 2 and view_pager to 3. These must match the
        // cast order in the private constructor.
        viewIdIndex.put(R.id.tab_layout, 1);
        viewIdIndex.put(R.id.title_text, 2);
        viewIdIndex.put(R.id.view_pager, 3);
    }
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Nonzero at construction, so a pending binding is reported before any rebind runs.
     */
    private long dirtyFlags = -1L;

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 4 is slot 0 for the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdIndex));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // The root must be a RelativeLayout for this cast to succeed. Its tag is replaced by the
        // binding reference via setRootTag.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the one dirty bit under the lock, then schedules executeBindings outside
                // it.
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
        // Accepts any id and ignores the value, since no variables are declared.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag so hasPendingBindings turns false. There are no expressions to
            // apply.
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
