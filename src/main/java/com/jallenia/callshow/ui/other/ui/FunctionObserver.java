package com.jallenia.callshow.ui.other.ui;

import androidx.lifecycle.Observer;

import unnamed.FunctionDelegateHolder;
import unnamed.FunctionMarker;
import unnamed.ParamValidator;
import unnamed.SingleArgFunction;

/**
 * Adapts a SingleArgFunction into a LiveData Observer, and onChanged passes each value straight to
 * the function. Equality and hash code come from the wrapped function, so two wrappers around the
 * same function compare equal.
 */
final class FunctionObserver implements Observer, FunctionDelegateHolder {
    private final SingleArgFunction function;

    FunctionObserver(SingleArgFunction function) {
        ParamValidator.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another Observer that also holds a function delegate equal to this one.
        return obj instanceof Observer && (obj instanceof FunctionDelegateHolder) && ParamValidator.areEqual(getFunctionDelegate(), ((FunctionDelegateHolder) obj).getFunctionDelegate());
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
