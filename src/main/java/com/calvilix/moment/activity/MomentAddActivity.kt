/*
 * Lets the user write a moment, pick pictures and post it. The grid adapter holds the picked
 * pictures followed by one placeholder row. postMoment drops that last row and uploads the rest on
 * an io thread through uploadImages. It then sends the text, the joined keys and the visibility
 * status to the moment API and handles the answer on the main thread. The right title button
 * starts a post and stays disabled while one runs.
 */
package com.calvilix.moment.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.calvilix.common.ModuleCommon
import com.calvilix.common.bean.MediaData
import com.calvilix.lib.base.BaseActivity
import com.calvilix.lib.network.ApiClient
import com.calvilix.lib.utils.GlideImageEngine
import com.calvilix.lib.utils.ToastUtil
import com.calvilix.lib.utils.UploadConfig
import com.calvilix.lib.view.CommonRecyclerViewAdapter
import com.calvilix.moment.MomentLiveState
import com.calvilix.moment.databinding.ActivityMomentAddBinding
import com.jakewharton.rxbinding4.view.clicks
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import g1.MomentApi
import g1.SystemApi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Posts a moment: its text, up to nine pictures uploaded through UploadConfig, and whether only
 * its author may see it. A posted moment refreshes the lists of the author's own moments through
 * MomentLiveState.
 */
@Route(path = "/moment/add")
class MomentAddActivity : BaseActivity() {

    lateinit var mBinding: ActivityMomentAddBinding

    /**
     * Rows are the picked pictures plus a last placeholder row. New pictures are inserted before
     * it.
     */
    private var adapter = CommonRecyclerViewAdapter<MediaData>()

    /**
     * Both services come from ApiClient's Retrofit when the activity is constructed.
     */
    private val momentApi = ApiClient.getRetrofit().create(MomentApi::class.java)
    private val systemApi = ApiClient.getRetrofit().create(SystemApi::class.java)

    companion object {
        const val maxImageCount = 9
        // onActivityResult recognises picker results by this code.
        const val openSelectRequestCode = PictureConfig.CHOOSE_REQUEST
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        mBinding.titleBinding.right.clicks().subscribe {
            postMoment()
        }

        mBinding.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Shows the character count of the untrimmed text after each edit.
                mBinding.textLength.text = s.length.toString()
            }
        })

        // The grid gets the limit of nine pictures and the request code its picker answers with.
        ModuleCommon.setupPictureGrid(this, mBinding.photos, adapter, maxImageCount, openSelectRequestCode)
    }

    /**
     * Uploads the pictures one by one and returns their keys, comma separated. A picture whose
     * token or upload fails is left out.
     */
    private fun uploadImages(images: List<MediaData>): String {
        val keys = ArrayList<String>()
        images.forEach { image ->
            val token = systemApi.uploadToken().blockingFirst()
            if (!token.hasError) {
                val info = UploadConfig.uploadManager.syncPut(image.localPath, null, token.data, null)
                if (info.isOK) {
                    // The key is also kept on the MediaData. For example, three pictures where the
                    // second fails give "k1,k3".
                    image.key = info.response.get("key").toString()
                    keys.add(image.key!!)
                }
            }
        }
        return keys.joinToString(",")
    }

    @SuppressLint("CheckResult")
    private fun postMoment() {
        val content = mBinding.content.text.toString().trim()
        // The last row is the placeholder, so it is cut off. toList copies the rest, so later
        // adapter edits don't change what is uploaded.
        val images = adapter.data.subList(0, adapter.data.size - 1).toList()
        // A post needs text or at least one picture.
        if (content.isEmpty() && images.isEmpty()) {
            ToastUtil.showTextToast(this, "请输入内容")
            return
        }
        // Checked means only the author sees it (status 1).
        val status = if (mBinding.status.isChecked) 1 else 0
        // Disabled so a second tap cannot start another post. Every failure path turns it back on.
        mBinding.titleBinding.right.isEnabled = false
        // fromCallable runs the blocking uploads on the io scheduler. flatMap sends the post with
        // their keys once they are done.
        Observable.fromCallable { uploadImages(images) }
            .subscribeOn(Schedulers.io())
            .flatMap { imagesKey -> momentApi.addMoment(content, imagesKey, status) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.hasError) {
                    ToastUtil.showTextToast(this, it.error.usermsg)
                    mBinding.titleBinding.right.isEnabled = true
                    return@subscribe
                }
                // Tells the lists of the author's own moments to reload before this screen closes.
                MomentLiveState.liveData.postValue(true)
                ToastUtil.showTextToast(this, "发布成功")
                finish()
            }, {
                ToastUtil.showTextToast(this, "发布失败")
                mBinding.titleBinding.right.isEnabled = true
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the picker adds pictures.
        if (resultCode == RESULT_OK && requestCode == openSelectRequestCode) {
            PictureSelector.obtainMultipleResult(data).forEach {
                // Picked pictures go before the placeholder.
                adapter.addData(adapter.data.size - 1, MediaData(GlideImageEngine.getDisplayPath(it)))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before initView, which reads mBinding's views.
        mBinding = DataBindingUtil.setContentView(this, com.calvilix.moment.R.layout.activity_moment_add)
        makeStatusBarTransparent()
        initView()
    }
}
