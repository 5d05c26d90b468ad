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
 * Comments on moments. g1.CommentApi is the same for comments on dream entries.
 */
interface CommentApi2 {

    /**
     * Add a new comment. A null parentId (sent as rId) posts a top-level comment; otherwise it is
     * the id of the comment replied to.
     */
    @POST("/moment/comment/add")
    @FormUrlEncoded
    fun addComment(
        @Field("toUId") toUserId: String,
        @Field("momentId") momentId: Long,
        @Field("momentUId") momentOwnerId: String,
        @Field("content") content: String,
        @Field("source") source: Int = 0,
        @Field("rId") parentId: Long? = null
    ): Observable<CommonResult<Comment>>

    /**
     * Pagination query comments list of moment.
     */
    @POST("/moment/comment/list")
    @FormUrlEncoded
    fun listComments(
        @Field("momentId") momentId: Long,
        @FieldMap params: Map<String, String> = HashMap()
    ): Observable<CommonResult<Page<Comment>>>

    /**
     * Comment like.
     */
    @POST("/moment/comment/like")
    @FormUrlEncoded
    fun likeComment(
        @Field("commentId") commentId: Long,
        @Field("likedUId") likedUId: String,
        @Field("momentId") momentId: Long
    ): Observable<CommonResult<Any>>

    /**
     * Delete a comment.
     */
    @POST("/moment/comment/del")
    @FormUrlEncoded
    fun deleteComment(@Field("commentId") commentId: Long): Observable<CommonResult<Any>>

    /**
     * Delete like for a comment.
     */
    @POST("/moment/comment/dellike")
    @FormUrlEncoded
    fun deleteCommentLike(@Field("commentId") commentId: Long): Observable<CommonResult<Any>>

    /**
     * Report a comment.
     */
    @POST("/moment/comment/report")
    @FormUrlEncoded
    fun reportComment(@Field("commentId") commentId: Long): Observable<CommonResult<Any>>
}
