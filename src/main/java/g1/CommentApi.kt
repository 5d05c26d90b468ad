package g1

import com.calvilix.common.bean.Comment
import com.calvilix.lib.network.bean.CommonResult
import com.calvilix.lib.network.bean.Page
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Comments on dream entries (markers). g1.CommentApi2 is the same for comments on moments.
 */
interface CommentApi {

    /**
     * Add a new comment. A null parentId (sent as rId) posts a top-level comment; otherwise it is
     * the id of the comment replied to.
     */
    @POST("/dream/comment/add")
    @FormUrlEncoded
    fun addComment(
        @Field("toUId") toUserId: String,
        @Field("dreamId") dreamId: Long,
        @Field("dreamUId") dreamUId: String,
        @Field("dreamMarkerId") dreamMarkerId: Long,
        @Field("content") content: String,
        @Field("rId") parentId: Long? = null
    ): Observable<CommonResult<Comment>>

    /**
     * Pagination query comments list of a dream entry.
     */
    @POST("/dream/comment/list")
    @FormUrlEncoded
    fun listComments(
        @Field("dreamMarkerId") dreamMarkerId: Long,
        @FieldMap params: Map<String, String> = HashMap()
    ): Observable<CommonResult<Page<Comment>>>

    /**
     * Comment like. likedUId is the comment author's uId.
     */
    @POST("/dream/comment/like")
    @FormUrlEncoded
    fun likeComment(
        @Field("commentId") commentId: Long,
        @Field("likedUId") likedUId: String,
        @Field("dreamUId") dreamUId: String,
        @Field("dreamMarkerId") dreamMarkerId: Long
    ): Observable<CommonResult<Any>>

    /**
     * Delete a comment.
     */
    @POST("/dream/comment/del")
    @FormUrlEncoded
    fun deleteComment(@Field("commentId") commentId: Long): Observable<CommonResult<Any>>

    /**
     * Report a comment.
     */
    @POST("/dream/comment/report")
    @FormUrlEncoded
    fun reportComment(@Field("commentId") commentId: Long): Observable<CommonResult<Any>>
}
