/*
 * Shows the user's blacklist as a paged list and lets each row be removed by unblocking that user.
 * onCreate inflates the binding and then calls initView, which wires up the list. The inner
 * delegate supplies the request for the first page and for each following page, while the activity
 * sets the row layout and the unblock button. The delegate is created with refreshOnCreate set to
 * false, so the first load is started by hand only after the adapter is fully configured.
 */
package com.calvilix.profile.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calvilix.common.ModuleCommon
import com.calvilix.common.bean.User
import com.calvilix.lib.base.BaseActivity
import com.calvilix.lib.network.ApiClient
import com.calvilix.lib.network.bean.CommonResult
import com.calvilix.lib.network.bean.Page
import com.calvilix.lib.view.CommonMultiTypeDelegate
import com.calvilix.lib.view.CommonRecyclerView
import com.calvilix.lib.view.RecyclerLogicDelegate
import com.calvilix.profile.R
import com.calvilix.profile.databinding.ActivityBlackListBinding
import g1.UserApi
import io.reactivex.rxjava3.core.Observable
import java.util.HashMap

@Route(path = "/u/blacklist")
class BlackListActivity : BaseActivity() {
    private lateinit var mBinding: ActivityBlackListBinding
    private lateinit var mDelegate: RecyclerLogicDelegate<User>
    val api = ApiClient.getRetrofit().create(UserApi::class.java)

    @SuppressLint("CheckResult")
    private fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)

        mDelegate = BlackListDelegate(mBinding.recyclerView)
        val multiTypeDelegate = CommonMultiTypeDelegate<User>()
        multiTypeDelegate.registerType(User::class.java, R.layout.item_user_black)
        mDelegate.adapter.setMultiTypeDelegate(multiTypeDelegate)
        // Registers the unblock button id so that taps on it reach the child-click listener below.
        mDelegate.adapter.addChildClickViewIds(R.id.jiechu)
        mDelegate.adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.jiechu) {
                // If the row has no user or no userBase, the id falls back to an empty string,
                // which is still passed to unblockUser.
                val user = mDelegate.adapter.getItem(position) as User?
                val uId = user?.userBase?.uId ?: ""
                // Drop the row once the user has been taken off the blacklist
                ModuleCommon.unblockUser(this, uId) {
                    // The row is removed only from inside the unblockUser callback, at the
                    // position captured when the button was tapped.
                    mDelegate.adapter.removeAt(position)
                }
            }
        }
        // This is the first load. It has to come after the row type and the click handler are set,
        // because the delegate does not load on creation.
        mDelegate.doRefresh(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.activity_black_list
        ) as ActivityBlackListBinding
        initView()
    }


    inner class BlackListDelegate(view: CommonRecyclerView) :
        RecyclerLogicDelegate<User>(view, refreshOnCreate = false) {
        override fun createRefreshObservable(): Observable<CommonResult<Page<User>>> {
            return api.listBlacklist()
        }

        override fun createLoadMoreObservable(page: Page<User>): Observable<CommonResult<Page<User>>> {
            val params = HashMap<String, String>()
            // Builds the next-page query from the previous page's key and value. For example,
            // pageKey "after" with pageValue "30" gives {after=30}. If either is null, the map
            // stays empty.
            if (page.pageKey != null && page.pageValue != null) {
                params[page.pageKey!!] = page.pageValue!!
            }
            return api.listBlacklist(params)
        }

    }
}
