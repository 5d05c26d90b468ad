/*
 * Shows the chat list screen for the /im/chatlist route by inflating a data-bound layout that
 * hosts the chat list fragment, then looks that fragment up by its container id.
 */
package com.calvilix.im.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.calvilix.im.R
import com.calvilix.im.databinding.ActivityChatListBinding
import com.calvilix.im.fragment.ChatListFragment
import com.calvilix.lib.base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/im/chatlist")
class ChatListActivity : BaseActivity() {
    lateinit var mBinding: ActivityChatListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_chat_list)
        // The cast needs the chat_list container to hold a ChatListFragment; if it is absent or of
        // another type, onCreate throws here.
        val fragment = supportFragmentManager.findFragmentById(R.id.chat_list) as ChatListFragment
    }
}
