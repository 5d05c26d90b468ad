/*
 * Shows the search suggestion screen: a vertical list whose only content here is a header holding
 * three chip lists, for past searches, custom tags and hot tags. onCreateView inflates the page
 * and header bindings and wires the adapters. onActivityCreated then takes the activity-scoped
 * SearchViewModel and fills the lists, so viewModel can be used only from that point on. Tapping
 * any chip posts its text to viewModel.searchText, whose observer records it under
 * "search_history" and redraws the history chips; the delete button clears that key and redraws
 * them too.
 */
package com.calvilix.dream.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.calvilix.common.ModuleCommon
import com.calvilix.dream.ModuleDream
import com.calvilix.dream.R
import com.calvilix.dream.databinding.FragmentSearchRecommendBinding
import com.calvilix.dream.databinding.FragmentSearchRecommendHeaderBinding
import com.calvilix.dream.viewmodel.SearchViewModel
import com.calvilix.lib.base.BaseFragment
import com.calvilix.lib.view.CommonMultiTypeDelegate
import com.calvilix.lib.view.CommonRecyclerViewAdapter
import com.jakewharton.rxbinding4.view.clicks

class SearchRecommendFragment : BaseFragment() {
    companion object {
        fun newInstance() = SearchRecommendFragment()
    }

    private lateinit var viewModel: SearchViewModel
    /**
     * Only ever receives the header view, so every row on screen comes from the header binding's
     * layout.
     */
    private var mainAdapter = CommonRecyclerViewAdapter<Any>()
    /**
     * Backs remindRecycler, and updateHistory rebuilds its contents from the "search_history"
     * store.
     */
    var historyAdapter = CommonRecyclerViewAdapter<String>()
    /**
     * Backs tagRecycler with interest tags plus saved "custom_tag" entries, which bindData sets.
     */
    var customAdapter = CommonRecyclerViewAdapter<String>()
    /**
     * Backs infoRecycler with ModuleDream.profileTags, which bindData sets.
     */
    var hotAdapter = CommonRecyclerViewAdapter<String>()


    lateinit var mBinding: FragmentSearchRecommendBinding
    lateinit var mHeaderBinding: FragmentSearchRecommendHeaderBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_search_recommend, container, false)
        // Inflated but not attached to the container; setupMainList gives its root to mainAdapter
        // as a header, so it must exist before initViews runs.
        mHeaderBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_search_recommend_header,
            container,
            false
        )
        initViews()
        return mBinding.root
    }

    private fun setupMainList() {
        mBinding.recyclerView.layoutManager =
            LinearLayoutManager(context)
        mBinding.recyclerView.adapter = mainAdapter
        // The header carries all three chip lists, so it is added once here rather than as adapter
        // data.
        mainAdapter.addHeaderView(mHeaderBinding.root)
    }

    /**
     * The Disposable returned by subscribe is not kept, hence the lint suppression.
     */
    @SuppressLint("CheckResult")
    private fun initViews() {
        setupMainList()
        setupHistoryChips()
        setupCustomChips()
        setupHotChips()

        // Each click clears the stored history, then re-reads it so the chips and their block
        // match the store.
        mHeaderBinding.deleteButton.clicks().subscribe {
            ModuleCommon.clearValue("search_history")
            updateHistory()
        }


    }

    private fun updateHistory() {
        val history = ModuleCommon.getHistory("search_history")
        // The old chips are dropped first, so repeated calls never show an entry twice.
        historyAdapter.data.clear()
        historyAdapter.notifyDataSetChanged()
        // A one-element list whose only entry is blank text counts as no history, the same as an
        // empty list.
        if (history.isEmpty() || (history.size == 1 && history[0] == "")) {
            mHeaderBinding.remindLayout.visibility = View.GONE
        } else {
            mHeaderBinding.remindLayout.visibility = View.VISIBLE
            // Reached only with real entries, so the block is visible whenever chips are present.
            historyAdapter.addData(history)
        }
    }

    private fun setupHotChips() {
        mHeaderBinding.infoRecycler.layoutManager =
            ChipsLayoutManager.newBuilder(context)
                .setOrientation(1)
                .setRowStrategy(1)
                .build()
        mHeaderBinding.infoRecycler.adapter = hotAdapter
        val multiType = CommonMultiTypeDelegate<String>()
        multiType.registerType(String::class.java, R.layout.item_search)
        hotAdapter.setMultiTypeDelegate(multiType)
        // postValue hands the text to the observer set in bindData, which saves it to history, and
        // anything else holding the same activity-scoped model can read it.
        hotAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as String
            viewModel.searchText.postValue(item)
        }
    }

    private fun setupHistoryChips() {
        mHeaderBinding.remindRecycler.layoutManager =
            ChipsLayoutManager.newBuilder(context)
                .setOrientation(1)
                .setRowStrategy(1)
                .build()
        mHeaderBinding.remindRecycler.adapter = historyAdapter
        val multiType = CommonMultiTypeDelegate<String>()
        multiType.registerType(String::class.java, R.layout.item_search)
        historyAdapter.setMultiTypeDelegate(multiType)
        // A tapped past search is posted again, so the observer adds it to history once more.
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as String
            viewModel.searchText.postValue(item)
        }
    }

    private fun setupCustomChips() {

        mHeaderBinding.tagRecycler.layoutManager =
            ChipsLayoutManager.newBuilder(context)
                .setOrientation(1)
                .setRowStrategy(1)
                .build()
        mHeaderBinding.tagRecycler.adapter = customAdapter

        val multiType = CommonMultiTypeDelegate<String>()
        multiType.registerType(String::class.java, R.layout.item_search)
        customAdapter.setMultiTypeDelegate(multiType)
        // Tag chips follow the same path as the other lists: the text is posted and then recorded
        // as history.
        customAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as String
            viewModel.searchText.postValue(item)
        }
    }


    /**
     * Needs viewModel, so it runs only after onActivityCreated assigns it; it reads history first
     * so the chips show before any search arrives.
     */
    fun bindData() {
        updateHistory()
        // Bound to viewLifecycleOwner, so the observer stops when the fragment's view is
        // destroyed.
        viewModel.searchText.observe(viewLifecycleOwner) {
            //添加搜索历史
            ModuleCommon.addHistoryItem("search_history", it)
            updateHistory()
        }
        // Interest tags come first, then saved custom tags; setList replaces what the lists held.
        customAdapter.setList(ModuleDream.interestTags + ModuleCommon.getHistory("custom_tag"))
        hotAdapter.setList(ModuleDream.profileTags)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so this fragment shares one SearchViewModel and its searchText
        // with anything else in that activity that requests it.
        viewModel = ViewModelProviders.of(requireActivity()).get(SearchViewModel::class.java)
        bindData()
    }
}
