/*
 * Adapts a OneArgFunction into a LiveData Observer: each value passed to onChanged goes straight
 * to the function, and the function's return value is discarded.
 */
package com.jallenia.callshow.ui.tab.mine.ui;

import androidx.lifecycle.Observer;

import unnamed.FunctionAdapterHolder;
import unnamed.FunctionMarker;
import unnamed.OneArgFunction;
import unnamed.ParamValidator;

final class FunctionObserver implements Observer, FunctionAdapterHolder {
    private final OneArgFunction function;

    FunctionObserver(OneArgFunction function) {
        ParamValidator.checkParameterNotNull(function, "function");
        this.function = function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two wrappers are equal when their wrapped functions are equal, and hashCode comes from
        // the same function, so equal wrappers always hash alike.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapterHolder)) {
            return ParamValidator.areEqual(getFunctionDelegate(), ((FunctionAdapterHolder) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final FunctionMarker getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
