/*
 * Holds app-wide settings in static fields behind the single INSTANCE: the Application, token,
 * version, channel, project id and client string, plus debug and ad flags. init checks all six
 * arguments for null and stores them through the setters. It then starts MMKV and SdkInitializer.
 * init must run before the getters for app, version, channel, project id and client string; until
 * then those getters hand the field name to ParamValidator.throwUninitialized instead of returning
 * a value. Because the fields are static, every caller sees the same copy.
 */
package com.ralterix.android.tools.common;

import android.app.Application;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import kotlin.jvm.internal.Intrinsics;
import unnamed.SdkInitializer;

public final class Tools {
    /**
     * The private constructor makes this the only instance; its methods read and write static
     * fields, so the instance holds no state of its own.
     */
    public static final Tools INSTANCE = new Tools();

    private static boolean isAdInit;
    public static Application app;

    public static String channel;

    private static boolean debug;

    public static String projectId;

    public static String appClient;
    public static String version;
    private static boolean isFreeAdMember;
    /**
     * Starts as a zero-length string rather than null, so getToken returns a value even before
     * init.
     */
    private static String token = "";

    public final void setAdInit(boolean adInit) {
        isAdInit = adInit;
    }

    public final void setAdInit() {
        isAdInit = true;
    }

    private Tools() {
    }

    /**
     * When app is still null, the name "app" is passed to ParamValidator.throwUninitialized; the
     * null return after it is reached only if that call comes back.
     */
    public final Application getApp() {
        Application application = app;
        if (application != null) {
            return application;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            return null;
        }
    }

    public final String getAppClient() {
        String str = appClient;
        if (str != null) {
            return str;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("appClient");
            return null;
        }
    }

    public final String getChannel() {
        String str = channel;
        if (str != null) {
            return str;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("channel");
            return null;
        }
    }

    public final boolean getDebug() {
        return debug;
    }

    public final String getProjectId() {
        String str = projectId;
        if (str != null) {
            return str;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("projectId");
            return null;
        }
    }

    public final String getToken() {
        return token;
    }

    public final String getVersion() {
        String str = version;
        if (str != null) {
            return str;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("version");
            return null;
        }
    }

    public final void init(Application mApplication,
                           String mToken,
                           String mVersion,
                           String mChannel,
                           String mProjectId,
                           String mAppClient) {
        Intrinsics.checkNotNull(mApplication, "app");
        Intrinsics.checkNotNull(mToken, "token");
        Intrinsics.checkNotNull(mVersion, "version");
        Intrinsics.checkNotNull(mChannel, "channel");
        Intrinsics.checkNotNull(mProjectId, "projectId");
        Intrinsics.checkNotNull(mAppClient, "appClient");

        INSTANCE.setApp(mApplication);
        // A zero-length token keeps the current one. For example, setToken("abc") followed by an
        // init with a zero-length token still leaves "abc". setToken and updateToken store any
        // non-null value.
        if (mToken.length() > 0) {
            token = mToken;
        }
        INSTANCE.setVersion(mVersion);
        INSTANCE.setChannel(mChannel);
        INSTANCE.setProjectId(mProjectId);
        INSTANCE.setAppClient(mAppClient);

        // Runs only after every field is stored, with MMKV logging set to LevelError; MMKV storage
        // is used only after this call.
        MMKV.initialize(mApplication, MMKVLogLevel.LevelError);
        SdkInitializer.init(mApplication);
    }

    public final boolean isAdInit() {
        return isAdInit;
    }


    /**
     * Reads the same flag as isAdInit, so it becomes true once setAdInit() or setAdInit(true) has
     * been called.
     */
    public final boolean isShowAd() {
        return isAdInit;
    }

    public final void setAdFreeAdMember(boolean b) {
        isFreeAdMember = b;
    }

    public final void setApp(Application application) {
        // The "<set-?>" label only names the argument in the null-check report.
        Intrinsics.checkNotNull(application, "<set-?>");
        app = application;
    }

    public final void setAppClient(String mAppClient) {
        Intrinsics.checkNotNull(mAppClient, "<set-?>");
        appClient = mAppClient;
    }

    public final void setChannel(String mChannel) {
        Intrinsics.checkNotNull(mChannel, "<set-?>");
        channel = mChannel;
    }

    /**
     * init never touches debug, so it stays false until this is called.
     */
    public final void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public final void setProjectId(String mProjectId) {
        Intrinsics.checkNotNull(mProjectId, "<set-?>");
        projectId = mProjectId;
    }

    public final void setToken(String mToken) {
        Intrinsics.checkNotNull(mToken, "<set-?>");
        token = mToken;
    }

    public final void setVersion(String mVersion) {
        Intrinsics.checkNotNull(mVersion, "<set-?>");
        version = mVersion;
    }

    /**
     * Stores the token the same way as setToken but with "token" as the null-check label; unlike
     * init, it also accepts a zero-length token.
     */
    public final void updateToken(String mToken) {
        Intrinsics.checkNotNull(mToken, "token");
        token = mToken;
    }
}
