/*
 * Shows one paged list of DreamBo rows, and the integer type from the fragment arguments picks
 * which server list is fetched. onCreate reads the arguments, onCreateView inflates the binding
 * and builds the DreamPageLoader, and then updateState either shows the list or a placeholder
 * button that asks the user for a missing profile field. DreamPageLoader builds the refresh and
 * load-more requests from the current type, keyword and yuid, and returns null when the same gates
 * that make updateState show a placeholder apply. Like, comment, share and report actions change
 * the row in place through delegate.adapter.
 */
package com.calvilix.dream.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import g1.DreamApi
import g1.UserApi
import com.calvilix.common.ModuleCommon
import com.calvilix.common.bean.Comment
import com.calvilix.common.bean.DreamBo
import com.calvilix.common.modules.AccountManager
import com.calvilix.common.router.DreamRouter
import com.calvilix.common.router.ProfileRouter
import com.calvilix.dream.R
import com.calvilix.dream.databinding.FragmentDreamBinding
import com.calvilix.lib.base.BaseFragment
import com.calvilix.lib.db.KVStore
import com.calvilix.lib.inter.GResult
import com.calvilix.lib.network.ApiClient
import com.calvilix.lib.network.bean.CommonResult
import com.calvilix.lib.network.bean.Page
import com.calvilix.lib.utils.DialogUtil
import com.calvilix.lib.utils.ToastUtil
import com.calvilix.lib.view.CommonMultiTypeDelegate
import com.calvilix.lib.view.CommonRecyclerView
import com.calvilix.lib.view.RecyclerLogicDelegate
import com.jakewharton.rxbinding4.view.clicks
import functions.ResultConsumer
import io.reactivex.rxjava3.core.Observable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import callback.InputCallback
import com.bigkoo.pickerview.builder.TimePickerBuilder

/**
 * 梦想列表 fragment
 * 根据 type 显示 "最新"、"同城"、"同生日"、"同职业"、"零花钱"、"关键字"、"个人主页" 等列表
 */
class DreamFragment : BaseFragment() {

    /**
     * Type codes stored in the arguments under TYPE_KEY. TYPE_ALL is the default, and both request
     * factories return null for it, so such a fragment never fetches anything.
     */
    companion object Factory {
        const val TYPE_ALL = -1
        const val TYPE_FOLLOWED = 0
        const val TYPE_LATEST = 1 // 最新
        const val TYPE_SAME_CITY = 2
        const val TYPE_SAME_BIRTHDAY = 3
        const val TYPE_SAME_CAREER = 4 // 同职业
        const val TYPE_SAME_FREE_MONEY = 5 // 零花钱
        const val TYPE_KEYWORD = 6 // 关键字
        const val TYPE_USER = 7 // 个人主页
        private const val TYPE_KEY = "type"
        private const val YUID_KEY = "yuid" // 用户的uid

        /**
         * The uid is only read by the TYPE_USER request. For other types it may stay empty.
         */
        @JvmStatic
        fun newInstance(type: Int = TYPE_ALL, yUId: String = "") =
            DreamFragment().apply {
                arguments = Bundle().apply {
                    putInt(TYPE_KEY, type)
                    putString(YUID_KEY, yUId)
                }
            }
    }

    /**
     * Both API proxies are created when the fragment is constructed. dreamApi serves the list,
     * like, unlike and report calls, and userDreamApi serves the followed list, the per-user list
     * and profile updates.
     */
    val dreamApi = ApiClient.getRetrofit().create(DreamApi::class.java)

    // 与个人信息有关的Api
    val userDreamApi = ApiClient.getRetrofit().create(UserApi::class.java)

