/*
 * Shows a list of ResFollowed entries from the user service, each bound to the item_user_followed
 * layout. onCreateView inflates the binding, and initView then turns off load-more on the refresh
 * layout, sets up the list and attaches the inner delegate. The delegate supplies a refresh
 * request and a cursor-based load-more request to the same endpoint. The fragment takes no
 * arguments, and initView never calls doRefresh, so the first load depends on how
 * RecyclerLogicDelegate behaves with its default constructor settings.
 */
package com.calvilix.profile.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvilix.common.bean.ResFollowed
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

class FollowedDreamFragment : BaseFragment(){

    private lateinit var mBinding: FragmentFollowedDreamBinding

    private lateinit var mDelegate: RecyclerLogicDelegate<ResFollowed>

    val dreamApi: UserApi = ApiClient.getRetrofit().create(UserApi::class.java)

    companion object {
        @JvmStatic
        fun newInstance(): FollowedDreamFragment {
            val fragment =
                FollowedDreamFragment()
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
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
        // Load-more is turned off on the refresh layout, so that layout offers no pull-up paging
        // even though the delegate defines a load-more request.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mDelegate = DreamListDelegate(mBinding.recyclerView)
        val delegate = CommonMultiTypeDelegate<ResFollowed>()
        // Only ResFollowed is registered, and it maps to item_user_followed. This is the only view
        // type the adapter is given here.
        delegate.registerType(ResFollowed::class.java, R.layout.item_user_followed)
        this.mDelegate.adapter.setMultiTypeDelegate(delegate)
    }

    /**
     * Unlike ChatFragment's delegate, this one keeps the constructor's default refreshOnCreate
     * value.
     */
    private inner class DreamListDelegate(recyclerView: CommonRecyclerView) :
        RecyclerLogicDelegate<ResFollowed>(recyclerView) {
        override fun createRefreshObservable(): Observable<CommonResult<Page<ResFollowed>>>? {
            return dreamApi.listDreamFollowers()
        }

        override fun createLoadMoreObservable(page: Page<ResFollowed>): Observable<CommonResult<Page<ResFollowed>>>? {
            // The cursor is copied into the query only when both pageKey and pageValue are set.
            // Otherwise an empty map is sent, just like a refresh with no cursor.
            val map = HashMap<String, String>()
            if (page.pageKey != null && page.pageValue != null) {
                map[page.pageKey!!] = page.pageValue!!
            }
            return dreamApi.listDreamFollowers(map)
        }


    }
}
