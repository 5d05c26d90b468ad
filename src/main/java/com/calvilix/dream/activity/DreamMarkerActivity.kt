/*
 * Records one progress marker for a Dream. onCreate binds the layout and gets the view model, and
 * finishes at once when no dream was injected. Otherwise updateProgress proposes a progress value
 * from the dream and status, and initView wires the seek bar, text box and picture grid so that
 * edits land in viewModel.marker and are re-bound with setDreamMarker. The title's right button
 * calls saveDream, which writes through StreamDatabase.updateDreamProgress and then runs
 * onSaveSuccess. updateProgress must run before initView, because the seek bar's starting value is
 * read from marker.progress.
 */
package com.calvilix.dream.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.calvilix.common.ModuleCommon
import com.calvilix.common.R
import com.calvilix.common.bean.MediaData
import com.calvilix.common.db.Dream
import com.calvilix.common.db.StreamDatabase
import com.calvilix.dream.ModuleDream
import com.calvilix.dream.databinding.ActivityDreamMarkerBinding
import com.calvilix.dream.viewmodel.DreamMarkerViewModel
import com.calvilix.lib.base.BaseActivity
import com.calvilix.lib.utils.GlideImageEngine
import com.calvilix.lib.utils.ToastUtil
import com.calvilix.lib.utils.CalendarHelper
import com.calvilix.lib.view.CommonRecyclerViewAdapter
import com.jakewharton.rxbinding4.view.clicks
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

import java.text.SimpleDateFormat

import rx.RxSchedulers

@Route(path = "/dream/marker")
class DreamMarkerActivity : BaseActivity() {

    /**
     * Filled from the route extra named "dream". If it is still null, onCreate finishes before any
     * dream!! below can run.
     */
    @JvmField
    @Autowired(name = "dream")
    var dream: Dream? = null

    /**
     * Compared with the Dream.STATUS_* constants to choose the proposed progress. It is also
     * passed to updateDreamProgress and checked again in onSaveSuccess.
     */
    @JvmField
    @Autowired(name = "status")
    var status = 0

    lateinit var mBinding: ActivityDreamMarkerBinding

    /**
     * Holds the chosen images followed by one trailing add-picture item, so the real images are
     * data[0, size - 1).
     */
    private var adapter = CommonRecyclerViewAdapter<MediaData>()

    private lateinit var viewModel: DreamMarkerViewModel

    companion object {
        const val maxImageCount = 9
        const val openSelectRequestCode = PictureConfig.CHOOSE_REQUEST
    }


