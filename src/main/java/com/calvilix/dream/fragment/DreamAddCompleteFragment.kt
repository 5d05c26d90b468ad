/*
 * Shows the last step of adding a dream record: switches for public, main and reminder, plus
 * pickers for reminder period and time. Each control writes straight into the dream object of a
 * DreamAddViewModel that belongs to the host activity, so other screens in that activity read the
 * same values. Listeners are attached in onCreateView, and the view model they write to is fetched
 * later in onActivityCreated. Turning the public switch on while logged out opens a confirm
 * dialog. Choosing login starts phone login, and LoginResultCallback sets the switch and flag from
 * its result; cancelling turns both back off.
 */
package com.calvilix.dream.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.calvilix.common.R
import com.calvilix.common.modules.AccountManager
import com.calvilix.common.router.ProfileRouter
import com.calvilix.dream.ModuleDream
import com.calvilix.dream.databinding.FragmentDreamAddCompleteBinding
import com.calvilix.dream.viewmodel.DreamAddViewModel
import com.calvilix.lib.base.BaseFragment
import com.calvilix.lib.inter.GResult
import com.calvilix.lib.utils.DialogUtil
import com.jakewharton.rxbinding4.view.clicks
import com.suke.widget.SwitchButton
import io.reactivex.rxjava3.functions.Consumer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 添加记录的完成界面fragment
 */
class DreamAddCompleteFragment : BaseFragment() {

    /**
     * Assigned in onCreateView. It is also read by LoginResultCallback to move the public switch.
     */
    lateinit var mBinding: FragmentDreamAddCompleteBinding

