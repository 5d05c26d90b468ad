package g1;

import com.calvilix.common.bean.Comment;
import com.calvilix.lib.network.bean.CommonResult;
import com.calvilix.lib.network.bean.Page;

import io.reactivex.rxjava3.core.g0_2;

import java.util.HashMap;
import java.util.Map;

import n4.k_2;
import n4.l_2;

import u4.o_2;

/**
 * Each helper in DefaultImpls below takes one bit per parameter, counted in declaration order
 * after the interface argument.
 */
public interface CommentApi2 {

    /**
     * Add a new comment.
     */
    @k_2
    @o_2("/moment/comment/add")
    @u4.e_2
    g0_2<CommonResult<Comment>> addComment(@u4.c("toUId") @k_2 String toUserId,
            @u4.c("momentId") long momentId, @u4.c("momentUId") @k_2 String momentOwnerId,
            @u4.c("content") @k_2 String content, @u4.c("source") int source, @u4.c("rId") @l_2 Long replyCommentId);

    /**
     * Pagination query comments list of moment.
     */
    @k_2
    @o_2("/moment/comment/list")
    @u4.e_2
    g0_2<CommonResult<Page<Comment>>> listComments(@u4.c("momentId") long momentId, @u4.d_2 @l_2 Map<String, String> params);

    /**
     * Comment like.
     */
    @k_2
    @o_2("/moment/comment/like")
    @u4.e_2
    g0_2<CommonResult<Object>> likeComment(@u4.c("commentId") long commentId,
            @u4.c("likedUId") @k_2 String likedUId,
            @u4.c("momentId") long momentId);

    /**
     * Delete a comment.
     */
    @k_2
    @o_2("/moment/comment/del")
    @u4.e_2
    g0_2<CommonResult<Object>> deleteComment(@u4.c("commentId") long commentId);

    /**
     * Delete like for a comment.
     */
    @k_2
    @o_2("/moment/comment/dellike")
    @u4.e_2
    g0_2<CommonResult<Object>> deleteCommentLike(@u4.c("commentId") long commentId);

    /**
     * Report a comment.
     */
    @k_2
    @o_2("/moment/comment/report")
    @u4.e_2
    g0_2<CommonResult<Object>> reportComment(@u4.c("commentId") long commentId);

    /**
     * Default-argument helpers; each set bit in the mask selects the default value for that argument.
     *
     * @see CommentApi2#addComment(String, long, String, String, int, Long)
     */
    final class DefaultImpls {

        /**
         * Bits follow parameter order: 1 toUserId, 2 momentId, 4 momentOwnerId, 8 content, 16
         * source, 32 replyCommentId. Only 16 and 32 are checked, so the first four are always sent
         * as given. For example, mask 48 sends source 0 and a null replyCommentId.
         */
        public static g0_2 addComment(CommentApi2 commentApi2, String toUserId, long momentId, String momentOwnerId, String content, int source, Long replyCommentId, int mask, Object handler) {
            // Callers must pass null here. Any other handler throws before the request is built.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: add");
            }
            return commentApi2.addComment(toUserId, momentId, momentOwnerId, content, (mask & 16) != 0 ? 0 : source, (mask & 32) != 0 ? null : replyCommentId);
        }

        /**
         * Bit 2 is the map and bit 1 (momentId) is ignored. A set bit sends a new empty HashMap,
         * so the caller's map is not used at all.
         */
        public static g0_2 listComments(CommentApi2 commentApi2, long momentId, Map map, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: list");
            }
            return commentApi2.listComments(momentId, (mask & 2) != 0 ? new HashMap() : map);
        }
    }
}
