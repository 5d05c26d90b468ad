/*
 * Pages the fragment's comment list through RecyclerLogicDelegate and picks the dream-marker or
 * moment comment service from the fragment's type. The two create methods build the refresh and
 * load-more requests, and their results reach the matching observers, which fill in author info
 * for each comment. The refresh observer also sets the count label and commentCount. It uses
 * fragment.selectedPosition, which CommentLoadConsumer sets before refreshing, to scroll once,
 * then resets it to -1.
 */
package com.calvilix.dream.fragment

import com.calvilix.common.bean.Comment
import com.calvilix.dream.ModuleComment
import com.calvilix.lib.network.bean.CommonResult
import com.calvilix.lib.network.bean.Page
import com.calvilix.lib.view.CommonRecyclerView
import com.calvilix.lib.view.RecyclerLogicDelegate
import functions.ResultConsumer
import io.reactivex.rxjava3.core.Observable
import java.util.HashMap

internal class CommentPageLoader(val fragment: CommentListFragment, recyclerView: CommonRecyclerView) :
    RecyclerLogicDelegate<Comment>(recyclerView, refreshOnCreate = false) {
    /**
     * Load-more only fills in authors. The count text, commentCount and scroll target are changed only on
     * refresh.
     */
    override var loadMoreObserver: ResultConsumer<in CommonResult<Page<Comment>>>? =
        ResultConsumer<CommonResult<Page<Comment>>> { result ->
            result.data?.list?.let {
                for (comment in it) {
                    ModuleComment.fillAuthor(comment, fragment.authorUId)
                }
            }
        }

    override var refreshObserver: ResultConsumer<in CommonResult<Page<Comment>>>? =
        ResultConsumer<CommonResult<Page<Comment>>> { result ->
            fragment.binding.commentNum.text = "${result.data?.totalNum}条评论"
            // commentCount falls back to 0 when the page data is missing.
            fragment.commentCount = result.data?.totalNum ?: 0L
            result.data?.list?.let {
                for (comment in it) {
                    ModuleComment.fillAuthor(comment, fragment.authorUId)
                }
            }
            val commentSize: Int = result.data?.list?.size ?: 0
            val position: Int = fragment.selectedPosition
            // Only an index inside the newly loaded page is scrolled to, so selectedPosition 3
            // with 2 loaded comments gives no scroll.
            if (position >= 0 && position < commentSize) {
                // The scroll is posted to the root view with a 100 ms delay, so it runs after this
                // callback returns rather than inside it.
                fragment.binding.root.postDelayed({ scrollTo(position) }, 100)
            }
            // Resetting to -1 means later refreshes do not scroll until a new position is set.
            fragment.selectedPosition = -1

        }

    private fun scrollTo(index: Int) {
        fragment.layoutManager.scrollToPosition(index)
    }

    override fun createLoadMoreObservable(page: Page<Comment>): Observable<CommonResult<Page<Comment>>>? {
        // The paging parameter is added only when both pageKey and pageValue are non-null;
        // otherwise the request is sent with an empty map.
        val params: Map<String, String> = HashMap<String, String>().apply {
            val key: String? = page.pageKey
            val value: String? = page.pageValue
            if (key != null && value != null) {
                put(key, value)
            }
        }
        // Type 0 lists by dreamMarkerId and type 1 by momentId. Any other type returns null, so no
        // request is made.
        when (fragment.type) {
            0 -> return fragment.commentService.listComments(fragment.dreamMarkerId, params)
            1 -> return fragment.momentService.listComments(fragment.momentId, params)
            else -> return null
        }
    }

    override fun createRefreshObservable(): Observable<CommonResult<Page<Comment>>>? {
        when (fragment.type) {
            0 -> return fragment.commentService.listComments(fragment.dreamMarkerId)
            1 -> return fragment.momentService.listComments(fragment.momentId)
            else -> return null
        }
    }

}