    /**
     * Read by both request factories and by updateState at the time they run, so changing it
     * through reload takes effect on the next request without rebuilding the loader.
     */
    private var type: Int = TYPE_ALL
    /**
     * Only TYPE_KEYWORD requests send it, both on refresh and on load more.
     */
    private var keyword: String? = ""
    /**
     * Filled from the arguments in onCreate and sent only by TYPE_USER requests.
     */
    private var yuid = ""
    /**
     * Set in onCreate for TYPE_ALL and TYPE_USER and read once in initRecyclerView. It therefore
     * has to be decided before onCreateView runs.
     */
    private var compactFooter = false // 是否需要精简底部

    /**
     * Both exist only after onCreateView. refresh and reload check isInitialized on delegate, but
     * updateState uses both without a check.
     */
    private lateinit var binding: FragmentDreamBinding
    private lateinit var delegate: RecyclerLogicDelegate<DreamBo>

    /**
     * updateState calls this first every time, so a placeholder left from an earlier state is
     * undone before the type-specific branch decides again.
     */
    private fun showList() {
        binding.actionButton.visibility = View.GONE
        binding.refreshLayout.setEnableRefresh(true)
    }

    /**
     * Clears the rows and hides the empty image, so only the action button is visible.
     * Pull-to-refresh is turned off because the request for this state would be null anyway.
     */
    private fun showPlaceholder() {
        binding.actionButton.visibility = View.VISIBLE
        binding.refreshLayout.setEnableRefresh(false)
        delegate.adapter.setNewData(null)
        binding.emptyImage.visibility = View.GONE
    }

    @SuppressLint("CheckResult")
    private fun initRecyclerView() {
        // The adapter, click handlers and footer are all attached to the delegate that wraps this
        // same recycler view.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // The inner loader reads this fragment's fields when each request is built, so it must be
        // created after binding exists.
        delegate = DreamPageLoader(binding.recyclerView)

        // Only one row type is registered: every DreamBo item uses item_dreambo.
        val multiTypeDelegate = CommonMultiTypeDelegate<DreamBo>()
        multiTypeDelegate.registerType(DreamBo::class.java, R.layout.item_dreambo)
        delegate.adapter.setMultiTypeDelegate(multiTypeDelegate)

        // 注册事件
        delegate.adapter.setOnItemClickListener { adapter, view, i ->
            val bo = adapter.getItem(i) as DreamBo
            // In the followed list the details screen can report true, and that drops row i. Any
            // other result leaves the row as it is.
            if (type == TYPE_FOLLOWED) {
                DreamRouter.openDreamDetails(requireContext(), bo, 1).subscribe {
                    if (it.data == true) {
                        adapter.remove(i)
                    }
                }

            } else {
                // For every other type, row i is rebound whenever the details screen emits,
                // whatever its result.
                DreamRouter.openDreamDetails(requireContext(), bo).subscribe {
                    adapter.notifyItemChanged(i)
                }
            }
        }


        // 添加子项的点击
        delegate.adapter.addChildClickViewIds(R.id.btn_share)
        // Only views registered here reach the child click listener below. A tap elsewhere on the
        // row goes to the item click listener.
        delegate.adapter.addChildClickViewIds(R.id.btn_like)
        delegate.adapter.addChildClickViewIds(R.id.btn_comment)
        delegate.adapter.addChildClickViewIds(R.id.report)
        // One listener serves all four registered buttons and dispatches on the clicked view's id.
        delegate.adapter.setOnItemChildClickListener { adapter, view, i ->
            val bo = adapter.getItem(i) as DreamBo
            if (view.id == R.id.btn_share) {
                // 分享
                bo.share?.let {
                    // Nothing happens when the item has no share data.
                    ModuleCommon.showShareDialog(activity as AppCompatActivity, it)
                }

            } else if (view.id == R.id.btn_like) {
                // 点赞
                confirmLike(view, bo, i)

            } else if (view.id == R.id.btn_comment) {
                // 评论
                val authorUId = bo.user?.userBase?.uId ?: ""
                // Missing values fall back to an empty author uid and to marker id 0L when the
                // dream has no last marker.
                val dreamId = bo.dreamId
                val markerId = bo.lastMarker?.dreamMarkerId ?: 0L
                val f = CommentListFragment.newInstance(Comment.TYPE_DREAM, authorUId, dreamId, markerId)
                // On dismiss, the dialog's commentCount is copied into the last marker's comment count
                // as an Int. This happens only when a last marker exists, but the row is redrawn
                // either way.
                f.setOnDismissListener {
                    bo.lastMarker?.let {
                        it.commentNum = f.commentCount.toInt()
                    }

                    delegate.adapter.refreshItem(bo)
                }
                // Shown through childFragmentManager, so the dialog belongs to this fragment.
                f.showDialog(this@DreamFragment.childFragmentManager)

            } else if (view.id == R.id.report) {
                // 举报
                confirmReport(bo)
            }
        }

        // 添加脚视图占位
        val view = View(context)
        // An empty spacer view sized from a dimension resource, added as the adapter footer so the
        // last row can scroll clear of the bottom edge.
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Example: a TYPE_USER fragment gets the default_gap_26 height, and a TYPE_LATEST fragment
        // gets default_gap_126.
        if (compactFooter) {
            params.height = resources.getDimension(com.calvilix.lib.R.dimen.default_gap_26).toInt()
        } else {
            params.height = resources.getDimension(com.calvilix.lib.R.dimen.default_gap_126).toInt()
        }
        view.layoutParams = params
        delegate.adapter.addFooterView(view)
    }

