/*
 * Activity base whose content is the shared fragment container layout; after the parent onCreate
 * has set that layout, it takes the fragment from g, keeps it in c and places it into
 * R.id.fragment_container.
 */
package com.bytedance.sdk.dp.act;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.R;

abstract class b extends a {

    protected Fragment c;

    @Override
    protected Object c() {
        return R.layout.ttdp_act_fragment_container;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, which sets the view holding R.id.fragment_container;
        // commitAllowingStateLoss lets the commit go through even after state was saved.
        c = g();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, c)
                .commitAllowingStateLoss();
    }

    protected abstract Fragment g();
}
