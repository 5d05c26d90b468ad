/*
 * Shows the signed-in user's commented items in one of two feeds, picked by an integer type: 0 for
 * dream comments and 1 for moment comments. onCreate reads the type from the fragment arguments
 * before onCreateView builds the list, and the inner delegate reads the same field to choose its
 * refresh and load-more requests. A row click opens the matching detail screen. The like button
 * changes the row at once and sends a request; an error result puts the row back. Any type other
 * than 0 or 1 gives null requests and makes clicks do nothing.
 */
package com.calvilix.profile.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.calvilix.common.bean.Comment
import com.calvilix.common.bean.ResCommented
import com.calvilix.common.modules.AccountManager
import com.calvilix.common.router.DreamRouter
import com.calvilix.common.router.MomentRouter
import com.calvilix.dream.ModuleComment
import com.calvilix.profile.R
import com.calvilix.lib.base.BaseFragment
import com.calvilix.lib.network.ApiClient
import com.calvilix.lib.network.bean.CommonResult
import com.calvilix.lib.network.bean.Page
import com.calvilix.lib.utils.ToastUtil
import com.calvilix.lib.view.CommonMultiTypeDelegate
import com.calvilix.lib.view.CommonRecyclerView
import com.calvilix.lib.view.RecyclerLogicDelegate
import com.calvilix.profile.databinding.FragmentChatBinding
import functions.ResultConsumer
import g1.CommentApi
import g1.CommentApi2 as MomentCommentApi
import g1.UserApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

class ChatFragment : BaseFragment() {

    private lateinit var mBinding: FragmentChatBinding
    private lateinit var mDelegate: RecyclerLogicDelegate<ResCommented>

    /**
     * Stays 0, the dream feed, when the fragment has no arguments.
     */
    private var type: Int = 0

    /**
     * Each fragment instance creates its three Retrofit services when it is constructed, from the
     * shared ApiClient instance.
     */
    val dreamApi: UserApi = ApiClient.getRetrofit().create(UserApi::class.java)
    val dreamCommentService: CommentApi = ApiClient.getRetrofit().create(CommentApi::class.java)
    val momentCommentService: MomentCommentApi = ApiClient.getRetrofit().create(MomentCommentApi::class.java)

    companion object {
        // newInstance writes and onCreate reads this key, so both must use the same value.
        private const val ARG_TYPE = "type"
        @JvmStatic
        fun newInstance(type: Int): ChatFragment {
            return ChatFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TYPE, type)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment built without newInstance has null arguments, so it keeps the default type 0.
        arguments?.let {
            type = it.getInt(ARG_TYPE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat, container, false)
        initView()
        return mBinding.root
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The delegate is built with refreshOnCreate = false, so the first load depends on the
        // doRefresh call at the end of initView.
        mDelegate = CommentListDelegate(mBinding.recyclerView)
        val delegate = CommonMultiTypeDelegate<ResCommented>()
        this.mDelegate.adapter.setMultiTypeDelegate(delegate)
        this.mDelegate.adapter.setOnItemClickListener(::onItemClick)
        // The like button only reaches onItemChildClick if its id is registered here as a
        // child-click view.
        this.mDelegate.adapter.addChildClickViewIds(com.calvilix.dream.R.id.btn_zan)
        this.mDelegate.adapter.setOnItemChildClickListener(::onItemChildClick)
        this.mDelegate.doRefresh(false)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast relies on the adapter holding only ResCommented items, which the delegate's
        // generic type ensures.
        val item = this.mDelegate.adapter.getItem(position) as ResCommented
        // No branch matches other type values, so a click on a row does nothing.
        when (type) {
            0 -> {
                DreamRouter.openDreamDetailsWithComment(
                    requireContext(),
                    item.dream,
                    item.comment
                )
            }

            1 -> {
                MomentRouter.openMomentDetail(
                    requireContext(),
                    item.moment,
                    item.comment
                )
            }
        }
    }

    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = this.mDelegate.adapter.getItem(position) as ResCommented
        if (view.id == com.calvilix.dream.R.id.btn_zan) {
            toggleLike(view, item, position)
        }
    }

