package com.calvilix.moment.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.calvilix.lib.base.BaseActivity
import com.calvilix.moment.R
import com.calvilix.moment.databinding.ActivityMomentBrowseBinding
import k.d_2

/**
 * Reachable through the route path /moment/browse declared in the annotation.
 */
@d_2(path = "/moment/browse")
class MomentBrowseActivity:BaseActivity() {
    
    lateinit var mBinding:ActivityMomentBrowseBinding
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and sets it as content. mBinding must not be read before this line.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_moment_browse)
        
    }
    
}
