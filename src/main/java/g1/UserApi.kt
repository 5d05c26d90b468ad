package g1

import com.calvilix.common.bean.Contribution
import com.calvilix.common.bean.DreamBo
import com.calvilix.common.bean.Moment
import com.calvilix.common.bean.ResCommentLiked
import com.calvilix.common.bean.ResCommented
import com.calvilix.common.bean.ResDreamLiked
import com.calvilix.common.bean.ResFollowed
import com.calvilix.common.bean.ResMomentLiked
import com.calvilix.common.bean.Score
import com.calvilix.common.bean.User
import com.calvilix.lib.network.bean.CommonResult
import com.calvilix.lib.network.bean.Page
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * User resource. Every paged list takes the paging map (page.pageKey to page.pageValue); left out,
 * a new empty map asks for the first page.
 */
interface UserApi {

    /**
     * Block a user.
     */
    @POST("/u/black")
    @FormUrlEncoded
    fun blockUser(@Field("blackUId") blackUId: String): Observable<CommonResult<Any>>

    /**
     * Query blacklist.
     */
    @POST("/u/blacklist")
    @FormUrlEncoded
    fun listBlacklist(@FieldMap params: Map<String, String> = HashMap()): Observable<CommonResult<Page<User>>>

    /**
     * Returns pages of ResCommented, the same element type listMomentComments returns, but from a
     * separate path.
     */
    @POST("/u/commentedlist")
    @FormUrlEncoded
    fun listCommentedItems(@FieldMap params: Map<String, String> = HashMap()): Observable<CommonResult<Page<ResCommented>>>

    /**
     * Dream contributions list.
     */
    @POST("/u/contributionlist")
    @FormUrlEncoded
    fun listContributions(@FieldMap params: Map<String, String> = HashMap()): Observable<CommonResult<Page<Contribution>>>

    /**
     * Remove block for the blocked user.
     */
    @POST("/u/delblack")
    @FormUrlEncoded
    fun unblockUser(@Field("blackUId") blackUId: String): Observable<CommonResult<Any>>

    /**
     * Remove follow for another user.
     */
    @POST("/u/delfollow")
    @FormUrlEncoded
    fun unfollowUser(@Field("followedUId") followedUId: String): Observable<CommonResult<Any>>

    /**
     * Set user not disturb state.
     */
    @POST("/u/notdisturb")
    @FormUrlEncoded
    fun setNotDisturb(@Field("notdisturb") notDisturb: Boolean): Observable<CommonResult<Any>>

    /**
     * Send user feedback/suggestion.
     */
    @POST("/u/feedback")
    @FormUrlEncoded
    fun sendFeedback(@Field("content") content: String): Observable<CommonResult<Any>>

    /**
     * Report another user.
     */
    @POST("/u/report")
    @FormUrlEncoded
    fun reportUser(
        @Field("reportUId") reportUId: String,
        @Field("source") source: Int = 0
    ): Observable<CommonResult<Any>>

    /**
     * Query the specified user profile.
     */
    @POST("/u/profile")
    @FormUrlEncoded
    fun getUserProfile(@Field("yUId") yUId: String): Observable<CommonResult<User>>

    /**
     * Pagination query moments list the specified user posted.
     */
    @POST("/u/momentlist")
    @FormUrlEncoded
    fun listMoments(
        @Field("yUId") yUId: String,
        @FieldMap params: Map<String, String> = HashMap()
    ): Observable<CommonResult<Page<Moment>>>

    /**
     * Query score list.
     */
    @POST("/u/scorelist")
    @FormUrlEncoded
    fun listScores(@FieldMap params: Map<String, String> = HashMap()): Observable<CommonResult<Page<Score>>>

    /**
     * Query dream follow list.
     */
    @POST("/u/dreamfollowlist")
    @FormUrlEncoded
    fun listFollowedDreams(@FieldMap params: Map<String, String> = HashMap()): Observable<CommonResult<Page<DreamBo>>>

