/*
 * Collects a free-text suggestion and posts it to the server. initView shows a live character
 * count and calls sendFeedback on each tap of the post button. sendFeedback trims the text and
 * rejects it if it is empty. On a successful reply it thanks the user and closes the screen.
 */
package com.calvilix.profile.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.calvilix.lib.base.BaseActivity
import com.calvilix.lib.network.ApiClient
import com.calvilix.lib.utils.ToastUtil
import com.calvilix.profile.R
import com.calvilix.profile.databinding.ActivityFeedbackBinding
import com.jakewharton.rxbinding4.view.clicks
import g1.UserApi

@Route(path = "/u/feedback")
class FeedbackActivity : BaseActivity() {
    private val api = ApiClient.getRetrofit().create(UserApi::class.java)
    lateinit var mBinding: ActivityFeedbackBinding


    @SuppressLint("CheckResult")
    private fun sendFeedback() {
        // Because of the trim, input made only of spaces or newlines counts as empty and is never
        // sent.
        val suggestion = mBinding.content.text.trim().toString()
        if (suggestion.isEmpty()) {
            ToastUtil.showTextToast(this@FeedbackActivity, "请填写建议")
            return
        }
        api.sendFeedback(suggestion).subscribe {
            // On an error, the server's usermsg is shown and the screen stays open, so the text
            // can be edited and sent again.
            if (it.hasError) {
                ToastUtil.showTextToast(this@FeedbackActivity, it.error.usermsg)
                return@subscribe
            }
            ToastUtil.showTextToast(this@FeedbackActivity, "感谢您的反馈！")
            finish()
        }
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        mBinding.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Shows the untrimmed length, so leading and trailing spaces are counted here even
                // though they are stripped before sending.
                mBinding.textLength.text = s.length.toString()
            }
        })
        mBinding.post.clicks().subscribe {
            sendFeedback()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_feedback
        ) as ActivityFeedbackBinding
        initView()
    }
}
