/*
 * Shows a refreshable list of users: either the people the current user follows or their
 * followers, chosen by an Int passed through newInstance. onCreate reads that argument, and
 * onCreateView inflates the list layout. It then wires a RecyclerLogicDelegate whose observables
 * pick the UserApi call from type on every request.
 */
package com.calvilix.profile.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvilix.common.bean.User
import com.calvilix.lib.base.BaseFragment
import com.calvilix.lib.network.ApiClient
import com.calvilix.lib.network.bean.CommonResult
import com.calvilix.lib.network.bean.Page
import com.calvilix.lib.view.CommonMultiTypeDelegate
import com.calvilix.lib.view.CommonRecyclerView
import com.calvilix.lib.view.RecyclerLogicDelegate
import com.calvilix.profile.R
import com.calvilix.profile.databinding.FragmentFollowedDreamBinding
import g1.UserApi
import io.reactivex.rxjava3.core.Observable

/**
 * Lists users: type 0 the users the current user follows, type 1 the current user's followers.
 */
class UserFragment : BaseFragment() {

    private lateinit var mBinding: FragmentFollowedDreamBinding

    private lateinit var mDelegate: RecyclerLogicDelegate<User>

    /**
     * 0 lists followed users, and any other value lists followers. It stays 0 if the fragment was
     * created without arguments.
     */
    private var type = 0

    val userApi: UserApi = ApiClient.getRetrofit().create(UserApi::class.java)

    companion object {
        private const val ARG_TYPE = "type"

        @JvmStatic
        fun newInstance(type: Int): UserFragment {
            return UserFragment().apply {
                // Packing type into the arguments lets onCreate read it again when the system
                // recreates the fragment.
                arguments = Bundle().apply {
                    putInt(ARG_TYPE, type)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getInt(ARG_TYPE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The same refresh layout and list as the followed-dream page beside it.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_followed_dream,
            container,
            false
        )
        initView()
        return mBinding.root
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        // Load-more is turned off on the refresh layout, leaving pull-to-refresh.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mDelegate = UserListDelegate(mBinding.recyclerView)
        // Rows use item_user, which ProfileInitializer registers for User.
        mDelegate.adapter.setMultiTypeDelegate(CommonMultiTypeDelegate<User>())
    }

    /**
     * An inner class, so both observables read the fragment's current type and userApi.
     */
    private inner class UserListDelegate(recyclerView: CommonRecyclerView) :
        RecyclerLogicDelegate<User>(recyclerView) {
        override fun createRefreshObservable(): Observable<CommonResult<Page<User>>>? {
            return if (type == 0) userApi.listFollowing() else userApi.listFollowers()
        }

        override fun createLoadMoreObservable(page: Page<User>): Observable<CommonResult<Page<User>>>? {
            val map = HashMap<String, String>()
            // The paging entry is added only when both key and value are present; otherwise the
            // map stays empty and no paging field is sent. For example, pageKey "lastId" with
            // pageValue "20" sends lastId=20.
            if (page.pageKey != null && page.pageValue != null) {
                map[page.pageKey!!] = page.pageValue!!
            }
            return if (type == 0) userApi.listFollowing(map) else userApi.listFollowers(map)
        }
    }
}
