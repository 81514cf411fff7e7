/*
 * Binds the mine screen's layout to typed fields. The static table gives each of 17 view ids a
 * slot, the public constructor has the library walk the view tree into an array of those slots,
 * and the private one casts each slot to its widget type for the base class. The layout has no
 * variables and no observed fields, so dirtyFlags is the only state: invalidateAll marks it,
 * hasPendingBindings reports it and executeBindings clears it without touching any view.
 */
package com.jallenia.callshow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenia.callshow.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot numbers 1 to 17 are the argument positions in the super call below; slot 0 is kept for
     * the root layout, which is why the array size passed to mapBindings is 18.
     */
    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.about_button, 1);
        viewIdIndex.put(R.id.about_item, 2);
        viewIdIndex.put(R.id.air_rank_item, 3);
        viewIdIndex.put(R.id.cl_user_info, 4);
        viewIdIndex.put(R.id.common_problem_item, 5);
        viewIdIndex.put(R.id.currency_item, 6);
        viewIdIndex.put(R.id.feedback_item, 7);
        viewIdIndex.put(R.id.history_settings_item, 8);
        viewIdIndex.put(R.id.iv_avatar, 9);
        viewIdIndex.put(R.id.tab_layout, 10);
        viewIdIndex.put(R.id.temperature_rank_item, 11);
        viewIdIndex.put(R.id.top_bar, 12);
        viewIdIndex.put(R.id.translate_item, 13);
        viewIdIndex.put(R.id.tv_descr, 14);
        viewIdIndex.put(R.id.tv_nickname, 15);
        viewIdIndex.put(R.id.user_info_item, 16);
        viewIdIndex.put(R.id.view_pager, 17);
    }
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long dirtyFlags = -1L;

    public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, viewIdIndex));
    }

    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the casts run in slot order, so about_button (slot 1) is passed
        // first and view_pager (slot 17) last, and a view whose type in the layout differs from
        // its cast fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.viewpager2.widget.ViewPager2) bindings[17]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read from the root, then tags the root with this binding so a
        // later bind on the same view returns it.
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
