/*
 * Retrofit declaration of the backend endpoints. Each call is a form-encoded POST whose fields
 * come from a string map, and each reply is a BaseResponse wrapping typed data. All methods are
 * suspend functions, so they must be called from a coroutine, for example inside
 * BaseViewModel.launch or through execute.
 */
package com.jallenia.base.data.net

import com.jallenia.base.data.bean.AppConfigBean
import com.jallenia.base.data.bean.LikeVideoBean
import com.jallenia.base.data.bean.LoginInfoBean
import com.jallenia.base.data.bean.OSSParamBean
import com.jallenia.base.data.bean.ReportIpBean
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.base.data.bean.VideoCategoryBean
import com.jallenia.base.data.bean.VideoHotWordBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {

    @FormUrlEncoded
    @POST("api/getAppConfig")
    suspend fun getAppConfig(@FieldMap map: Map<String, String>): BaseResponse<AppConfigBean>

    /**
     * This and the other login-style calls return LoginInfoBean, the same shape that LoginManager
     * stores.
     */
    @FormUrlEncoded
    @POST("api/doRegisterTourist")
    suspend fun doRegisterTourist(@FieldMap map: Map<String, String>): BaseResponse<LoginInfoBean>

    @FormUrlEncoded
    @POST("api/reportIp")
    suspend fun reportIp(@FieldMap map: Map<String, String>): BaseResponse<ReportIpBean>

    /**
     * The reply type is BaseResponse<Any>, so callers can only rely on code and msg; data has no
     * declared shape.
     */
    @FormUrlEncoded
    @POST("api/feedBack")
    suspend fun feedBack(@FieldMap map: Map<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST("api/doMobileLogin")
    suspend fun doMobileLogin(@FieldMap map: Map<String, String>): BaseResponse<LoginInfoBean>

    @FormUrlEncoded
    @POST("api/sendMobileCode")
    suspend fun sendMobileCode(@FieldMap map: Map<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST("api/doMobileCodeLogin")
    suspend fun doMobileCodeLogin(@FieldMap map: Map<String, String>): BaseResponse<LoginInfoBean>

    @FormUrlEncoded
    @POST("api/getVideoCategory")
    suspend fun getVideoCategory(@FieldMap map: Map<String, String>): BaseResponse<List<VideoCategoryBean>>

    /**
     * The list replies decode into VideoBean items; data may be null even when code is 200.
     */
    @FormUrlEncoded
    @POST("api/getClassifyVideos")
    suspend fun getClassifyVideos(@FieldMap map: Map<String, String>): BaseResponse<List<VideoBean>>

    @FormUrlEncoded
    @POST("api/getMyLikeVideo")
    suspend fun getMyLikeVideo(@FieldMap map: Map<String, String>): BaseResponse<List<VideoBean>>

    @FormUrlEncoded
    @POST("api/likeVideo")
    suspend fun likeVideo(@FieldMap map: Map<String, String>): BaseResponse<LikeVideoBean>

    @FormUrlEncoded
    @POST("api/searchVideo")
    suspend fun searchVideo(@FieldMap map: Map<String, String>): BaseResponse<List<VideoBean>>

    @FormUrlEncoded
    @POST("api/getRecommendVideos")
    suspend fun getRecommendVideos(@FieldMap map: Map<String, String>): BaseResponse<List<VideoBean>>

    @FormUrlEncoded
    @POST("api/getTodayVideoRanking")
    suspend fun getTodayVideoRanking(@FieldMap map: Map<String, String>): BaseResponse<List<VideoBean>>

    @FormUrlEncoded
    @POST("api/getVideoHotWords")
    suspend fun getVideoHotWords(@FieldMap map: Map<String, String>): BaseResponse<List<VideoHotWordBean>>

    /**
     * Returns the upload credentials as an OSSParamBean.
     */
    @FormUrlEncoded
    @POST("api/getOSSParam")
    suspend fun getOSSParam(@FieldMap map: Map<String, String>): BaseResponse<OSSParamBean>

    /**
     * Logout also answers with LoginInfoBean, so its reply can be stored like a login.
     */
    @FormUrlEncoded
    @POST("api/logout")
    suspend fun logout(@FieldMap map: Map<String, String>): BaseResponse<LoginInfoBean>

    @FormUrlEncoded
    @POST("api/saveUserInfo")
    suspend fun saveUserInfo(@FieldMap map: Map<String, String>): BaseResponse<LoginInfoBean>

    @FormUrlEncoded
    @POST("api/writeOff")
    suspend fun writeOff(@FieldMap map: Map<String, String>): BaseResponse<Any>
}
