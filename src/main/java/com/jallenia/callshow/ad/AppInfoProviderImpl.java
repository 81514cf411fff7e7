/*
 * Supplies app identity through AppInfoProvider: client and project ids read from Koin properties,
 * a fixed version string, and an app name read from string resources on each call.
 */
package com.jallenia.callshow.ad;

import android.content.Context;

import com.jallenia.callshow.R;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import unnamed.AppInfoProvider;

public final class AppInfoProviderImpl implements AppInfoProvider, KoinComponent {

    private final String appClient;
    private final Context appContext;
    private final String projectId;

    /**
     * Reads both properties only here, so Koin must be started before construction and later
     * property changes are not seen. A missing property yields the default passed to getProperty.
     */
    public AppInfoProviderImpl(Context context) {
        this.appContext = context;
        this.appClient = getKoin().getProperty("appClient", "");
        this.projectId = getKoin().getProperty("projectId", "");
    }

    @Override
    public String getAppClient() {
        return this.appClient;
    }

    @Override
    public String getProjectId() {
        return this.projectId;
    }

    @Override
    public String getVersion() {
        return "1.3.6";
    }

    @Override
    public String getAppName() {
        return appContext.getString(R.string.d);
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
