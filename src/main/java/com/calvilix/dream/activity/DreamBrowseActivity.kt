/*
 * Shows the dream browsing screen by placing a BrowseFragment in the dream_browse container.
 */
package com.calvilix.dream.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.calvilix.dream.R
import com.calvilix.dream.databinding.ActivityDreamBrowseBinding
import com.calvilix.dream.fragment.BrowseFragment
import com.calvilix.lib.base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 在这里浏览梦的信息
 */

@Route(path = "/dream/browse")
class DreamBrowseActivity : BaseActivity() {

    lateinit var mBinding: ActivityDreamBrowseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_dream_browse)
        // The fragment is added only on a first launch. After the activity is recreated, the
        // fragment manager restores the existing fragment, so adding another would stack a
        // duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.dream_browse, BrowseFragment.newInstance())
                .commit()
        }
    }
}
