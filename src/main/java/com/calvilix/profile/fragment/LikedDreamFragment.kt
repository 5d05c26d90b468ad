/*
 * Lists liked dreams from UserApi in a pull-to-refresh RecyclerView. onCreateView inflates the
 * layout and then calls setupRecyclerView, which attaches a DreamPageLoader to the list and gives
 * its adapter a single row layout. The loader only builds the UserApi observables for a refresh
 * and for a next page; the fragment never subscribes to them itself.
 */
package com.calvilix.profile.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvilix.common.bean.ResDreamLiked
import com.calvilix.lib.base.BaseFragment
import com.calvilix.lib.network.ApiClient
import com.calvilix.lib.network.bean.CommonResult
import com.calvilix.lib.network.bean.Page
import com.calvilix.lib.view.CommonMultiTypeDelegate
import com.calvilix.lib.view.CommonRecyclerView
import com.calvilix.lib.view.RecyclerLogicDelegate
import com.calvilix.profile.R
import com.calvilix.profile.databinding.FragmentLikedDreamBinding
import g1.UserApi
import io.reactivex.rxjava3.core.Observable

class LikedDreamFragment : BaseFragment() {
    private lateinit var mBinding: FragmentLikedDreamBinding
    private lateinit var mDelegate: RecyclerLogicDelegate<ResDreamLiked>
    val api: UserApi = ApiClient.getRetrofit().create(UserApi::class.java)

    @SuppressLint("CheckResult")
    private fun setupRecyclerView() {
        // Load-more is switched off on the refresh layout, although the loader below still defines
        // how a next page would be requested.
        mBinding.refreshLayout.setEnableLoadMore(false)

        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // This assignment must come before the adapter line below, which reads mDelegate; the
        // inner loader uses this fragment's api field.
        mDelegate = DreamPageLoader(mBinding.recyclerView)

        // Only one type is registered, so every row is an item_liked_dream.
        val multi = CommonMultiTypeDelegate<ResDreamLiked>().apply {
            registerType(ResDreamLiked::class.java, R.layout.item_liked_dream)
        }
        mDelegate.adapter.setMultiTypeDelegate(multi)
    }

    inner class DreamPageLoader(native: CommonRecyclerView) :
        RecyclerLogicDelegate<ResDreamLiked>(native) {
        override fun createRefreshObservable(): Observable<CommonResult<Page<ResDreamLiked>>> =
            api.listLikedDreams()

        /**
         * Turns the page's key and value into query parameters. For example, pageKey "offset" with
         * pageValue "20" gives {offset=20}; if either is null the map is sent empty.
         */
        override fun createLoadMoreObservable(page: Page<ResDreamLiked>): Observable<CommonResult<Page<ResDreamLiked>>> {
            val params = HashMap<String, String>()
            if (page.pageKey != null && page.pageValue != null) {
                params[page.pageKey!!] = page.pageValue!!
            }
            return api.listLikedDreams(params)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // mBinding is lateinit and setupRecyclerView reads it, so it must be assigned first.
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_liked_dream, container,
            false
        )
        setupRecyclerView()
        return mBinding.root
    }

    companion object {
        @JvmStatic
        fun newInstance() = LikedDreamFragment()
    }
}
