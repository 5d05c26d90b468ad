/*
 * Hosts the phone login flow as fragments in one container and finishes with a result once a user
 * with a profile has logged in. onCreate binds the layout, makes the status bar transparent, gets
 * a LoginViewModel scoped to this activity, and adds LoginPhoneFragment on a fresh start. login()
 * awaits the view model's result. A user with a nickname is stored through saveLogin; otherwise
 * LoginInfoFragment replaces the current page.
 */
package com.calvilix.profile.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Route
import com.calvilix.common.bean.ResLogin
import com.calvilix.common.modules.AccountManager
import com.calvilix.lib.base.BaseActivity
import com.calvilix.lib.inter.GResult
import com.calvilix.lib.utils.ToastUtil
import com.calvilix.profile.R
import com.calvilix.profile.databinding.ActivityLoginBinding
import com.calvilix.profile.fragment.LoginInfoFragment
import com.calvilix.profile.fragment.LoginPhoneFragment
import com.calvilix.profile.viewmodel.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Route(path = "/login/phone")
class LoginActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginBinding

    private lateinit var viewModel: LoginViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)

        makeStatusBarTransparent()

        // The view model is scoped to the activity, so fragments that request LoginViewModel from
        // this activity get the same instance.
        viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        // After recreation the fragment manager restores the existing fragment, so adding it only
        // when the bundle is null avoids a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fragment,
                    LoginPhoneFragment()
                ).commit()
        }
    }

    private fun saveLogin(login: ResLogin) {
        AccountManager.uid = login.uId
        AccountManager.user = login.user
        // Returns RESULT_OK with true to whoever started this screen.
        finishWithResult(GResult(GResult.RESULT_OK, true))

        ToastUtil.showTextToast(this, "登录成功")
    }

    fun login() {
        // Runs on the main thread, so the fragment transaction and saveLogin execute on the UI
        // thread after the suspend call returns.
        CoroutineScope(Dispatchers.Main).launch {
            val login = viewModel.getLoginResult()
            // A null result ends the coroutine with no message and no navigation.
            login?.let {
                // Users without a nickname still have to fill in their profile
                if (!login.user?.userBase?.nickName.isNullOrEmpty()) {
                    saveLogin(login)
                } else
                    supportFragmentManager.beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .replace(
                            R.id.fragment,
                            LoginInfoFragment()
                        )
                        .commitAllowingStateLoss()
            }
        }
    }
}