    /**
     * Lives as long as the host activity, not this fragment, so values set here outlast the
     * fragment's view.
     */
    private lateinit var viewModel: DreamAddViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, com.calvilix.dream.R.layout.fragment_dream_add_complete, container, false)
        initListeners()
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProviders.of(requireActivity()).get(DreamAddViewModel::class.java)

        // Runs only after viewModel is assigned, because it writes to dream.
        syncOpenState()
    }

    /**
     * 未登录时强制私密
     */
    private fun syncOpenState() {
        // Sets both the model flag and the switch, so the screen never shows public while the
        // record is private.
        if (!AccountManager.isLoggedIn()) {
            viewModel.dream.isOpen = false
            mBinding.openSwitch.isChecked = false
        }
    }

    @SuppressLint("CheckResult")
    private fun initListeners() {
        mBinding.openSwitch.setOnCheckedChangeListener(this::onOpenToggled)
        mBinding.mainSwitch.setOnCheckedChangeListener(this::onMainToggled)
        mBinding.remindSwitch.setOnCheckedChangeListener(this::onRemindToggled)

        // Each click on a row opens a new picker. Nothing here stops or clears these click
        // streams.
        mBinding.remindPeriodInfo.root.clicks().subscribe({ showRemindPeriodPicker() })
        // These subtitles are only the starting display text. They do not write remindPeriod or
        // remindTime into the model until the user picks a value.
        mBinding.remindPeriodInfo.setSubtitle("三天")
        mBinding.remindTimeInfo.root.clicks().subscribe({ showRemindTimePicker() })
        mBinding.remindTimeInfo.setSubtitle("20时00分")
    }

    private fun onOpenToggled(view: SwitchButton, isOn: Boolean) {
        // Only the case of turning on while logged out asks to log in. Turning off, or turning on
        // while logged in, writes the value directly.
        if (isOn && !AccountManager.isLoggedIn()) {
            // The host activity must be an AppCompatActivity, or this cast throws.
            val context = activity as AppCompatActivity
            DialogUtil.showConfirmDialog(context,
                resources.getString(R.string.prompt),
                "登录后才能公开",
                "去登录", {
                navigateToLogin()
            }, onCancel = {
                resetOpenSwitch()
            }, cancelable = false)
    } else {
        viewModel.dream.isOpen = isOn
    }
    }

    /**
     * 点击"去登录"后跳转登录页面
     */
    private fun navigateToLogin() {
        // The login result arrives in LoginResultCallback, which sets both the switch and
        // dream.isOpen.
        ProfileRouter.loginByPhone(requireContext())
            .subscribe(LoginResultCallback(this))
    }

    /**
     * 取消登录时，将公开开关恢复为未开启状态
     */
    private fun resetOpenSwitch() {
        mBinding.openSwitch.isChecked = false
        viewModel.dream.isOpen = false
    }

    private fun onMainToggled(view: SwitchButton, isOn: Boolean) {
        viewModel.dream.isMain = isOn
    }

    private fun onRemindToggled(view: SwitchButton, isOn: Boolean) {
        viewModel.dream.isRemind = isOn
        // The period and time rows are hidden unless reminders are on.
        if (isOn) {
            mBinding.remindContainer.visibility = View.VISIBLE
        } else {
            mBinding.remindContainer.visibility = View.GONE
        }
    }

    private fun showRemindPeriodPicker() {
        // The order of this array has to match the levels that ModuleDream.dayCountForLevel
        // expects, because the chosen index is passed to it.
        val items = resources.getStringArray(com.calvilix.dream.R.array.remind_period)

        val picker = OptionsPickerBuilder(context) { options1, options2, options3, v ->
            this.onRemindPeriodSelected(items, options1, options2, options3, v)
        }
            .setCancelText(getString(R.string.cancel))
            .setSubmitText(getString(R.string.confirm))
            .setOutSideCancelable(true)
            .setTitleColor(resources.getColor(R.color.text_black))
            .setTitleText(resources.getString(com.calvilix.dream.R.string.dream_remind_period))
            .setSubmitColor(resources.getColor(R.color.common_main))
            .setCancelColor(resources.getColor(R.color.common_main))
            .setTitleBgColor(resources.getColor(R.color.white))
            .setBgColor(resources.getColor(R.color.white))
            .build<String>()

        // A single list is given, so only the first option index carries a choice.
        picker.setPicker(items.toList())
        picker.show()
    }

    private fun onRemindPeriodSelected(items: Array<String>, option1: Int, option2: Int, option3: Int, v: View?) {
        // The same index picks both the stored day count and the subtitle text, which keeps the
        // two in step.
        viewModel.dream.remindPeriod = ModuleDream.dayCountForLevel(option1)
        mBinding.remindPeriodInfo.setSubtitle(items[option1])
    }

    @SuppressLint("SimpleDateFormat")
    private fun showRemindTimePicker() {
        // Starts the picker at today 20:00, matching the default subtitle. Only hour and minute
        // change; seconds keep their current value, but that column is hidden.
        val calendar = Calendar.getInstance()
        calendar.set(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
            20,
            0
        )

        // The type flags show only the hour and minute columns, so the year, month and day of the
        // returned date are not used.
        val picker = TimePickerBuilder(context, { date: Date, v: View? ->
            this.onRemindTimeSelected(date, v)
        })
            .setType(booleanArrayOf(false, false, false, true, true, false))
            .setCancelText(getString(R.string.cancel))
            .setSubmitText(getString(R.string.confirm))
            .setOutSideCancelable(true)
            .isCyclic(false)
            .setTitleColor(resources.getColor(R.color.text_black))
            .setTitleText(resources.getString(com.calvilix.dream.R.string.dream_remind_time))
            .setSubmitColor(resources.getColor(R.color.common_main))
            .setCancelColor(resources.getColor(R.color.common_main))
            .setTitleBgColor(resources.getColor(R.color.white))
            .setBgColor(resources.getColor(R.color.white))
            .setDate(calendar)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .build()
        picker.show()
    }

    private fun onRemindTimeSelected(date: Date, v: View?) {
        // The pattern uses a two-digit 24-hour clock with literal 时 and 分. For example, 9:05 PM
        // becomes "21时05分" and 9:05 AM becomes "09时05分".
        viewModel.dream.remindTime = SimpleDateFormat("HH时mm分").format(date)
        mBinding.remindTimeInfo.setSubtitle(viewModel.dream.remindTime)
    }

    companion object {
        /**
         * Takes no arguments; all state comes through the shared view model.
         */
        fun newInstance(): DreamAddCompleteFragment {
            return DreamAddCompleteFragment()
        }
    }

    /**
     * Gets the login result after the dialog is closed. It reaches the fragment's private
     * viewModel through its stored fragment reference.
     */
    internal class LoginResultCallback(private val fragment: DreamAddCompleteFragment) : Consumer<GResult<Boolean>> {
        override fun accept(result: GResult<Boolean>) {
            onLoginResult(result)
        }

        private fun onLoginResult(result: GResult<Boolean>) {
            // Public stays on only when the code is RESULT_OK and the data is true. Any other
            // result turns both the flag and the switch off.
            if (result.code == GResult.RESULT_OK && result.data!!) {
                fragment.viewModel.dream.isOpen = true
                fragment.mBinding.openSwitch.isChecked = true
            } else {
                fragment.viewModel.dream.isOpen = false
                fragment.mBinding.openSwitch.isChecked = false
            }
        }
    }

}
