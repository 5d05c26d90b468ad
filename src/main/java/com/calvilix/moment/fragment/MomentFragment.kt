/*
 * Shows a paged feed of Moment items (followed, recommended or one user's) in a RecyclerView and
 * lets the user comment on, like, share, report, hide or delete each item. Arguments read in
 * onCreate fix the feed type, the viewed user id and the self flag; onCreateView then picks a list
 * view, builds the delegate in setupAdapter and only afterwards subscribes to the account and
 * live-state LiveData, whose callbacks refresh through that delegate. The delegate asks for the
 * first page through createRefreshObservable and for later pages through createLoadMoreObservable.
 * Item row clicks go to the comment dialog, onLikeClick or onMoreMenuSelected, which change the
 * Moment in place and redraw its row.
 */
package com.calvilix.moment.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.calvilix.common.ModuleCommon
import com.calvilix.common.bean.Comment
import com.calvilix.common.bean.Moment
import com.calvilix.common.modules.AccountManager
import com.calvilix.dream.fragment.CommentListFragment
import com.calvilix.lib.base.BaseFragment
import com.calvilix.lib.db.KVStore
import com.calvilix.lib.network.ApiClient
import com.calvilix.lib.network.bean.CommonResult
import com.calvilix.lib.network.bean.Page
import com.calvilix.lib.utils.DialogUtil
import com.calvilix.lib.utils.ToastUtil
import com.calvilix.lib.view.CommonMultiTypeDelegate
import com.calvilix.lib.view.CommonRecyclerView
import com.calvilix.lib.view.CommonRecyclerViewAdapter
import com.calvilix.lib.view.RecyclerLogicDelegate
import com.calvilix.moment.MomentLiveState
import com.calvilix.moment.R
import com.calvilix.moment.databinding.FragmentMomentBinding
import functions.ResultConsumer
import g1.MomentApi
import g1.UserApi
import io.reactivex.rxjava3.core.Observable
import java.util.HashMap