    @SuppressLint("CheckResult")
    private fun initView() {
        mBinding.commonTitle.right.clicks().subscribe {
            saveDream()
        }
        // Shows the value updateProgress left in the marker. The ONWARD case updates the marker
        // later through the binding.
        mBinding.seekBar.setProgress(viewModel.marker.progress.toFloat())
        // The dollar sign is escaped so Kotlin does not interpolate it, leaving the literal
        // PROGRESS placeholder for the seek bar's formatter.
        mBinding.seekBar.setIndicatorTextFormat("\${PROGRESS} %")
        // All three callbacks push the bar's current value into the marker, using 0 when the
        // argument is null.
        mBinding.seekBar.setOnSeekChangeListener(object : OnSeekChangeListener {

            override fun onSeeking(bar: SeekParams?) {
                setProgressValue(bar?.progress ?: 0)
            }

            override fun onStartTrackingTouch(bar: IndicatorSeekBar?) {
                setProgressValue(bar?.progress ?: 0)
            }

            override fun onStopTrackingTouch(bar: IndicatorSeekBar?) {
                setProgressValue(bar?.progress ?: 0)
            }
        })

        mBinding.editContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Keeps the length counter and marker.content in step with each edit.
            override fun afterTextChanged(s: Editable) {
                mBinding.textLength.text = s.length.toString()
                viewModel.marker.content = s.toString()
            }
        })

        ModuleCommon.setupPictureGrid(this, mBinding.recyclerView, adapter, maxImageCount, openSelectRequestCode)
    }

    @SuppressLint("SimpleDateFormat")
    private fun updateProgress() {
        // oldProgress starts as the dream's progress. The COMPLETE and STOP branches replace it
        // with the status constant and disable the seek bar.
        viewModel.marker.oldProgress = dream!!.progress
        viewModel.marker.progress = dream!!.progress
        when (status) {
            Dream.STATUS_COMPLETE -> {
                viewModel.marker.progress = 100
                mBinding.seekBar.isEnabled = false
                viewModel.marker.oldProgress = Dream.STATUS_COMPLETE
            }
            Dream.STATUS_STOP -> {
                mBinding.seekBar.isEnabled = false
                viewModel.marker.oldProgress = Dream.STATUS_STOP
            }

            Dream.STATUS_ONWARD -> {
                // Progress is the share of time from the last marker to completeTime that has
                // already passed, added to the dream's progress. Example: last marker at 0,
                // completeTime 1000, now 250 gives 25, so a dream at 40 becomes 65. A result of 0
                // is raised to 1, and sums are capped at 100.
                StreamDatabase.database.dao.getLastMarker(this.dream!!.localId)
                    .compose(RxSchedulers.io())
                    .subscribe { time: Long ->
                        val simpleDateFormat = SimpleDateFormat("yyyy年MM月dd日")
                        val completeTime =
                            simpleDateFormat.parse(dream!!.completeTime).time
                        val studyTime = System.currentTimeMillis().minus(time)
                        val allTime = completeTime.minus(time)
                        val progress = ((studyTime.toDouble() / allTime) * 100).toInt()

                        viewModel.marker.progress = dream!!.progress + if (progress == 0) 1 else progress
                        if (viewModel.marker.progress > 100) {
                            viewModel.marker.progress = 100
                        }
                        // Re-binds here because this result arrives after the binding at the end
                        // of updateProgress.
                        mBinding.setDreamMarker(viewModel.marker)
                    }
            }

            Dream.STATUS_STAY -> {

                viewModel.marker.progress = dream!!.progress
            }

            // Steps back by one without going below 0, so 5 becomes 4 and 1 becomes 0.
            Dream.STATUS_BACK -> {
                if (dream!!.progress > 1) {
                    viewModel.marker.progress = dream!!.progress - 1
                } else {
                    viewModel.marker.progress = 0
                }
            }
        }

        mBinding.dream = this.dream
        mBinding.setDreamMarker(viewModel.marker)
    }

    fun setProgressValue(progress: Int) {
        viewModel.marker.progress = progress
        mBinding.setDreamMarker(viewModel.marker)
    }

    @SuppressLint("CheckResult")
    private fun saveDream() {
        viewModel.marker.addTime = System.currentTimeMillis()
        // the last item is the add-picture placeholder
        viewModel.marker.images = adapter.data.subList(0, adapter.data.size - 1)

        viewModel.marker.syncStatus = 0
        StreamDatabase.database
            .updateDreamProgress(viewModel.marker, this.dream!!, status)
            .compose(RxSchedulers.main())
            .subscribe { onSaveSuccess(this) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the picker started with openSelectRequestCode is handled.
        if (resultCode == RESULT_OK && requestCode == openSelectRequestCode) {
            val list = PictureSelector.obtainMultipleResult(data)
            list.forEach {
                val displayPath =
                    GlideImageEngine.getDisplayPath(it)
                // Inserting at size - 1 keeps the placeholder last.
                adapter.addData(adapter.data.size - 1, MediaData(displayPath))
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, com.calvilix.dream.R.layout.activity_dream_marker)
        makeStatusBarTransparent()
        viewModel = ViewModelProviders.of(this).get(DreamMarkerViewModel::class.java)
        if (dream == null) {
            finish()
            return
        }
        updateProgress()
        initView()
    }

    private fun onSaveSuccess(context: DreamMarkerActivity) {
        // For statuses at or below STATUS_STOP, the dream's calendar event is deleted when its id
        // is positive.
        if (context.status <= Dream.STATUS_STOP) {
            val dream = context.dream
            if (dream != null) {
                if (dream.calendarEventId > 0) {
                    CalendarHelper.deleteEvent(context, dream.calendarEventId)
                }
            }
        }
        ToastUtil.showToastWithGravity(context, "添加成功", Gravity.CENTER)
        // Other screens are notified before this activity closes.
        ModuleDream.postAll()
        context.finish()
    }

}
