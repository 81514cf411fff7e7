/*
 * Binds the views of the contacts-set layout by walking the inflated tree once, placing each view
 * with a known id into a fixed array slot, and handing slots 1 to 5 to the superclass fields. The
 * class keeps no variables or observed fields, so the binding cycle tracks only one dirty bit. The
 * constructor marks that bit through invalidateAll, requestRebind schedules executeBindings, and
 * executeBindings clears the bit without touching any view.
 */
package com.jallenia.callshow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenia.callshow.R;

public class ActivityContactsSetBindingImpl extends ActivityContactsSetBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root, so the
     * five ids take slots 1 to 5 and the array size passed to mapBindings is 6.
     */
    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.et_keyword, 1);
        viewIdIndex.put(R.id.fl_search, 2);
        viewIdIndex.put(R.id.rv_contacts, 3);
        viewIdIndex.put(R.id.title_bar, 4);
        viewIdIndex.put(R.id.tv_confirm, 5);
    }
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts with all bits set; invalidateAll narrows it to bit 0x1, and zero means no bind is
     * pending.
     */
    private long dirtyFlags = -1L;

    public ActivityContactsSetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdIndex));
    }

    private ActivityContactsSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the root's plain tag now that mapping has read it, before setRootTag attaches
        // this binding to the root.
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