class MomentFragment : BaseFragment() {
    companion object {
        const val TYPE_NONE = -1
        const val TYPE_FOLLOWED = 0
        const val TYPE_RECOMMENDED = 1
        const val TYPE_USER = 2

        private const val KEY_TYPE = "type"
        private const val KEY_YUID = "yuid"
        private const val KEY_SELF = "self"

        /**
         * Builds the fragment with its arguments in a Bundle so they are read again in onCreate,
         * including when the fragment is recreated; the defaults give a TYPE_NONE feed, which
         * never loads data.
         */
        @JvmStatic
        fun newInstance(
            type: Int = TYPE_NONE,
            yUId: String = "",
            self: Boolean = false,
        ): MomentFragment {
            return MomentFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_TYPE, type)
                    putString(KEY_YUID, yUId)
                    putBoolean(KEY_SELF, self)
                }
            }
        }
    }

    private lateinit var binding: FragmentMomentBinding
    private lateinit var recyclerView: CommonRecyclerView

    private var showFooter = false

    private var type = TYPE_NONE

    private var yuid = ""

    private var isSelf = false
    /**
     * Must be set before onCreateView runs, because only that method reads it to choose between
     * the two list views.
     */
    var compactMode = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_moment, container, false
        )

        // Compact mode shows binding.recyclerView and hides and disables the refresh layout;
        // otherwise noRefreshRecyclerView is used and the refresh layout keeps its state from the
        // layout file.
        if (compactMode) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.refreshLayout.visibility = View.GONE
            binding.refreshLayout.isEnabled = false

            recyclerView = binding.recyclerView

            // disable overscroll
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        } else {
            recyclerView = binding.noRefreshRecyclerView
        }

        // The delegate must exist before the observers below are registered, since both callbacks
        // call delegate.doRefresh.
        setupAdapter()

        AccountManager.uidLiveData.observe(viewLifecycleOwner) {
            onUidChanged(it)
        }

        MomentLiveState.liveData.observe(viewLifecycleOwner) {
            onLiveStateChanged(it)
        }

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            type = getInt(KEY_TYPE)
            yuid = getString(KEY_YUID, "")
            isSelf = getBoolean(KEY_SELF, false)
            // Leaves showFooter false for followed and recommended feeds and for the signed-in
            // user's own feed. It becomes true for TYPE_NONE or for TYPE_USER viewing another uid,
            // e.g. type 2 with a yuid differing from the current user's uId.
            if (type != TYPE_NONE && (type != TYPE_USER || yuid == AccountManager.user?.userBase?.uId)) {
                return@apply
            }
            showFooter = true
        }
    }

    internal lateinit var delegate: RecyclerLogicDelegate<Moment>

    /**
     * Both API proxies are created when the fragment is constructed, so they exist before any
     * request is made.
     */
    val momentApi = ApiClient.retrofit().create(MomentApi::class.java)
    val userApi = ApiClient.retrofit().create(UserApi::class.java)

    @SuppressLint("CheckResult")
    private fun setupAdapter() {
        recyclerView.layoutManager =
            LinearLayoutManager(context)

        delegate = object : RecyclerLogicDelegate<Moment>(
            recyclerView,
            adapter,
            refreshEnabled = false,
        ) {
            // Returns null, which loads nothing, until the show_first_open flag has been stored as
            // true. It also returns null for TYPE_NONE and for TYPE_FOLLOWED while logged out; the
            // recommended and user feeds load without login.
            override fun createRefreshObservable(): Observable<CommonResult<Page<Moment>>>? {
                // if first open, no load data
                if (!KVStore.getBoolean("show_first_open")) {
                    return null
                }

                if (type != TYPE_NONE && (AccountManager.isLoggedIn() || type == TYPE_RECOMMENDED || type == TYPE_USER)) {
                    return when (type) {
                        TYPE_FOLLOWED -> userApi.listFollowedMoments()
                        TYPE_RECOMMENDED -> momentApi.listRecommendedMoments()
                        TYPE_USER -> userApi.listMoments(yuid)
                        else -> null
                    }
                }
                return null
            }

            // Applies the same type and login checks as the first page and sends the page cursor
            // as a single query parameter. The cursor is sent only when both its key and value are
            // non-null; otherwise the request goes out with an empty map.
            override fun createLoadMoreObservable(page: Page<Moment>): Observable<CommonResult<Page<Moment>>>? {
                if (type != TYPE_NONE && (AccountManager.isLoggedIn() || type == TYPE_RECOMMENDED || type == TYPE_USER)) {
                    val param = HashMap<String, String>()

                    val pageKey = page.pageKey
                    val pageValue = page.pageValue
                    if (pageKey != null && pageValue != null) {
                        param[pageKey] = pageValue
                    }

                    return when (type) {
                        TYPE_FOLLOWED -> userApi.listFollowedMoments(param)
                        TYPE_RECOMMENDED -> momentApi.listRecommendedMoments(param)
                        TYPE_USER -> userApi.listMoments(yuid, param)
                        else -> null
                    }
                }
                return null
            }

            // Shows the empty view when the first page has no items or no data. It also stamps
            // every loaded Moment with this fragment's isSelf so the row layout can tell it is on
            // the owner's own feed.
            override var refreshObserver: ResultConsumer<in CommonResult<Page<Moment>>>? =
                ResultConsumer {
                    binding.emptyView.visibility =
                        if ((it.data?.list?.size ?: 0) > 0) View.GONE else View.VISIBLE
                    it.data?.list?.forEach {
                        it.isLocalSelf = isSelf
                    }
                }

            // Later pages get the same isSelf stamp but leave the empty view unchanged.
            override var loadMoreObserver: ResultConsumer<in CommonResult<Page<Moment>>>? =
                ResultConsumer {
                    it.data?.list?.forEach {
                        it.isLocalSelf = isSelf
                    }
                }
        }
        adapter.addChildClickViewIds(
            R.id.btn_comment,
            R.id.btn_like,
            R.id.btn_share,
            R.id.btn_more
        )
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val moment = adapter.getItem(position) as Moment
            when (view.id) {
                R.id.btn_comment -> {
                    val dialog =
                        CommentListFragment.newInstance(
                            Comment.TYPE_MOMENT,
                            moment.user?.userBase?.uId ?: "",
                            momentId = moment.momentId
                        )
                    // Reads the comment count back when the dialog closes and redraws only this
                    // row, so the count stays in step with comments added or removed in the
                    // dialog.
                    dialog.setOnDismissListener { _ ->
                        moment.commentNum = dialog.commentCount.toInt()
                        this.adapter.refreshItem(moment)
                    }
                    dialog.showDialog(childFragmentManager)
                }
                R.id.btn_like -> {
                    onLikeClick(view, moment, position)
                }
                R.id.btn_share -> {
                    moment.share?.apply {
                        ModuleCommon.showShareDialog(
                            activity as AppCompatActivity,
                            this,
                        )
                    }
                }
                R.id.btn_more -> {
                    val listStr = resources.getStringArray(R.array.moment_more).toMutableList()

                    // Only the author of the moment gets the status toggle and delete entries,
                    // added after the entries from the moment_more array; the label offered
                    // depends on whether status is currently 0.
                    if (moment.user?.userBase?.uId == AccountManager.user?.userBase?.uId) {
                        if (moment.status == 0) {
                            listStr.add(resources.getString(R.string.moment_status_1))
                        } else {
                            listStr.add(resources.getString(R.string.moment_status_0))
                        }
                        listStr.add(resources.getString(com.calvilix.common.R.string.delete))
                    }

                    DialogUtil.showListDialog(
                        activity as AppCompatActivity,
                        listStr,
                        { a, v, pos ->
                            onMoreMenuSelected(moment, a, v, pos)
                        },
                    )
                }
            }
        }
        val multiTypeDelegate = CommonMultiTypeDelegate<Moment>().apply {
            registerType(Moment::class.java, R.layout.item_moment)
        }

        // A single view type, item_moment, is registered for every Moment.
        delegate.adapter.setMultiTypeDelegate(multiTypeDelegate)

        val footer = View(context)
        footer.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The blank footer is padding under the last item, 26 gap units tall when showFooter is
        // set and 126 otherwise.
        val height = if (showFooter) {
            resources.getDimension(com.calvilix.lib.R.dimen.default_gap_26).toInt()
        } else {
            resources.getDimension(com.calvilix.lib.R.dimen.default_gap_126).toInt()
        }
        footer.layoutParams.height = height
        adapter.addFooterView(footer)
    }

    /**
     * The flag value is ignored; the list reloads only when the shown feed belongs to the
     * signed-in user.
     */
    private fun onLiveStateChanged(flag: Boolean?) {
        if (yuid == AccountManager.user?.userBase?.uId) {
            delegate.doRefresh()
        }
    }

    /**
     * Any change of signed-in uid reloads the feed, because the followed feed and the owner-only
     * menu entries depend on who is logged in.
     */
    private fun onUidChanged(uid: String?) {
        delegate.doRefresh()
    }

    private fun onMoreMenuSelected(
        moment: Moment,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // Acts on the fixed index picked in the list dialog: 0 reports, 1 toggles status, 2
        // deletes. Indices 1 and 2 line up with the entries added for the author only when
        // moment_more holds exactly one entry. An error result shows the server's user message and
        // leaves the list as it is.
        when (position) {
            0 -> {
                momentApi.reportMoment(moment.momentId).subscribe {
                    if (it.hasError) {
                        ToastUtil.showTextToast(context, it.error.usermsg)
                        return@subscribe
                    }
                    this.delegate.adapter.remove(moment)

                    ToastUtil.showTextToast(context, "举报成功")
                }
            }
            1 -> {
                momentApi.updateMomentStatus(
                    moment.momentId,
                    if (moment.status == 0) 1 else 0
                ).subscribe {
                    if (it.hasError) {
                        ToastUtil.showTextToast(context, it.error.usermsg)
                        return@subscribe
                    }
                    // Status changes only after the server accepts: 0 becomes 1, and any other
                    // value becomes 0, matching the value that was sent.
                    moment.status = if (moment.status == 0) 1 else 0

                    delegate.adapter.refreshItem(moment)
                }
            }
            2 -> {
                momentApi.deleteMoment(moment.momentId).subscribe {
                    if (it.hasError) {
                        ToastUtil.showTextToast(context, it.error.usermsg)
                        return@subscribe
                    }

                    this.delegate.adapter.remove(moment)

                    ToastUtil.showTextToast(context, "删除成功")
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun onLikeClick(view: View, moment: Moment, position: Int) {
        // The login check runs first, and its result goes to LikeToggleListener together with the
        // moment, this fragment and the row position.
        ModuleCommon.checkLogin(
            activity as AppCompatActivity,
            resources.getString(com.calvilix.common.R.string.hint_like_comment),
        ).subscribe(LikeToggleListener(moment, this, position))
    }

    /**
     * Created when the fragment is constructed, so setupAdapter can use it even though it is
     * declared below.
     */
    private val adapter = CommonRecyclerViewAdapter<Moment>()

    override fun refresh() {
        // refresh can be called before onCreateView has built the delegate; the guard makes such
        // calls do nothing.
        if (::delegate.isInitialized) {
            delegate.doRefresh(false)
        }
    }

    fun updateYuid(yUId: String) {
        if (yuid != yUId) {
            yuid = yUId
            // A blank id clears the rows at once rather than leaving the previous user's moments
            // on screen until the reload below finishes.
            if (yUId.isBlank()) {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }
            if (::delegate.isInitialized) {
                delegate.doRefresh(false)
            }
        }
    }
}
