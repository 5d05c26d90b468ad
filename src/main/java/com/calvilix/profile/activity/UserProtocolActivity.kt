/*
 * Shows either the user agreement or the privacy policy. The injected type chooses which page the
 * WebView loads and which string resource fills the binding's content. type defaults to TYPE_USER,
 * so a missing extra shows the user agreement. Any value other than 1 or 2 matches no branch,
 * which leaves the WebView empty and content unset.
 */
package com.calvilix.profile.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.calvilix.lib.base.BaseActivity
import com.calvilix.profile.R
import com.calvilix.profile.databinding.ActivityProtocolLayoutBinding

@Route(path = "/profile/protocol")
class UserProtocolActivity : BaseActivity() {

    lateinit var binding: ActivityProtocolLayoutBinding

    @Autowired(name = "type")
    @JvmField
    var type: Int = 1

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_protocol_layout
        )
        binding.webView.settings.setJavaScriptEnabled(true)
        // Transparent, so the layout's background shows through behind the page.
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        when (type) {
            TYPE_PRIVACY -> {
                binding.webView.loadUrl("http://policy.example/protocol_privacy.html")
                binding.content = getString(R.string.protocol_privacy)
            }
            TYPE_USER -> {
                binding.webView.loadUrl("http://policy.example/protocol_user.html")
                binding.content = getString(R.string.protocol_user)
            }
        }
    }


    companion object {
        const val TYPE_USER = 1
        const val TYPE_PRIVACY = 2
    }


}
