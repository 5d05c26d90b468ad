/*
 * Runs a search screen that stacks two fragments in one container: a recommendation list shown
 * while the user types, and a result list shown after a search. The current search text is held in
 * SearchViewModel's searchText LiveData. Pressing Enter posts the typed text there, and the
 * observer copies it back into the input and picks the reload call for the result fragment. Any
 * edit that makes the input differ from the stored text switches back to recommendations. onCreate
 * has to create the view model and the binding before initView, because initView uses both.
 */
package com.calvilix.dream.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Route
import com.calvilix.dream.R
import com.calvilix.dream.databinding.ActivityDreamSearchBinding
import com.calvilix.dream.fragment.DreamFragment
import com.calvilix.dream.fragment.SearchRecommendFragment
import com.calvilix.dream.viewmodel.SearchViewModel
import com.calvilix.lib.base.BaseActivity
import com.calvilix.lib.utils.KeyboardUtil
import com.jakewharton.rxbinding4.view.clicks

/**
 * 搜一搜
 */
@Route(path = "/dream/search")
class DreamSearchActivity : BaseActivity() {
    /**
     * Assigned in onCreate before initView reads it.
     */
    lateinit var mBinding: ActivityDreamSearchBinding
    private lateinit var viewModel: SearchViewModel

    /**
     * These default instances are replaced in initView when the FragmentManager already holds a
     * fragment of the same type.
     */
    private var recommendFragment: SearchRecommendFragment = SearchRecommendFragment.newInstance()
    private var dreamFragment: DreamFragment = DreamFragment.newInstance()

    private fun showCategoryFragment() {
        // Four fixed words map to reload codes 2 to 5. Any other value goes to code 6 with the
        // text itself, and that includes null or an empty string. For example, a word outside the
        // four becomes reload(6, word). Every branch then shows the results and hides the
        // recommendations.
        when (viewModel.searchText.value) {
            "城市" -> {
                dreamFragment.reload(2)
                supportFragmentManager
                    .beginTransaction()
                    .show(dreamFragment)
                    .hide(recommendFragment)
                    .commitAllowingStateLoss()
            }
            "年龄" -> {
                dreamFragment.reload(3)
                supportFragmentManager
                    .beginTransaction()
                    .show(dreamFragment)
                    .hide(recommendFragment)
                    .commitAllowingStateLoss()
            }
            "职业" -> {
                dreamFragment.reload(4)
                supportFragmentManager
                    .beginTransaction()
                    .show(dreamFragment)
                    .hide(recommendFragment)
                    .commitAllowingStateLoss()
            }
            "零花钱" -> {
                dreamFragment.reload(5)
                supportFragmentManager
                    .beginTransaction()
                    .show(dreamFragment)
                    .hide(recommendFragment)
                    .commitAllowingStateLoss()
            }
            else -> {
                dreamFragment.reload(6, viewModel.searchText.value)
                supportFragmentManager
                    .beginTransaction()
                    .show(dreamFragment)
                    .hide(recommendFragment)
                    .commitAllowingStateLoss()
            }
        }
    }

    @SuppressLint("CheckResult")
    fun initView() {
        // Both fragments are added once to the same container (restored ones are reused) and are
        // afterwards only shown or hidden, so switching never recreates them. commitAllowingStateLoss
        // keeps the commit from throwing if the state was already saved.
        val existing = supportFragmentManager.fragments
        // After recreation the manager restores earlier fragments, so these fields are pointed at
        // the instances that are actually in the container.
        existing.filterIsInstance<SearchRecommendFragment>().firstOrNull()?.let { recommendFragment = it }
        existing.filterIsInstance<DreamFragment>().firstOrNull()?.let { dreamFragment = it }
        val transaction = supportFragmentManager.beginTransaction()
        // The isAdded checks keep a restored fragment from being added a second time.
        if (!recommendFragment.isAdded) transaction.add(R.id.fragment, recommendFragment)
        if (!dreamFragment.isAdded) transaction.add(R.id.fragment, dreamFragment)
        transaction
            .show(recommendFragment)
            .hide(dreamFragment)
            .commitAllowingStateLoss()

        // setText fires the TextWatcher, which may switch to recommendations, for example when the
        // value is null and the text becomes empty. Calling showCategoryFragment afterwards makes
        // the result page win.
        viewModel.searchText.observe(this, Observer {
            mBinding.searchInput.setText(it ?: "")
            showCategoryFragment()
        })
        // Tapping the title closes the screen.
        mBinding.searchTitle.clicks()
            .subscribe {
                finish()
            }

        // Returning false lets the input view still handle the key itself after the text is
        // posted.
        mBinding.searchInput.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                viewModel.searchText.postValue(mBinding.searchInput.text.toString())
                KeyboardUtil.hideKeyboard(mBinding.searchInput)
            }
            false
        }
        mBinding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val text = mBinding.searchInput.text.toString()
                if (text != viewModel.searchText.value) { // 改变了文字，切换到搜索词页
                    showSearchRecommend()
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Adds nothing, so it relies on initView having already added both fragments.
     */
    fun showSearchRecommend() {
        supportFragmentManager.beginTransaction()
            .show(recommendFragment)
            .hide(dreamFragment)
            .commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProviders keeps the same view model across configuration changes, so searchText
        // and its last value survive recreation.
        viewModel = ViewModelProviders.of(this).get(SearchViewModel::class.java)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_dream_search)

        makeStatusBarTransparent()
        initView()
    }

}
