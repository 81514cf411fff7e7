/*
 * Base activity that lets a subclass adjust the window, then supply its content as a View or a
 * layout resource id. onCreate calls e before c, so window changes happen before any content is
 * set. The content is stacked under an empty full-size FrameLayout kept in b, and subclasses place
 * overlay views there with d. f releases WebViews, and onDestroy passes the activity to
 * ActivityRegistry.a.
 */
package com.bytedance.sdk.dp.act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.dp.core.web.d;

import unnamed.ActivityRegistry;

public abstract class a extends FragmentActivity {

    protected View a;
    /**
     * Added to the container after a, so its children draw above the content.
     */
    protected FrameLayout b;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        e(getWindow());
        Object layout = c();
        // c may return a ready View; any other value is cast to Integer and inflated, so returning
        // null or a non-Integer throws here.
        if (layout instanceof View) {
            a = (View) layout;
        } else {
            // Inflated without a parent; the container below supplies MATCH_PARENT params.
            a = LayoutInflater.from(this).inflate((Integer) layout, null, false);
        }
        FrameLayout container = new FrameLayout(this);
        container.addView(a, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        b = new FrameLayout(this);
        container.addView(b, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(container);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityRegistry.a(this);
    }

    protected void d(View view) {
        // Does nothing for a null view or before onCreate has created b.
        if (view != null && b != null) {
            b.addView(view);
        }
    }

    /**
     * 释放WebView
     *
     * @param webs WebView
     */
    protected void f(WebView... webs) {
        if (webs == null) {
            return;
        }
        // Each non-null WebView goes through d.a and then d.b; any Throwable is swallowed so one
        // failure does not stop the rest.
        for (WebView web : webs) {
            if (web != null) {
                try {
                    d.a(this, web);
                    d.b(web);
                } catch (Throwable e) {
                    //ignore
                }
            }
        }
    }

    protected abstract Object c();

    protected abstract void e(@Nullable Window window);

}