    /**
     * Acts only after checkLogin emits true. The row is updated at once, before the server
     * answers, and put back if the answer has an error.
     */
    @SuppressLint("CheckResult")
    private fun confirmLike(view: View, bo: DreamBo, i: Int) {
        ModuleCommon.checkLogin(
            activity as AppCompatActivity, resources.getString(com.calvilix.common.R.string.hint_like_dream)
        ).subscribe {
            if (it) {
                // Toggle on hasLiked. Example: likeNum 5 becomes 6 and is shown right away. If
                // likeDream reports an error, a toast shows and it goes back to 5 with hasLiked
                // false.
                if (!bo.hasLiked) {
                    bo.hasLiked = true
                    bo.likeNum = bo.likeNum + 1
                    // 显示是否点赞, 点赞数量
                    delegate.adapter.setData(i, bo)

                    val dreamId = bo.dreamId
                    val authorUId = bo.user?.userBase?.uId ?: ""
                    // The author uid falls back to an empty string when the dream has no user.
                    dreamApi.likeDream(dreamId, authorUId).subscribe {
                        if (it.hasError) {
                            ToastUtil.showTextToast(context, it.error.usermsg)
                            bo.hasLiked = false
                            bo.likeNum = bo.likeNum - 1
                            delegate.adapter.setData(i, bo)
                        }
                    }

                } else {
                    // Unliking mirrors the like path: likeNum 6 shows as 5 at once and returns to
                    // 6 with hasLiked true if unlikeDream reports an error.
                    bo.hasLiked = false
                    bo.likeNum = bo.likeNum - 1
                    // 显示是否点赞, 点赞数量
                    delegate.adapter.setData(i, bo)

                    val dreamId = bo.dreamId
                    dreamApi.unlikeDream(dreamId).subscribe {
                        if (it.hasError) {
                            ToastUtil.showTextToast(context, it.error.usermsg)
                            bo.hasLiked = true
                            bo.likeNum = bo.likeNum + 1
                            delegate.adapter.setData(i, bo)
                        }
                    }
                }
            }
        }
    }

    /**
     * Nothing is sent unless the user confirms in the dialog.
     */
    private fun confirmReport(bo: DreamBo) {
        // 二次确认
        DialogUtil.showConfirmDialog(requireContext(), content = "确定举报吗?", onConfirm = {
            reportDream(bo)
        })
    }

