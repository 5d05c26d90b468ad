/*
 * Saves a new dream as the last step of an add flow and then finishes the host activity with
 * RESULT_OK. A click on the post button runs a fixed chain: checkMainDream, then
 * checkRemindPermission, then saveDream, then onDreamSaved, and each step calls the next only once
 * its own check or async work completes. The dream being saved lives in an activity-scoped
 * DreamAddViewModel, so earlier steps of the flow fill its fields. When reminders are on,
 * scheduleCalendarReminders creates a calendar event and then a series of reminders on an io
 * thread.
 */
package com.calvilix.dream.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.calvilix.common.ModuleCommon
import com.calvilix.common.R
import com.calvilix.common.db.Dream
import com.calvilix.common.db.StreamDatabase
import com.calvilix.common.modules.AccountManager
import com.calvilix.dream.ModuleDream
import com.calvilix.dream.databinding.FragmentDreamAddPostBinding
import com.calvilix.dream.viewmodel.DreamAddViewModel
import com.calvilix.lib.AppContext
import com.calvilix.lib.base.BaseActivity
import com.calvilix.lib.base.BaseFragment
import com.calvilix.lib.db.KVStore
import com.calvilix.lib.inter.GResult
import com.calvilix.lib.utils.CalendarHelper
import com.calvilix.lib.utils.DialogUtil
import com.calvilix.lib.utils.TimeUtil
import com.calvilix.lib.utils.ToastUtil
import com.jakewharton.rxbinding4.view.clicks
import com.tbruyelle.rxpermissions3.RxPermissions

import io.reactivex.rxjava3.functions.Consumer

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import rx.RxSchedulers

class DreamAddPostFragment : BaseFragment() {
    /**
     * Read only when a click or initData runs, so it must be set by onActivityCreated before then.
     */
    private lateinit var viewModel: DreamAddViewModel
    lateinit var mBinding: FragmentDreamAddPostBinding

    @SuppressLint("CheckResult")
    private fun bindPostClick() {
        mBinding.post.clicks().subscribe {
            checkMainDream()
        }
    }

