package g1

import com.calvilix.common.bean.DreamBo
import com.calvilix.common.db.Dream
import com.calvilix.common.db.DreamMarker
import com.calvilix.lib.network.bean.CommonResult
import com.calvilix.lib.network.bean.Page
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Dreams and their progress entries (markers). Paged lists take the paging map (page.pageKey to
 * page.pageValue); left out, a new empty map asks for the first page.
 */
interface DreamApi {

    /**
     * Add or update a dream. A dreamId above 0, or a localId already posted, updates that dream.
     */
    @POST("/dream/add")
    @FormUrlEncoded
    fun addDream(
        @Field("localId") localId: String,
        @Field("dreamId") dreamId: Long,
        @Field("tag") tag: String,
        @Field("coverKey") coverKey: String?,
        @Field("title") title: String,
        @Field("completeTime") completeTime: String,
        @Field("progress") progress: Int,
        @Field("recommend") recommend: String?,
        @Field("isOpen") isOpen: Boolean,
        @Field("isRemind") isRemind: Boolean,
        @Field("remindPeriod") remindPeriod: Int,
        @Field("remindTime") remindTime: String,
        @Field("addTime") addTime: Long,
        @Field("type") type: Int,
        @Field("status") status: Int,
        @Field("isMain") isMain: Boolean
    ): Observable<CommonResult<Dream>>

    /**
     * Add or update a progress entry of a dream. imagesKey holds the upload keys, comma separated.
     */
    @POST("/dream/marker/add")
    @FormUrlEncoded
    fun addMarker(
        @Field("localId") localId: String,
        @Field("dreamMarkerId") dreamMarkerId: Long,
        @Field("imagesKey") imagesKey: String,
        @Field("content") content: String,
        @Field("oldProgress") oldProgress: Int,
        @Field("progress") progress: Int,
        @Field("addTime") addTime: Long,
        @Field("dreamLocalId") dreamLocalId: String,
        @Field("dreamId") dreamId: Long,
        @Field("status") status: Int
    ): Observable<CommonResult<DreamMarker>>

    /**
     * Query one dream.
     */
    @POST("/dream/get")
    @FormUrlEncoded
    fun getDream(@Field("dreamId") dreamId: Long): Observable<CommonResult<Dream>>

    /**
     * Query one progress entry.
     */
    @POST("/dream/marker/get")
    @FormUrlEncoded
    fun getMarker(@Field("dreamMarkerId") dreamMarkerId: Long): Observable<CommonResult<DreamMarker>>

    /**
     * Follow a dream. dreamUId is the dream owner's uId.
     */
    @POST("/dream/follow")
    @FormUrlEncoded
    fun follow(
        @Field("dreamId") dreamId: Long,
        @Field("dreamUId") dreamUId: String
    ): Observable<CommonResult<Any>>

    /**
     * Remove follow for a dream.
     */
    @POST("/dream/delfollow")
    @FormUrlEncoded
    fun unfollow(
        @Field("dreamId") dreamId: Long,
        @Field("dreamUId") dreamUId: String
    ): Observable<CommonResult<Any>>

    /**
     * Like a dream. likedUId is the dream owner's uId.
     */
    @POST("/dream/like")
    @FormUrlEncoded
    fun likeDream(
        @Field("dreamId") dreamId: Long,
        @Field("likedUId") likedUId: String
    ): Observable<CommonResult<Any>>

    /**
     * Delete like for a dream.
     */
    @POST("/dream/dellike")
    @FormUrlEncoded
    fun unlikeDream(@Field("dreamId") dreamId: Long): Observable<CommonResult<Any>>

    /**
     * Report a dream.
     */
    @POST("/dream/report")
    @FormUrlEncoded
    fun reportDream(@Field("dreamId") dreamId: Long): Observable<CommonResult<Any>>

    /**
     * Pagination query dreams of users in the same city.
     */
    @POST("/dream/citylist")
    @FormUrlEncoded
    fun listSameCityDreams(
        @Field("city") city: String?,
        @FieldMap params: Map<String, String> = HashMap()
    ): Observable<CommonResult<Page<DreamBo>>>

    /**
     * Pagination query the latest dreams.
     */
    @POST("/dream/latestlist")
    @FormUrlEncoded
    fun listLatestDreams(@FieldMap params: Map<String, String> = HashMap()): Observable<CommonResult<Page<DreamBo>>>

    /**
     * Pagination query dreams of users with the same birthday.
     */
    @POST("/dream/birthdaylist")
    @FormUrlEncoded
    fun listSameBirthdayDreams(
        @Field("birthday") birthday: String?,
        @FieldMap params: Map<String, String> = HashMap()
    ): Observable<CommonResult<Page<DreamBo>>>

    /**
     * Pagination query dreams of users with the same career.
     */
    @POST("/dream/careerlist")
    @FormUrlEncoded
    fun listSameCareerDreams(
        @Field("career") career: String?,
        @FieldMap params: Map<String, String> = HashMap()
    ): Observable<CommonResult<Page<DreamBo>>>

    /**
     * Pagination query dreams of users with the same pocket money.
     */
    @POST("/dream/freemoneylist")
    @FormUrlEncoded
    fun listSameFreeMoneyDreams(
        @Field("freeMoney") freeMoney: Int?,
        @FieldMap params: Map<String, String> = HashMap()
    ): Observable<CommonResult<Page<DreamBo>>>

    /**
     * Pagination query dreams whose title or tag holds the keyword.
     */
    @POST("/dream/search")
    @FormUrlEncoded
    fun searchDreams(
        @Field("keyword") keyword: String?,
        @FieldMap params: Map<String, String> = HashMap()
    ): Observable<CommonResult<Page<DreamBo>>>
}
