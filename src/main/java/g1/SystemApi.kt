/*
 * Declares the system endpoints. The login screen calls sendVerifyCode and then login with the
 * same phone, and both send areaCode +86 unless another is given. Defaults of "" are still sent as
 * empty fields, while a null value is left out.
 */
package g1

import com.calvilix.common.bean.ResLogin
import com.calvilix.common.bean.ResSysInit
import com.calvilix.common.bean.ResSysResume
import com.calvilix.common.bean.SyncStatus
import com.calvilix.lib.network.bean.CommonResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SystemApi {
    /**
     * Initialize system.
     */
    @POST("/sys/init")
    @FormUrlEncoded
    fun initSystem(@Field("pushToken") pushToken: String? = ""): Observable<CommonResult<ResSysInit>>

    /**
     * Login.
     */
    @POST("/sys/login")
    @FormUrlEncoded
    fun login(
        @Field("phone") phone: String? = "",
        @Field("vCode") vCode: String? = "",
        @Field("inviteCode") inviteCode: String? = "",
        @Field("areaCode") areaCode: String? = "+86"
    ): Observable<CommonResult<ResLogin>>

    /**
     * Request a verify code for the phone number.
     */
    @POST("/sys/vcode")
    @FormUrlEncoded
    fun sendVerifyCode(
        @Field("phone") phone: String,
        @Field("areaCode") areaCode: String = "+86"
    ): Observable<CommonResult<Any>>

    /**
     * Query sync status.
     */
    @POST("/sync/status")
    fun syncStatus(): Observable<CommonResult<SyncStatus>>

    /**
     * Get token for uploading.
     */
    @POST("/sys/uptoken")
    @FormUrlEncoded
    fun uploadToken(
        @Field("key") key: String? = "",
        @Field("uId") uId: String? = ""
    ): Observable<CommonResult<String>>

    /**
     * Delete account.
     */
    @POST("/sys/deleteAccount")
    fun deleteAccount(): Observable<CommonResult<Any>>

    /**
     * Resume system.
     */
    @POST("/sys/resume")
    fun resumeSystem(): Observable<CommonResult<ResSysResume>>
}
