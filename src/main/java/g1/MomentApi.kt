/*
 * Declares the moment endpoints for Retrofit. Each call is a form-encoded POST that returns an
 * Observable of CommonResult, so nothing is sent until it is subscribed. Liking and unliking use
 * two separate paths, and a moment's status is changed through updateMomentStatus rather than by
 * posting it again.
 */
package g1

import com.calvilix.common.bean.Moment
import com.calvilix.lib.network.bean.CommonResult
import com.calvilix.lib.network.bean.Page
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * A null content or imagesKey in addMoment is left out of the form. listRecommendedMoments takes
 * the paging map; its default empty map sends no paging field.
 */
interface MomentApi {

    /**
     * Add new moment.
     */
    @POST("/moment/add")
    @FormUrlEncoded
    fun addMoment(
        @Field("content") content: String?,
        @Field("imagesKey") imagesKey: String?,
        @Field("status") status: Int
    ): Observable<CommonResult<Any>>

    /**
     * Delete like for moment.
     */
    @POST("/moment/dellike")
    @FormUrlEncoded
    fun deleteMomentLike(@Field("momentId") momentId: Long): Observable<CommonResult<Any>>

    /**
     * Delete moment.
     */
    @POST("/moment/del")
    @FormUrlEncoded
    fun deleteMoment(@Field("momentId") momentId: Long): Observable<CommonResult<Any>>

    /**
     * Like moment.
     */
    @POST("/moment/like")
    @FormUrlEncoded
    fun likeMoment(
        @Field("momentId") momentId: Long,
        @Field("likedUId") likedUId: String
    ): Observable<CommonResult<Any>>

    /**
     * Pagination query recommended moments list.
     */
    @POST("/moment/recommendlist")
    @FormUrlEncoded
    fun listRecommendedMoments(
        @FieldMap params: Map<String, String> = HashMap()
    ): Observable<CommonResult<Page<Moment>>>

    /**
     * Report moment.
     */
    @POST("/moment/report")
    @FormUrlEncoded
    fun reportMoment(@Field("momentId") momentId: Long): Observable<CommonResult<Any>>

    /**
     * Update moment.
     */
    @POST("/moment/update")
    @FormUrlEncoded
    fun updateMomentStatus(
        @Field("momentId") momentId: Long,
        @Field("status") status: Int
    ): Observable<CommonResult<Any>>
}