    // The item is updated at once and restored if the request reports an error.
    @SuppressLint("CheckResult")
    private fun toggleLike(view: View, item: ResCommented, position: Int) {
        // Liking applies three changes at once. For example, likeNum 4 becomes 5 and hasLiked
        // becomes true, and the error path below undoes them, so likeNum goes back to 4.
        if (!item.comment.hasLiked) {
            item.comment.hasLiked = true
            item.comment.likeNum++
            val currentUser = AccountManager.user?.userBase?.uId
            // The owner is taken from the dream or the moment, according to the comment's type,
            // and is compared with the logged-in user's id.
            val commentUser = if (item.comment.type == Comment.TYPE_DREAM) {
                item.dream?.user?.userBase?.uId
            } else {
                item.moment?.user?.userBase?.uId
            }
            if (currentUser == commentUser) {
                item.comment.hasAuthorLiked = true
            }
            // The service is chosen by comment type. The dream call also sends dreamUId and
            // dreamMarkerId, and the moment call sends momentId. Both pass the commenter's id, or
            // an empty string when it is missing.
            val call = if (item.comment.type == Comment.TYPE_DREAM) {
                dreamCommentService.likeComment(
                    item.comment.commentId, item.comment.user?.userBase?.uId
                        ?: "", item.comment.dreamUId, item.comment.dreamMarkerId
                )
            } else {
                momentCommentService.likeComment(
                    item.comment.commentId,
                    item.comment.user?.userBase?.uId ?: "",
                    item.comment.momentId
                )
            }
            call.subscribe(object : Consumer<CommonResult<Any>> {
                override fun accept(t: CommonResult<Any>) {
                    // Only an emitted result with hasError undoes the change. It shows the server
                    // message, reverses the like, count and author flag, and rebinds the same
                    // position.
                    if (t.hasError) {
                        ToastUtil.showTextToast(context, t.error.usermsg)
                        item.comment.hasLiked = false
                        item.comment.likeNum--
                        item.comment.hasAuthorLiked = false
                        mDelegate.adapter.setData(position, item)
                    }
                }
            })
            // The row is rebound with the new state as soon as the request is subscribed, without
            // waiting for the response.
            mDelegate.adapter.setData(position, item)
        } else {
            // Unliking is handled only for moment comments. Pressing the button on a dream comment
            // that is already liked changes nothing and sends no request.
            if (item.comment.type == Comment.TYPE_MOMENT) {
                item.comment.hasLiked = false
                item.comment.likeNum--
                item.comment.hasAuthorLiked = false
                mDelegate.adapter.setData(position, item)
                momentCommentService.deleteCommentLike(item.comment.commentId)
                    .subscribe(object : Consumer<CommonResult<Any>> {
                        override fun accept(t: CommonResult<Any>) {
                            if (t.hasError) {
                                ToastUtil.showTextToast(context, t.error.usermsg)
                                item.comment.hasLiked = true
                                item.comment.likeNum++
                                val currentUser = AccountManager.user?.userBase?.uId
                                val userCommented = item.moment?.user?.userBase?.uId
                                if (currentUser.equals(userCommented)) {
                                    item.comment.hasAuthorLiked = true
                                }
                                mDelegate.adapter.setData(position, item)
                            }
                        }
                    })
            }
        }
    }

    /**
     * As an inner class, it reads the fragment's type field every time it builds a request.
     */
    private inner class CommentListDelegate(recyclerView: CommonRecyclerView) :
        RecyclerLogicDelegate<ResCommented>(recyclerView, refreshOnCreate = false) {
        override fun createRefreshObservable(): Observable<CommonResult<Page<ResCommented>>>? {
            // The refresh request sends no page cursor. The type picks the dream or moment
            // endpoint.
            return when (type) {
                0 -> {
                    dreamApi.listCommentedItems()
                }
                1 -> {
                    dreamApi.listMomentComments()
                }
                else -> {
                    null
                }
            }
        }

        override fun createLoadMoreObservable(page: Page<ResCommented>): Observable<CommonResult<Page<ResCommented>>>? {
            // The next request is built from the previous page's cursor. For example, pageKey
            // "cursor" with pageValue "42" gives {cursor=42}. If either value is null, the map
            // stays empty and no cursor is sent.
            val map = HashMap<String, String>()
            if (page.pageKey != null && page.pageValue != null) {
                map[page.pageKey!!] = page.pageValue!!
            }
            return when (type) {
                0 -> {
                    dreamApi.listCommentedItems(map)
                }
                1 -> {
                    dreamApi.listMomentComments(map)
                }
                else -> {
                    null
                }
            }
        }

        /**
         * Both observers pass each loaded item's comment to ModuleComment.fillAuthor before the
         * items are used. On refresh, cacheRefreshResult is called; on load-more, cacheLoadResult
         * is called.
         */
        override var refreshObserver: ResultConsumer<in CommonResult<Page<ResCommented>>>? =
            ResultConsumer { result -> cacheRefreshResult(result) }

        override var loadMoreObserver: ResultConsumer<in CommonResult<Page<ResCommented>>>? =
            ResultConsumer { result -> cacheLoadResult(result) }

        /**
         * Passes the dream owner's id, which is null for items without a dream. A null data field
         * or list skips the loop.
         */
        private fun cacheLoadResult(result: CommonResult<out Page<out ResCommented>>) {
            result.data?.list?.forEach {
                val comment = it.comment
                ModuleComment
                    .fillAuthor(comment, it.dream?.user?.userBase?.uId)
            }
        }

        /**
         * Has the same body as cacheLoadResult. It is kept separate so the refresh observer has
         * its own hook.
         */
        private fun cacheRefreshResult(result: CommonResult<out Page<out ResCommented>>) {
            result.data?.list?.forEach {
                val comment = it.comment
                ModuleComment
                    .fillAuthor(comment, it.dream?.user?.userBase?.uId)
            }
        }
    }
}
