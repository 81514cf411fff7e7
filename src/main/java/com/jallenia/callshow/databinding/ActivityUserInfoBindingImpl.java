/*
 * Binds the user info layout, a LinearLayout root with fourteen views found by id. The id-to-slot
 * table below decides where mapBindings puts each view in a fifteen-slot array. The private
 * constructor reads that array back in the same slot order, casts each slot to the type the parent
 * expects, and starts a rebind. Nothing is bound to variables, so later rebinds only clear the
 * dirty flag.
 */
package com.jallenia.callshow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenia.callshow.R;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        // The slot numbers here fix each view's place in the bindings array. They must agree with
        // the cast order in the private constructor, or views land in the wrong fields or a cast
        // fails.
        viewIdIndex.put(R.id.iv_user_head, 1);
        viewIdIndex.put(R.id.ll_birthday, 2);
        viewIdIndex.put(R.id.ll_desc, 3);
        viewIdIndex.put(R.id.ll_name, 4);
        viewIdIndex.put(R.id.ll_sex, 5);
        viewIdIndex.put(R.id.tv_birthday, 6);
        viewIdIndex.put(R.id.tv_desc, 7);
        viewIdIndex.put(R.id.tv_inter_code, 8);
        viewIdIndex.put(R.id.tv_logout, 9);
        viewIdIndex.put(R.id.tv_name, 10);
        viewIdIndex.put(R.id.tv_phone, 11);
        viewIdIndex.put(R.id.tv_sex, 12);
        viewIdIndex.put(R.id.tv_write_off, 13);
        // The view with id title_bar fills slot 14, which the constructor passes on as vStatusBar.
        viewIdIndex.put(R.id.title_bar, 14);
    }
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts at -1 so a pending binding is reported from construction onward. Access is guarded by
     * this object's monitor.
     */
    private long dirtyFlags = -1L;

    public ActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 15 is slot 0 for the root plus the fourteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIdIndex));
    }

    private ActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            );
        // Slot 0 is the root, cast to LinearLayout. After it is untagged, setRootTag attaches this
        // binding to the root view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses a single bit, since there is only one thing to mark dirty.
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
        // No variables are declared, so the value is ignored and true is returned for any
        // variableId.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock keeps this consistent with a concurrent invalidateAll. No views
        // are written because there are no expressions to evaluate.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
