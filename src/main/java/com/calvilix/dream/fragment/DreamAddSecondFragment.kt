/*
 * Collects the second-step fields of a new dream: target date, progress and a free-text note. Each
 * field is written straight into the dream of a DreamAddViewModel scoped to the host activity, so
 * later steps such as DreamAddPostFragment see the same object. A default target date is set when
 * the activity is created. A date picker can replace it, the seek bar updates progress, and a text
 * watcher updates the note. canGoNext gates moving on.
 */
package com.calvilix.dream.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.calvilix.dream.R
import com.calvilix.dream.databinding.FragmentDreamAddSecondBinding
import com.calvilix.dream.viewmodel.DreamAddViewModel
import com.calvilix.lib.base.BaseFragment
import com.calvilix.lib.utils.ToastUtil
import com.jakewharton.rxbinding4.view.clicks
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import com.bigkoo.pickerview.builder.TimePickerBuilder

class DreamAddSecondFragment : BaseFragment() {
    private lateinit var viewModel: DreamAddViewModel
    lateinit var mBinding: FragmentDreamAddSecondBinding

    @SuppressLint("SimpleDateFormat")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping to the activity, not to this fragment, is what shares the dream between the
        // steps.
        viewModel = ViewModelProviders.of(requireActivity()).get(DreamAddViewModel::class.java)
        val date = Date()
        // Date normalizes an overflowing day, so 25 January plus 100 days rolls over to 5 May in a
        // non-leap year.
        date.date = date.date + 100
        // This pattern is the one that scheduleCalendarReminders parses, so the two must stay the
        // same.
        viewModel.dream.completeTime = SimpleDateFormat("yyyy年MM月dd日").format(date)
        mBinding.timeInfo.setSubtitle(viewModel.dream.completeTime)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dream_add_second, container, false)
        bindListeners()
        return mBinding.root
    }

    @SuppressLint("CheckResult")
    private fun bindListeners() {
        mBinding.timeInfo.root.clicks().subscribe {
            showDatePicker()
        }
        // The dollar sign is escaped so the literal PROGRESS placeholder reaches the seek bar
        // library instead of being read as a Kotlin template.
        mBinding.seekBar.setIndicatorTextFormat("\${PROGRESS} %")
        // Each callback stores the progress and refreshes the subtitle, so the value is current
        // whether the user taps, drags or releases. A null argument falls back to 0.
        mBinding.seekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
                viewModel.dream.progress = seekBar?.progress ?: 0
                mBinding.progressInfo.setSubtitle("${viewModel.dream.progress}%")
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                viewModel.dream.progress = seekBar?.progress ?: 0
                mBinding.progressInfo.setSubtitle("${viewModel.dream.progress}%")
            }

            override fun onSeeking(seekParams: SeekParams?) {
                viewModel.dream.progress = seekParams?.progress ?: 0
                mBinding.progressInfo.setSubtitle("${viewModel.dream.progress}%")
            }
        })
        mBinding.recommendInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The counter shows the note's character count, and the full text is copied into
                // the dream on every change.
                mBinding.textLength.text = s.length.toString()
                viewModel.dream.recommend = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
    }

    @SuppressLint("SimpleDateFormat")
    private fun showDatePicker() {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        val defaultDate = Calendar.getInstance()
        // The picker opens on a day 100 days ahead, matching the default set in onActivityCreated,
        // and its range runs from now to 10 years ahead.
        startDate.add(Calendar.DATE, 100)
        defaultDate.add(Calendar.YEAR, 10)
        TimePickerBuilder(context) { date: Date, _ ->
            viewModel.dream.completeTime = SimpleDateFormat("yyyy年MM月dd日").format(date)
            mBinding.timeInfo.setSubtitle(viewModel.dream.completeTime)
        }.setType(booleanArrayOf(true, true, true, false, false, false))
                .setCancelText(getString(com.calvilix.common.R.string.cancel))
                .setSubmitText(getString(com.calvilix.common.R.string.confirm))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(resources.getColor(com.calvilix.common.R.color.text_black))
                .setTitleText(resources.getString(R.string.dream_time))
                .setSubmitColor(resources.getColor(com.calvilix.common.R.color.common_main))
                .setCancelColor(resources.getColor(com.calvilix.common.R.color.common_main))
                .setTitleBgColor(resources.getColor(com.calvilix.common.R.color.white))
                .setBgColor(resources.getColor(com.calvilix.common.R.color.white))
                .setDate(startDate)
                .setRangDate(endDate, defaultDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build()
                .show()

    }

    override fun canGoNext(): Boolean {
        // Returns false until onActivityCreated has set the view model, so a navigation check that
        // runs earlier cannot touch the lateinit field.
        if (!::viewModel.isInitialized) return false
        // An empty completeTime blocks the next step and shows a toast.
        if (viewModel.dream.completeTime.isEmpty()) {
            ToastUtil.showTextToast(requireContext(), "请选择时间")
            return false
        }
        return true
    }

    companion object {
        fun newInstance(): DreamAddSecondFragment {
            return DreamAddSecondFragment()
        }
    }
}
