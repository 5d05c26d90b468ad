/*
 * Wires the settings screen's two buttons; each checks for a logged-in account and then asks for
 * confirmation in a dialog. Delete account calls SystemApi.deleteAccount, passes the response to
 * LogoutSuccessConsumer and passes any stream error to LogoutErrorConsumer. Quit login only clears
 * the account locally and closes the screen. Both consumers hold the activity so they can show a
 * toast on it or finish it.
 */
package com.calvilix.profile.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import g1.SystemApi
import com.alibaba.android.arouter.facade.annotation.Route
import com.calvilix.common.modules.AccountManager
import com.calvilix.lib.base.BaseActivity
import com.calvilix.lib.network.ApiClient
import com.calvilix.lib.network.bean.CommonResult
import com.calvilix.lib.utils.DialogUtil
import com.calvilix.lib.utils.ToastUtil
import com.calvilix.profile.R
import com.calvilix.profile.databinding.ActivitySettingBinding
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.functions.Consumer

@Route(path = "/u/setting")
class SettingActivity : BaseActivity() {
    private lateinit var binding: ActivitySettingBinding
    private val api = ApiClient.getRetrofit().create(SystemApi::class.java)


    @SuppressLint("CheckResult")
    private fun initView() {
        // Every click is emitted, but with no logged-in account the click does nothing and no
        // dialog opens.
        binding.deleteAccount.clicks().subscribe {
            if (!AccountManager.isLoggedIn()) return@subscribe
            DialogUtil.showConfirmDialog(this, "注销", "确定要注销账号吗？",
                onConfirm = {
                    api.deleteAccount().subscribe(LogoutSuccessConsumer(this),
                    LogoutErrorConsumer(this))
            })
        }
        binding.quitLogin.clicks().subscribe {
            if (!AccountManager.isLoggedIn()) return@subscribe
            DialogUtil.showConfirmDialog(this, "退出登录", "确定要退出吗？", onConfirm = {
                AccountManager.logout()
                finish()
            })
        }
    }




    fun onViewReady() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_setting
        )
        makeStatusBarTransparent()
        initView()
        onViewReady()
    }


    /**
     * Logs out locally only when the server result carries no error, so a rejected deletion keeps
     * the user signed in and on this screen.
     */
    private class LogoutSuccessConsumer(private val activity: SettingActivity) :
        Consumer<Any> {
        override fun accept(t: Any) {
            onResult(t as CommonResult<Any>)
        }

        private fun onResult(result: CommonResult<Any>) {
            // The server message is shown on failure only.
            if (result.hasError) {
                ToastUtil.showTextToast(activity, result.error.usermsg)
                return
            }
            AccountManager.logout()
            activity.finish()
        }
    }

    private class LogoutErrorConsumer(private val activity: SettingActivity) :
        Consumer<Any> {

        override fun accept(t: Any) {
            onError(t as Throwable)
        }

        private fun onError(throwable: Throwable) {
            // The throwable is not inspected: every failure shows the same fixed message and
            // leaves the user logged in on this screen.
            ToastUtil.showTextToast(activity, "注销失败，请重试")
        }
    }

}
