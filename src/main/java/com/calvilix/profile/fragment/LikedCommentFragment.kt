/*
 * Shows one page-by-page list of ResCommentLiked items. The type passed through newInstance picks
 * which of two UserApi list calls feeds it. onCreate reads the type from the arguments, and
 * onCreateView inflates the binding and then calls setupRecycler. setupRecycler hands a
 * RecyclerLogicDelegate the factories for the refresh and next-page requests and registers the
 * item layout on that delegate's adapter.
 */
package com.calvilix.profile.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import g1.UserApi
import com.calvilix.common.bean.ResCommentLiked
import com.calvilix.lib.base.BaseFragment
import com.calvilix.lib.network.ApiClient
import com.calvilix.lib.network.bean.CommonResult
import com.calvilix.lib.network.bean.Page
import com.calvilix.lib.view.CommonMultiTypeDelegate
import com.calvilix.lib.view.RecyclerLogicDelegate
import com.calvilix.profile.R
import com.calvilix.profile.databinding.FragmentLikedCommentBinding
import io.reactivex.rxjava3.core.Observable
import kotlin.jvm.JvmStatic

class LikedCommentFragment : BaseFragment() {
    private lateinit var mBinding: FragmentLikedCommentBinding
    /**
     * Stays 0 when no argument is set, because Bundle.getInt returns 0 for a missing key; that
     * selects the dream-comment list.
     */
    private var type = 0
    val api: UserApi = ApiClient.getRetrofit().create(UserApi::class.java)

    private lateinit var mDelegate: RecyclerLogicDelegate<ResCommentLiked>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateView, so type is already set when the delegate asks for its
        // first observable.
        arguments?.let {
            type = it.getInt(ARG_TYPE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_liked_comment, container, false
        )
        setupRecycler()
        return mBinding.root
    }

    @SuppressLint("CheckResult")
    private fun setupRecycler() {
        // Only the refresh layout's own load-more is switched off; the next-page observable below
        // is still handed to the delegate.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)

        // type 0 and 1 select which liked-comment list is paged
        mDelegate = object : RecyclerLogicDelegate<ResCommentLiked>(mBinding.recyclerView!!) {
            override fun createLoadMoreObservable(lastPage: Page<ResCommentLiked>): Observable<CommonResult<Page<ResCommentLiked>>>? {
                val params = HashMap<String, String>()
                // The previous page's key and value become the single query parameter; for key "k"
                // and value "v" the map is {k=v}. If either is null, the request carries no paging
                // parameter.
                if (lastPage.pageKey != null && lastPage.pageValue != null) {
                    params[lastPage.pageKey!!] = lastPage.pageValue!!
                }
                return when (type) {
                    0 -> api.listLikedDreamComments(params)
                    1 -> api.listLikedMomentComments(params)
                    else -> null
                }
            }

            // Refresh uses the parameterless overloads, and any type other than 0 or 1 yields
            // null.
            override fun createRefreshObservable(): Observable<CommonResult<Page<ResCommentLiked>>>? {
                return when (type) {
                    0 -> api.listLikedDreamComments()
                    1 -> api.listLikedMomentComments()
                    else -> null
                }
            }
        }
        // Only one item class is registered, so every row uses item_liked_comment.
        val multiTypeDelegate = CommonMultiTypeDelegate<ResCommentLiked>()
        multiTypeDelegate.registerType(ResCommentLiked::class.java, R.layout.item_liked_comment)
        // This must come after mDelegate is assigned, since it reaches the delegate's adapter.
        mDelegate.adapter.setMultiTypeDelegate(multiTypeDelegate)
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int): LikedCommentFragment {
            val fragment = LikedCommentFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }

        private const val ARG_TYPE = "type"
    }
}
