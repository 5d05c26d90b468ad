/*
 * Shows the user's contributions as a paged list with pull-to-refresh turned off. onCreate
 * inflates the binding and calls initView, which disables refresh, sets a vertical layout and
 * registers one row layout for Contribution items. The inner delegate provides the first-page
 * request and builds each next-page request from the key of the last page. Unlike the blacklist
 * screen, this delegate keeps its default refresh setting, and no load is started here.
 */
package com.calvilix.profile.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calvilix.common.bean.Contribution
import com.calvilix.lib.base.BaseActivity
import com.calvilix.lib.network.ApiClient
import com.calvilix.lib.network.bean.CommonResult
import com.calvilix.lib.network.bean.Page
import com.calvilix.lib.view.CommonMultiTypeDelegate
import com.calvilix.lib.view.CommonRecyclerView
import com.calvilix.lib.view.RecyclerLogicDelegate
import com.calvilix.profile.R
import com.calvilix.profile.databinding.ActivityContributionListBinding
import g1.UserApi
import io.reactivex.rxjava3.core.Observable
import java.util.HashMap

@Route(path = "/u/contributionlist")
class ContributionListActivity : BaseActivity() {
    private lateinit var mBinding: ActivityContributionListBinding
    private lateinit var mDelegate: RecyclerLogicDelegate<Contribution>
    val api = ApiClient.getRetrofit().create(UserApi::class.java)

    @SuppressLint("CheckResult")
    private fun initView() {
        // Only the pull gesture on the layout is disabled; later pages still come from
        // createLoadMoreObservable.
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)

        mDelegate = ContributionListDelegate(mBinding.recyclerView)
        val multiTypeDelegate = CommonMultiTypeDelegate<Contribution>()
        // Every item in this list is a Contribution, so a single type-to-layout mapping covers all
        // rows.
        multiTypeDelegate.registerType(Contribution::class.java, R.layout.item_contribution)
        mDelegate.adapter.setMultiTypeDelegate(multiTypeDelegate)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.activity_contribution_list
        ) as ActivityContributionListBinding
        initView()
    }


    inner class ContributionListDelegate(view: CommonRecyclerView) : RecyclerLogicDelegate<Contribution>(view) {
        override fun createRefreshObservable(): Observable<CommonResult<Page<Contribution>>> {
            return api.listContributions()
        }

        override fun createLoadMoreObservable(page: Page<Contribution>): Observable<CommonResult<Page<Contribution>>> {
            val params = HashMap<String, String>()
            // The next-page map gets one entry only when both pageKey and pageValue are present,
            // for example "page" to "2". Otherwise an empty map is sent to listContributions.
            if (page.pageKey != null && page.pageValue != null) {
                params[page.pageKey!!] = page.pageValue!!
            }
            return api.listContributions(params)
        }

    }
}