    private fun reportDream(bo: DreamBo) {
        // On an error the server message is shown and the row stays. On success the row is removed
        // by identity of bo rather than by position, and a success toast follows.
        val subscriber = dreamApi.reportDream(bo.dreamId)
        subscriber.subscribe {
            if (it.hasError) {
                ToastUtil.showTextToast(context, it.error.usermsg)
                return@subscribe
            }

            // 成功, 删除这一项
            delegate.adapter.remove(bo)
            ToastUtil.showTextToast(context, "举报成功")
        }
    }

    /**
     * 子类需要实现此方法来触发刷新
     */
    override fun refresh() {
        // Can be called before onCreateView. In that case it does nothing instead of touching an
        // uninitialised delegate.
        if (::delegate.isInitialized) {
            delegate.doRefresh(false)
        }
    }

    /**
     * Switches the list source in place, for example to TYPE_KEYWORD with a new keyword, and keeps
     * the same adapter and loader.
     */
    fun reload(type: Int, keyword: String? = "") {
        this@DreamFragment.type = type
        this@DreamFragment.keyword = keyword
        // The placeholder state is recomputed for the new type before the refresh, so a gated type
        // shows its button and its request comes back null.
        updateState()

        if (::delegate.isInitialized) {
            delegate.doRefresh(false)
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun updateState() {
        showList()
        when (type) {
            TYPE_FOLLOWED -> {
                // The followed list needs a login. Without one the button label becomes the login
                // prompt.
                if (!AccountManager.isLoggedIn()) {
                    showPlaceholder()
                    binding.actionButton.text = "登录"

                    // Each click opens phone login. Only a RESULT_OK result whose data is true
                    // restores the list and refreshes it, and data is assumed non-null in that
                    // case.
                    binding.actionButton.clicks().subscribe {
                        ProfileRouter.loginByPhone(requireContext()).subscribe {
                            if (it.code == GResult.RESULT_OK) {
                                if (it.data!!) {
                                    // 登录成功
                                    showList()
                                    delegate.doRefresh()
                                }
                            }
                        }
                    }

                } else {
                    showList()
                }
            }

            TYPE_SAME_CITY -> {
                // The same-city list needs a non-empty city on the current user. A null user
                // counts as no city.
                val city = AccountManager.user?.userBase?.city
                if (city.isNullOrEmpty()) {
                    showPlaceholder()
                    binding.actionButton.text = "设置城市"

                    binding.actionButton.clicks().subscribe {
                        // 首先确认是否登录
                        ModuleCommon
                            .checkLogin(activity as AppCompatActivity).subscribe {
                                if (it) {
                                    // Up to 20 characters. The callback sends the city to
                                    // updateUserInfo and returns true without waiting for the
                                    // server.
                                    DialogUtil.showInputDialog(activity as AppCompatActivity, getString(com.calvilix.common.R.string.personal_city), maxLength = 20, callback = InputCallback {
                                        updateUserInfo(city = it)
                                        true
                                    })
                                }
                            }
                    }

                } else {
                    showList()
                }
            }

            TYPE_SAME_BIRTHDAY -> {
                // The same-birthday list needs a non-empty birthday string on the current user.
                val birthday = AccountManager.user?.userBase?.birthday
                if (birthday.isNullOrEmpty()) {
                    showPlaceholder()
                    binding.actionButton.text = "设置生日"

                    binding.actionButton.clicks().subscribe {
                        // 首先确认是否登录
                        ModuleCommon
                            .checkLogin(activity as AppCompatActivity).subscribe {
                                if (it) {
                                    val selectedDate = Calendar.getInstance()
                                    val startDate = Calendar.getInstance()
                                    startDate.set(1949, 1, 1)
                                    val endDate = Calendar.getInstance()
                                    // The picker starts at the current moment, and its range ends
                                    // at the moment the button is pressed. setType enables only
                                    // the year, month and day wheels, so only the first three
                                    // labels are used.
                                    val pvTime = TimePickerBuilder(context) { date, v ->
                                        // 保存生日
                                        saveBirthday(date, v)
                                    }
                                        .setType(booleanArrayOf(true, true, true, false, false, false))
                                        .setCancelText(getString(com.calvilix.common.R.string.cancel))
                                        .setSubmitText(getString(com.calvilix.common.R.string.confirm))
                                        .setOutSideCancelable(true)
                                        .isCyclic(false)
                                        .setTitleColor(resources.getColor(com.calvilix.common.R.color.text_black))
                                        .setTitleText(resources.getString(com.calvilix.common.R.string.personal_birthday_select))
                                        .setSubmitColor(resources.getColor(com.calvilix.common.R.color.common_main))
                                        .setCancelColor(resources.getColor(com.calvilix.common.R.color.common_main))
                                        .setTitleBgColor(resources.getColor(com.calvilix.common.R.color.white))
                                        .setBgColor(resources.getColor(com.calvilix.common.R.color.white))
                                        .setDate(selectedDate)
                                        .setRangDate(startDate, endDate)
                                        .setLabel("年", "月", "日", "时", "分", "秒")
                                        .build()
                                    pvTime.show()
                                }
                            }
                    }

                } else {
                    showList()
                }
            }

            TYPE_SAME_CAREER -> {
                // The same-career list needs a non-empty career. The input dialog accepts up to 20
                // characters, like the city dialog.
                val career = AccountManager.user?.userBase?.career
                if (career.isNullOrEmpty()) {
                    showPlaceholder()
                    binding.actionButton.text = "设置职业"

                    binding.actionButton.clicks().subscribe {
                        // 首先确认是否登录
                        ModuleCommon
                            .checkLogin(activity as AppCompatActivity).subscribe {
                                if (it) {
                                    DialogUtil.showInputDialog(activity as AppCompatActivity,
                                        getString(com.calvilix.common.R.string.personal_career),
                                        maxLength = 20,
                                        callback = InputCallback {
                                            updateUserInfo(career = it)
                                            true
                                        })
                                }
                            }
                    }

                } else {
                    showList()
                }
            }

            TYPE_SAME_FREE_MONEY -> {
                // freeMoney is checked only for null, so a stored value of 0 counts as set and
                // shows the list.
                val freeMoney = AccountManager.user?.userBase?.freeMoney
                if (freeMoney == null) {
                    showPlaceholder()
                    binding.actionButton.text = "设置零花钱"

                    binding.actionButton.clicks().subscribe {
                        // 首先确认是否登录
                        ModuleCommon
                            .checkLogin(activity as AppCompatActivity).subscribe {
                                if (it) {
                                    DialogUtil.showInputDialog(activity as AppCompatActivity, getString(
                                        com.calvilix.common.R.string.personal_freemoney
                                    ),
                                        maxLength = 10,
                                        inputType = InputType.TYPE_CLASS_NUMBER,
                                        callback = InputCallback {
                                            // The number keyboard still allows text that does not
                                            // parse. For example, "120" is sent as 120, while an
                                            // empty string or a value beyond Int range gives a
                                            // toast and makes the callback return false.
                                            val money = it.toIntOrNull()
                                            if (money == null) {
                                                ToastUtil.showTextToast(context, "请输入正确的数")
                                                return@InputCallback false
                                            }
                                            updateUserInfo(freeMoney = money)
                                            true
                                        })
                                }
                            }
                    }

                } else {
                    showList()
                }
            }

        }
    }

    /**
     * The pattern gives a four-digit year, a two-digit month and a two-digit day, each followed by
     * its Chinese unit character. That string is what updateUserInfo sends as the birthday.
     */
    private fun saveBirthday(date: Date, view: View?) {
        // 保存生日
        val format = SimpleDateFormat("yyyy年MM月dd日")
        val birthday = format.format(date)
        updateUserInfo(birthday = birthday)
    }

    /**
     * Runs before onCreateView, so type, yuid and compactFooter are ready when the recycler view
     * is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getInt(TYPE_KEY)
            // A Bundle returns 0 for a missing int key, which would mean TYPE_FOLLOWED. newInstance
            // always writes both keys, and yuid falls back to "".
            yuid = it.getString(YUID_KEY, "")
            // Only the TYPE_ALL and TYPE_USER lists get the short footer.
            if (type == TYPE_ALL || type == TYPE_USER) {
                compactFooter = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dream, container, false)
        // Must run after inflation because it uses binding.recyclerView, and before the observers
        // below, which use delegate.
        initRecyclerView()

        // A uid change reloads the list. A user change reruns updateState, so the placeholder
        // tracks the stored profile fields.
        AccountManager.uidLiveData.observe(viewLifecycleOwner) {
            delegate.doRefresh()
        }
        AccountManager.userLiveData.observe(viewLifecycleOwner) {
            updateState()
        }

        return binding.root
    }

    /**
     * 更新用户信息
     */
    @SuppressLint("CheckResult")
    fun updateUserInfo(nickname: String? = null,
                       intro: String? = null,
                       birthday: String? = null,
                       freeMoney: Int? = null,
                       career: String? = null,
                       city: String? = null) {
        // 修改用户信息, 请求服务
        val subscriber = userDreamApi.updateUser(
            nickname = nickname,
            birthday = birthday, freeMoney = freeMoney, career = career, city = city
        )
        // Callers pass a single field, such as city or freeMoney. On success the returned user
        // replaces AccountManager.user, so the gate in the request factories now passes before
        // doRefresh runs. On error the server message is shown and the placeholder stays.
        subscriber.subscribe {
            if (it.hasError) {
                ToastUtil.showTextToast(context, it.error.usermsg)
                return@subscribe
            }

            // 重新设置用户
            AccountManager.user = it.data

            showList()
            delegate.doRefresh()
        }
    }

    /**
     * Built with refreshOnCreate = false. Both factories below apply the same gates, and returning
     * null from either one means no request is built for that call.
     */
    internal inner class DreamPageLoader(view: CommonRecyclerView) :
        RecyclerLogicDelegate<DreamBo>(view, refreshOnCreate = false) {

        /**
         * A null page or a null list counts as size 0 and shows the empty image. Any non-empty
         * page hides it.
         */
        override var refreshObserver: ResultConsumer<in CommonResult<Page<DreamBo>>>? =
            ResultConsumer<CommonResult<Page<DreamBo>>> {
                val size = it.data?.list?.size ?: 0

                if (size > 0) {
                    binding.emptyImage.visibility = View.GONE
                } else {
                    // 显示空占位
                    binding.emptyImage.visibility = View.VISIBLE
                }
            }

        /**
         * Load more passes the page's cursor on to the same endpoint that refresh uses.
         */
        override fun createLoadMoreObservable(page: Page<DreamBo>): Observable<CommonResult<Page<DreamBo>>>? {
            var subscriber: Observable<CommonResult<Page<DreamBo>>>? = null
            // TYPE_ALL never loads, whatever the login state.
            if (type == TYPE_ALL) {
                return null
            }

            // 未登录时仅可以访问 最新, 关键字, 个人主页
            if (!AccountManager.isLoggedIn() && type != TYPE_LATEST && type != TYPE_KEYWORD && type != TYPE_USER) {
                return null
            }

            // 对于同城需要用户设置城市后才能查看列表
            if (type == TYPE_SAME_CITY && AccountManager.user?.userBase?.city.isNullOrEmpty()) {
                return null
            }

            // 对于同生日需要用户设置生日后才可以查看列表
            if (type == TYPE_SAME_BIRTHDAY && AccountManager.user?.userBase?.birthday.isNullOrEmpty()) {
                return null
            }

            if (type == TYPE_SAME_CAREER && AccountManager.user?.userBase?.career.isNullOrEmpty()) {
                return null
            }

            if (type == TYPE_SAME_FREE_MONEY && AccountManager.user?.userBase?.freeMoney == null) {
                return null
            }

            // Holds one entry mapping pageKey to pageValue when both are present. If either is
            // null the map stays empty and is still passed.
            val params = hashMapOf<String, String>()
            if (page.pageKey != null && page.pageValue != null) {
                params[page.pageKey!!] = page.pageValue!!
            }

            // TYPE_ALL has already returned above, and every other type code has a branch here. A
            // type outside the constants leaves subscriber null.
            when (type) {
                TYPE_FOLLOWED -> subscriber = userDreamApi.listFollowedDreams(params)
                TYPE_SAME_CITY -> subscriber = dreamApi.listSameCityDreams(
                    AccountManager.user?.userBase?.city,
                    params
                )
                TYPE_LATEST -> subscriber = dreamApi.listLatestDreams(params)
                TYPE_SAME_BIRTHDAY -> subscriber = dreamApi.listSameBirthdayDreams(AccountManager.user?.userBase?.birthday, params)
                TYPE_SAME_CAREER -> subscriber = dreamApi.listSameCareerDreams(AccountManager.user?.userBase?.career, params)
                TYPE_SAME_FREE_MONEY -> subscriber = dreamApi.listSameFreeMoneyDreams(AccountManager.user?.userBase?.freeMoney, params)
                TYPE_KEYWORD -> subscriber = dreamApi.searchDreams(keyword, params)
                TYPE_USER -> subscriber = userDreamApi.listDreams(yuid, params)
            }

            return subscriber
        }

        /**
         * The refresh counterpart of createLoadMoreObservable, with one extra gate first and no
         * paging parameters.
         */
        override fun createRefreshObservable(): Observable<CommonResult<Page<DreamBo>>>? {
            var subscriber: Observable<CommonResult<Page<DreamBo>>>? = null
            // Nothing is fetched on refresh unless the stored boolean under "show_first_open" is
            // true, whatever the type.
            if (!KVStore.getBoolean("show_first_open")) {
                return null
            }

            if (type == TYPE_ALL) {
                return null
            }

            // 未登录时仅可以访问 最新, 关键字, 个人主页
            if (!AccountManager.isLoggedIn() && type != TYPE_LATEST && type != TYPE_KEYWORD && type != TYPE_USER) {
                return null
            }

            // 对于同城需要用户设置城市后才能查看列表
            if (type == TYPE_SAME_CITY && AccountManager.user?.userBase?.city.isNullOrEmpty()) {
                return null
            }

            // 对于同生日需要用户设置生日后才可以查看列表
            if (type == TYPE_SAME_BIRTHDAY && AccountManager.user?.userBase?.birthday.isNullOrEmpty()) {
                return null
            }

            if (type == TYPE_SAME_CAREER && AccountManager.user?.userBase?.career.isNullOrEmpty()) {
                return null
            }

            if (type == TYPE_SAME_FREE_MONEY && AccountManager.user?.userBase?.freeMoney == null) {
                return null
            }

            // Refresh calls the endpoints without a params map, unlike load more, which always
            // passes one.
            when (type) {
                TYPE_FOLLOWED -> subscriber = userDreamApi.listFollowedDreams()
                TYPE_SAME_CITY -> subscriber = dreamApi.listSameCityDreams(AccountManager.user?.userBase?.city)
                TYPE_LATEST -> subscriber = dreamApi.listLatestDreams()
                TYPE_SAME_BIRTHDAY -> subscriber = dreamApi.listSameBirthdayDreams(AccountManager.user?.userBase?.birthday)
                TYPE_SAME_CAREER -> subscriber = dreamApi.listSameCareerDreams(AccountManager.user?.userBase?.career)
                TYPE_SAME_FREE_MONEY -> subscriber = dreamApi.listSameFreeMoneyDreams(AccountManager.user?.userBase?.freeMoney)
                TYPE_KEYWORD -> subscriber = dreamApi.searchDreams(keyword)
                TYPE_USER -> subscriber = userDreamApi.listDreams(yuid)
            }

            return subscriber
        }
    }
}
