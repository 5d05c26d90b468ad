/*
 * Holds one comment on a dream or moment and builds HTML display strings from its chain of
 * replyComment links. contentStr marks the reply target, lastReplyContentStr walks to the chain's
 * end, and subContentStr renders nested replies. All user text in contentStr and subContentStr
 * passes through htmlText first.
 */
package com.calvilix.common.bean

import android.text.TextUtils
import androidx.annotation.Keep

@Keep
data class Comment(
    var type: Int,
    //common info
    var commentId: Long,
    var content: String="",
    var timeStr: String="",
    var user: User?,
    var replyNum: Int = 0,
    //show comment info
    var replyComment: Comment?,
    var replied: List<Comment>?,
    var hasLiked: Boolean,
    var hasAuthorLiked: Boolean,
    var likeNum: Int,
    var dreamUId: String,
    var dreamId: Long,
    var dreamMarkerId: Long,
    var momentId: Long,
    var momentUId: String,
    var isAuthor: Boolean,
    //设置是否显示更多
    var isClickMore: Boolean=false
) {

    /**
     * Values for the type field.
     */
    companion object {
        const val TYPE_DREAM: Int = 0
        const val TYPE_MOMENT: Int = 1
    }

    /**
     * get content for displaying
     */
    val contentStr: String
        get() {
            var contentStr = ""
            if (replyComment != null) {
                // The link href holds the target user's uId rather than a URL.
                contentStr += "<font color='#c8c8ce'>回复 </font><a href='${htmlText(replyComment?.user?.userBase?.uId)}'>${htmlText(replyComment?.user?.userBase?.getShortName())}：</a>"
            }
            contentStr += htmlText(content)

            return contentStr
        }

    val lastReplyContentStr: String
        get() {
            var contentStr = ""
            if (replyComment != null) {
                // Returns the innermost comment's content unescaped, unlike contentStr.
                contentStr += getLastReplyContent(replyComment!!)
            }
            return contentStr
        }

    /**
     * Recurses until a comment has no replyComment; for A→B→C, the result is C.content.
     */
    private fun getLastReplyContent(comment: Comment): String {
        var contentStr = ""
        if (comment.replyComment == null) {
            contentStr += comment.content
        } else if (comment.replyComment != null) {
            contentStr += getLastReplyContent(comment.replyComment!!)
        }
        return contentStr
    }

    val subContentStr: String
        get() {
            var subContentStr = ""
            if (replyComment != null) {
                if (replyComment?.replyComment != null) {
                    // Rendering starts two levels below this comment, so chain A→B→C→D→E begins at
                    // C.
                    subContentStr = getSubContent(replyComment?.replyComment!!)
                }
            }
            return subContentStr
        }

    private fun getSubContent(comment: Comment): String {
        var contentStr = ""
        if (comment.replyComment != null) {
            val startUid: String? = comment.user?.userBase?.uId
            val startName: String? = comment.user?.userBase?.getShortName()
            val targetUid: String? = comment.replyComment?.user?.userBase?.uId
            val targetName: String? = comment.replyComment?.user?.userBase?.getShortName()
            // Writes one "start 回复 target：content" line for comment and its direct replyComment.
            contentStr += "<font color='#738ffe'><a href='${htmlText(startUid)}'>${htmlText(startName)}</a></font><font color='#c8c8ce'> 回复 </font><font color='#738ffe'><a href='${htmlText(targetUid)}'>${htmlText(targetName)}：</a></font></font><font color='#A8A8A8'>${htmlText(comment.content)}</font>"

            if (comment.replyComment?.replyComment != null) {
                // Continues two links down, so C→D is followed by E; E has no replyComment and
                // adds nothing.
                contentStr += getSubContent(comment.replyComment!!.replyComment!!)
            }
        }
        return contentStr
    }

    /**
     * Calls toString before TextUtils.htmlEncode so that any value can be escaped.
     */
    private fun htmlText(value: Any?): String = TextUtils.htmlEncode(value.toString())
}