    @SuppressLint("CheckResult")
    private fun checkMainDream() {
        // Only one dream may be main; other stored main dreams are looked up first.
        if (viewModel.dream.isMain) {
            StreamDatabase.database.dao.getMain().compose(RxSchedulers.io())
                    .subscribe { list: List<Dream> ->
                        Log.e(getLogTag(), "checkMain")
                        if (list.isEmpty()) {
                            checkRemindPermission()
                        } else {
                            // Overwriting clears the flag on every existing main dream and stores
                            // them. Cancelling keeps them and clears the flag on the new dream
                            // instead. Both paths then continue the same chain.
                            DialogUtil.showConfirmDialog(
                                    activity as AppCompatActivity, resources.getString(R.string.prompt), "星愿《${
                                list[0].title
                            }》已设置成最重要，是否覆盖？", "覆盖", {
                                for (dream in list) {
                                    dream.isMain = false
                                }
                                // The chain continues only after the update emits, so the old main
                                // dreams are written before the new one is saved.
                                StreamDatabase.database.updateDreams(*list.toTypedArray()).compose(RxSchedulers.main()).subscribe {
                                    checkRemindPermission()
                                }
                            }, onCancel = {
                                viewModel.dream.isMain = false
                                checkRemindPermission()
                            })
                        }
                    }
        } else {
            checkRemindPermission()
        }
    }

    @SuppressLint("CheckResult")
    private fun checkRemindPermission() {
        if (viewModel.dream.isRemind) {
            val rxPermissions: RxPermissions = RxPermissions(this)
            rxPermissions.request(
                    Manifest.permission.READ_CALENDAR,
                    Manifest.permission.WRITE_CALENDAR
            ).subscribe {
                // A denied permission stops the chain here, so nothing is saved until the user
                // grants it or turns reminders off.
                if (!it) {
                    ToastUtil.showTextToast(supportActivity, "请打开权限或关闭日历提醒功能")
                    return@subscribe
                } else {
                    // Runs before saveDream so that the calendarEventId it assigns is stored with
                    // the dream.
                    scheduleCalendarReminders(viewModel.dream)
                    saveDream()
                }
            }
        } else {
            saveDream()
        }
    }

    @SuppressLint("CheckResult")
    private fun saveDream() {
        viewModel.dream.addTime = System.currentTimeMillis()
        // A missing uid is stored as an empty string rather than null.
        viewModel.dream.uId = AccountManager.uid ?: ""
        StreamDatabase.database.recordDreamProgress(viewModel.dream)
                .compose(RxSchedulers.main())
                .subscribe {
                    onDreamSaved()
                }
    }

    private fun onDreamSaved() {
        // Counts saved dreams under the "show_ad" key, starting from whatever getInt returns for
        // an unset key.
        KVStore.putInt("show_ad", KVStore.getInt("show_ad") + 1)
        updateCustomTag()
        ModuleDream.postAll()
        (activity as? BaseActivity)?.finishWithResult(GResult(Activity.RESULT_OK, true))
    }

    @SuppressLint("CheckResult", "SimpleDateFormat")
    fun scheduleCalendarReminders(dream: Dream) {
        val calendar = Calendar.getInstance()
        // completeTime must match the pattern that DreamAddSecondFragment writes, and remindTime
        // must match "HH时mm分", or parse fails.
        val date = SimpleDateFormat("yyyy年MM月dd日").parse(dream.completeTime)
        calendar.time = date
        val time = SimpleDateFormat("HH时mm分").parse(dream.remindTime)
        calendar[Calendar.HOUR] = 8
        calendar[Calendar.MINUTE] = 0
        // The returned event id is kept on the dream, and the reminders below attach to it.
        dream.calendarEventId = CalendarHelper.addEvent(context, dream.title, dream.recommend, calendar.time)
        // Reminder creation runs on an io thread without blocking the save that follows.
        Observable.just(dream).subscribeOn(Schedulers.io()).subscribe(CalendarReminderHandler(time, calendar))
    }

    /**
     * Starts at today's date with the remind time's hour and minute, moves forward remindPeriod
     * days at a time, and adds one reminder per step before the event, offset by minutesBetween
     * that step and the event. With the event 30 days out and a period of 7, the steps land on
     * days 7, 14, 21 and 28, and day 35 ends the loop.
     */
    private class CalendarReminderHandler(private val date: Date, private val calendar: Calendar) : Consumer<Dream> {
        override fun accept(dream: Dream) {
            val calendar2 = Calendar.getInstance()
            calendar2[Calendar.HOUR_OF_DAY] = date.hours
            calendar2[Calendar.MINUTE] = date.minutes
            calendar2.add(Calendar.DATE, dream.remindPeriod)
            while (calendar2.before(calendar)) {
                CalendarHelper.addReminder(AppContext.app, dream.calendarEventId, TimeUtil.minutesBetween(calendar2.time, calendar.time))
                calendar2.add(Calendar.DATE, dream.remindPeriod)
            }
            // A reminder with offset 0 fires at the event time itself.
            CalendarHelper.addReminder(AppContext.app, dream.calendarEventId, 0)
        }
    }

    fun updateCustomTag() {
        val interestTags = ModuleDream.interestTags
        // Tags outside the built-in interest list are kept in history so they can be offered
        // again.
        if (!interestTags.contains(viewModel.dream.tag)) {
            ModuleCommon.addHistoryItem("custom_tag", viewModel.dream.tag)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(supportActivity).get(DreamAddViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, com.calvilix.dream.R.layout.fragment_dream_add_post, container, false)
        // Binding the click before the view model exists is fine because the handler reads it only
        // when clicked.
        bindPostClick()
        return mBinding.root
    }

    override fun initData() {
        super.initData()
        mBinding.dream = viewModel.dream
    }

    companion object {
        fun newInstance(): DreamAddPostFragment {
            return DreamAddPostFragment()
        }
    }
}
