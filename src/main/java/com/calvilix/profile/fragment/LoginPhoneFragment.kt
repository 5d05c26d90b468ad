/*
 * Runs the phone-number login screen, with each tap arriving as an RxBinding click stream. One
 * stream asks the server for a verification code and starts the button's countdown. Another checks
 * the phone, the code and the agreement box before logging in. A successful login is stored in the
 * LoginViewModel that the activity shares, and then LoginActivity.login is called to carry on.
 */
package com.calvilix.profile.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.calvilix.lib.base.BaseFragment
import com.calvilix.lib.network.ApiClient
import com.calvilix.lib.utils.ToastUtil
import com.calvilix.profile.R
import com.calvilix.profile.activity.LoginActivity
import com.calvilix.profile.databinding.FragmentLoginPhoneBinding
import com.calvilix.profile.viewmodel.LoginViewModel
import com.jakewharton.rxbinding4.view.clicks
import g1.SystemApi

/**
 * The phone and code step of LoginActivity: sends the verification code, then logs in and hands
 * the result to LoginActivity.login through the shared view model.
 */
class LoginPhoneFragment : BaseFragment() {
    private lateinit var viewModel: LoginViewModel
    private val systemApi = ApiClient.getRetrofit().create(SystemApi::class.java)

    lateinit var binding: FragmentLoginPhoneBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so LoginActivity sees the same instance. This runs after
        // onCreateView, but viewModel is only read inside a login response.
        viewModel = ViewModelProviders.of(requireActivity()).get(LoginViewModel::class.java)
    }

    @SuppressLint("CheckResult")
    fun setupClickListeners() {
        // The agreement box: its icon follows checked.
        binding.loginTitle.clicks().subscribe {
            // checked is nullable, so comparing it with true toggles it: null or false becomes
            // true, and true becomes false.
            binding.checked = binding.checked != true
        }
        binding.sendCodeButton.clicks().subscribe {
            val phone = binding.phoneEdit.text.toString().trim()
            if (phone.isEmpty()) {
                ToastUtil.showTextToast(context, getString(R.string.input_phone))
                return@subscribe
            }
            systemApi.sendVerifyCode(phone).subscribe {
                if (it.hasError) {
                    ToastUtil.showTextToast(context, it.error.usermsg)
                } else {
                    // The countdown starts only after the server accepts the request; on error,
                    // the message from the response is shown instead.
                    binding.sendCodeButton.startCountdown()
                }
            }
        }
        binding.loginTip.clicks().subscribe {
            val phone = binding.phoneEdit.text.toString().trim()
            val code = binding.codeEdit.text.toString().trim()
            if (phone.isEmpty()) {
                ToastUtil.showTextToast(context, getString(R.string.input_phone))
                return@subscribe
            }
            if (code.isEmpty()) {
                ToastUtil.showTextToast(context, getString(R.string.input_vcode))
                return@subscribe
            }
            // The checks run in the order phone, code, agreement, so only the first missing item
            // is reported and no request is sent.
            if (binding.checked != true) {
                ToastUtil.showTextToast(context, "请先阅读并同意用户协议和隐私政策")
                return@subscribe
            }
            systemApi.login(phone, code).subscribe {
                if (it.hasError) {
                    ToastUtil.showTextToast(context, it.error.usermsg)
                } else {
                    // Set before login() so LoginActivity can read the result from the view model.
                    // If the host is not a LoginActivity, the result is stored but nothing else
                    // happens.
                    viewModel.resLogin = it.data
                    (activity as? LoginActivity)?.login()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_login_phone, container, false)
        // binding must be assigned first, since setupClickListeners reads its lateinit views.
        setupClickListeners()
        return binding.root
    }
}