    /**
     * Query dream liked list.
     */
    @POST("/u/likeddreamlist")
    @FormUrlEncoded
    fun listLikedDreams(@FieldMap params: Map<String, String> = HashMap()): Observable<CommonResult<Page<ResDreamLiked>>>

    /**
     * Query moment follow list.
     */
    @POST("/u/momnetfollowlist")
    @FormUrlEncoded
    fun listFollowedMoments(@FieldMap params: Map<String, String> = HashMap()): Observable<CommonResult<Page<Moment>>>

    /**
     * Query moment liked list.
     */
    @POST("/u/likedmomentlist")
    @FormUrlEncoded
    fun listLikedMoments(@FieldMap params: Map<String, String> = HashMap()): Observable<CommonResult<Page<ResMomentLiked>>>

    /**
     * Query user follow list.
     */
    @POST("/u/userfollowlist")
    @FormUrlEncoded
    fun listFollowing(@FieldMap params: Map<String, String> = HashMap()): Observable<CommonResult<Page<User>>>

    /**
     * Query liked comment list of moment.
     */
    @POST("/u/likedmomentcommentlist")
    @FormUrlEncoded
    fun listLikedMomentComments(@FieldMap params: Map<String, String> = HashMap()): Observable<CommonResult<Page<ResCommentLiked>>>

    /**
     * Query liked comment list of dream.
     */
    @POST("/u/likeddreamcommentlist")
    @FormUrlEncoded
    fun listLikedDreamComments(@FieldMap params: Map<String, String> = HashMap()): Observable<CommonResult<Page<ResCommentLiked>>>

    /**
     * Query commented list of moment.
     */
    @POST("/u/momentcommentedlist")
    @FormUrlEncoded
    fun listMomentComments(@FieldMap params: Map<String, String> = HashMap()): Observable<CommonResult<Page<ResCommented>>>

    /**
     * Pagination query dreams list of the specified user.
     */
    @POST("/u/dreamlist")
    @FormUrlEncoded
    fun listDreams(
        @Field("yUId") yUId: String,
        @FieldMap params: Map<String, String> = HashMap()
    ): Observable<CommonResult<Page<DreamBo>>>

    /**
     * Pagination query user followed list.
     */
    @POST("/u/userfollowedlist")
    @FormUrlEncoded
    fun listFollowers(@FieldMap params: Map<String, String> = HashMap()): Observable<CommonResult<Page<User>>>

    /**
     * Query dream followed list.
     */
    @POST("/u/dreamfollowedlist")
    @FormUrlEncoded
    fun listDreamFollowers(@FieldMap params: Map<String, String> = HashMap()): Observable<CommonResult<Page<ResFollowed>>>

    /**
     * Exchange dream contributions.
     */
    @POST("/u/exchange")
    @FormUrlEncoded
    fun exchangeContribution(@Field("contribution") contribution: Int = 1): Observable<CommonResult<Any>>

    /**
     * Follow another user.
     */
    @POST("/u/follow")
    @FormUrlEncoded
    fun followUser(@Field("followedUId") followedUId: String): Observable<CommonResult<Any>>

    /**
     * Update user profile. Every argument defaults to null, and null fields are not sent, so only
     * the given ones change. uId names the user while the login is not finished yet.
     */
    @POST("/u/update")
    @FormUrlEncoded
    fun updateUser(
        @Field("portraitKey") portraitKey: String? = null,
        @Field("nickName") nickname: String? = null,
        @Field("sex") sex: Int? = null,
        @Field("position") position: String? = null,
        @Field("birthday") birthday: String? = null,
        @Field("freeMoney") freeMoney: Int? = null,
        @Field("career") career: String? = null,
        @Field("city") city: String? = null,
        @Field("uId") uId: String? = null
    ): Observable<CommonResult<User>>
}
