/*
 * Reads app configuration from Koin once, when the class first loads, and keeps it in static
 * fields that the getters return unchanged. Each property falls back to the default passed to
 * getProperty when Koin has no value for it. The channel instead comes from the ChannelInfo object
 * in Koin's root scope. Koin must already be started before anything touches this class, because
 * every field is filled during class initialisation through INSTANCE.
 */
package com.jallenia.base.util;

import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import unnamed.ChannelInfo;

public final class KoinPropertyUtils implements KoinComponent {
    
    /**
     * Must stay above the other static fields. They call INSTANCE.getKoin() during class
     * initialisation, and Java runs static initialisers in order, so moving this line down would
     * leave INSTANCE null at those calls.
     */
    public static final KoinPropertyUtils INSTANCE = new KoinPropertyUtils();
    
    private static final String host = INSTANCE.getKoin().getProperty("host", "");
    
    private static final String requestKey = INSTANCE.getKoin().getProperty("requestKey", "");
    
    private static final String projectId = INSTANCE.getKoin().getProperty("projectId", "");
    
    private static final String appClient = INSTANCE.getKoin().getProperty("appClient", "");
    
    private static final String policyUrl = INSTANCE.getKoin().getProperty("policyUrl", "");
    
    private static final String serviceUrl = INSTANCE.getKoin().getProperty("serviceUrl", "");
    
    private static final String websiteUrl = INSTANCE.getKoin().getProperty("websiteUrl", "");
    
    private static final String orderRingtoneUrl = INSTANCE.getKoin().getProperty("orderRingtoneUrl", "");
    
    private static final String exchangeRate = INSTANCE.getKoin().getProperty("exchangeRate", "");
    
    private static final String dpSdkAppId = INSTANCE.getKoin().getProperty("dpSdkAppId", "");

    /**
     * Looked up by type with no qualifier and no parameters. Koin throws if no ChannelInfo
     * definition is registered, and that failure aborts the whole class initialisation, so every
     * other getter becomes unusable too.
     */
    private static final String channel = ((ChannelInfo) INSTANCE.getKoin().getScopeRegistry().getRootScope()
            .get(Reflection.getOrCreateKotlinClass(ChannelInfo.class), null, null)).getChannel();

    private KoinPropertyUtils() {}
    
    public final String getHost() {
        return host;
    }
    
    public final String getRequestKey() {
        return requestKey;
    }
    
    public final String getProjectId() {
        return projectId;
    }
    
    public final String getAppClient() {
        return appClient;
    }
    
    public final String getPolicyUrl() {
        return policyUrl;
    }
    
    public final String getServiceUrl() {
        return serviceUrl;
    }
    
    public final String getWebsiteUrl() {
        return websiteUrl;
    }
    
    public final String getOrderRingtoneUrl() {
        return orderRingtoneUrl;
    }
    
    public final String getExchangeRate() {
        return exchangeRate;
    }
    
    public final String getDpSdkAppId() {
        return dpSdkAppId;
    }
    
    public final String getChannel() {
        return channel;
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
    
}
