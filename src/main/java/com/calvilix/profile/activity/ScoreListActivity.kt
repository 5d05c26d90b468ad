/*
 * Shows the user's score total above a list of Score records fetched through UserApi. initView
 * turns off the refresh layout's load-more. It sets a linear layout manager, creates
 * ScoreListDelegate to drive the loading, and maps Score items to the item_score layout. The
 * delegate decides when to request data, and this activity only supplies the two API calls.
 * scoreNum comes from the intent extra of the same name and stays 0 when that extra is absent.
 */
package com.calvilix.profile.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import g1.UserApi
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.calvilix.common.bean.Score
import com.calvilix.lib.base.BaseActivity
import com.calvilix.lib.network.ApiClient
import com.calvilix.lib.network.bean.CommonResult
import com.calvilix.lib.network.bean.Page
import com.calvilix.lib.view.CommonMultiTypeDelegate
import com.calvilix.lib.view.CommonRecyclerView
import com.calvilix.lib.view.RecyclerLogicDelegate
import com.calvilix.profile.R
import com.calvilix.profile.databinding.ActivityScoreListBinding
import io.reactivex.rxjava3.core.Observable
import java.util.HashMap

@Route(path = "/u/scorelist")
class ScoreListActivity : BaseActivity() {

    private lateinit var binding: ActivityScoreListBinding

    @Autowired(name = "scoreNum")
    @JvmField
    var scoreNum:Int = 0

    private lateinit var delegate:RecyclerLogicDelegate<Score>
    /**
     * Created when the activity object is constructed, before onCreate runs; the inner delegate
     * uses it for both the refresh request and the load-more request.
     */
    val api: UserApi = ApiClient.getRetrofit().create(UserApi::class.java)


    @SuppressLint("CheckResult")
    private fun initView() {
        binding.refreshLayout.setEnableLoadMore(false)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        delegate = ScoreListDelegate(binding.recyclerView)
        val multiTypeDelegate = CommonMultiTypeDelegate<Score>()
        multiTypeDelegate.registerType(
            Score::class.java,
            R.layout.item_score
        )
        delegate.adapter.setMultiTypeDelegate(multiTypeDelegate)
        binding.score = scoreNum
    }

    inner class ScoreListDelegate(view: CommonRecyclerView) :
        RecyclerLogicDelegate<Score>(view) {

        override fun createRefreshObservable(): Observable<CommonResult<Page<Score>>> {
            return api.listScores()
        }

        /**
         * Builds the query from the previous page. Only when both pageKey and pageValue are
         * non-null is one entry added, so a key k with value v sends {k=v}. Otherwise the request
         * goes out with an empty map.
         */
        override fun createLoadMoreObservable(page: Page<Score>): Observable<CommonResult<Page<Score>>> {
            val data: MutableMap<String, String> =
                HashMap()
            if (page.pageKey != null && page.pageValue != null) {
                data[page.pageKey!!] = page.pageValue!!
            }
            return api.listScores(data)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,
            R.layout.activity_score_list
        )
        makeStatusBarTransparent()
        initView()

    }

}
