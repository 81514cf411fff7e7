/*
 * Builds the splash binding from an inflated tree that contains one included layout, and keeps
 * that nested binding in step with its own lifecycle. mapBindings fills a three-slot array: the
 * root FrameLayout at 0, the included loading layout's binding at 1 and splashAdContainer at 2.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to
 * progressLayout, so work queued in the child is flushed when this binding runs.
 */
package com.jallenia.callshow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jallenia.callshow.R;

public class ActivityFrontSplashBindingImpl extends ActivityFrontSplashBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdIndex;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        // Declares that the view in slot 0 contains one include of include_splash_layout_loading,
        // whose binding goes into slot 1.
        includedLayouts.setIncludes(0,
            new String[] {"include_splash_layout_loading"},
            new int[] {1},
            new int[] {R.layout.include_splash_layout_loading});
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.splashAdContainer, 2);
    }
    private final android.widget.FrameLayout rootLayout;

    private long dirtyFlags = -1L;

    public ActivityFrontSplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdIndex));
    }

    private ActivityFrontSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jallenia.callshow.databinding.IncludeSplashLayoutLoadingBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Registers progressLayout as a child so that its rebind requests go through this binding.
        setContainedBinding(this.progressLayout);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending when either this binding's flag or the included binding has work
        // outstanding.
        return progressLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressLayout.setLifecycleOwner(lifecycleOwner);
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
        // Runs the child's pending bindings after clearing this binding's flag.
        executeBindingsOn(progressLayout);
    }
}
