/*
 * Lazily builds the one shared Retrofit ApiService. An OkHttp interceptor stamps each request with
 * the token, project id, app client, channel and version headers, and responses are parsed with
 * Gson.
 */
package com.jallenia.base.data.net

import com.jallenia.base.manager.AppInfo
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.KoinPropertyUtilsKt
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 首次使用时创建（Koin 须已启动），地址取自 Koin 属性 host
 */
val api: ApiService by lazy {
    // The header values are read per request, so a token saved by LoginManager after the service
    // is built is still sent.
    val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .header("token", LoginManager.getToken())
                    .header("projectId", KoinPropertyUtilsKt.getProjectId())
                    .header("appClient", KoinPropertyUtilsKt.getAppClient())
                    .header("channel", AppInfo.channel)
                    .header("version", AppInfo.version)
                    .build()
            )
        }
        .build()
    Retrofit.Builder()
        .baseUrl(KoinPropertyUtilsKt.getHost())
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}
