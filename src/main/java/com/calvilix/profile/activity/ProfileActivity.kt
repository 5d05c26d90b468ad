/*
 * Shows the profile screen reached through the router path /u/myprofile, using a data-binding
 * layout with a transparent status bar.
 */
package com.calvilix.profile.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.calvilix.lib.base.BaseActivity
import com.calvilix.profile.R
import com.calvilix.profile.databinding.ActivityProfileBinding

@Route(path = "/u/myprofile")
class ProfileActivity : BaseActivity() {

    lateinit var mBinding: ActivityProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mBinding is set only here, so reading it before onCreate throws for an uninitialized
        // lateinit.
        mBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_profile
        )
        makeStatusBarTransparent()
    }
}
