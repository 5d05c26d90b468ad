/*
 * Activity routed at /moment/browse; it inflates its layout through data binding and hosts a
 * MomentBrowseFragment in the moment_browse container.
 */
package com.calvilix.moment.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.calvilix.lib.base.BaseActivity
import com.calvilix.moment.R
import com.calvilix.moment.databinding.ActivityMomentBrowseBinding
import com.calvilix.moment.fragment.MomentBrowseFragment

@Route(path = "/moment/browse")
class MomentBrowseActivity:BaseActivity() {
    
    lateinit var mBinding:ActivityMomentBrowseBinding
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_moment_browse)
        // Adding only on first creation stops a second fragment from stacking after recreation,
        // because the fragment manager restores the existing one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.moment_browse, MomentBrowseFragment()).commit()
        }
    }
    
}
