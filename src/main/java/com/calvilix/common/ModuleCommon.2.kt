package com.calvilix.common

import android.graphics.drawable.GradientDrawable
import android.media.MediaMetadataRetriever
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.calvilix.common.bean.MediaData
import com.calvilix.common.router.MediaRouter
import com.calvilix.common.view.ImgLayoutManager
import com.calvilix.lib.R
import com.calvilix.lib.view.BaseBindingViewHolder
import com.calvilix.lib.view.CommonMultiTypeDelegate
import com.calvilix.lib.view.CommonRecyclerView
import com.calvilix.lib.view.CommonRecyclerViewAdapter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Layout manager, adapter and click listener are created only on the first binding. Their
 * viewWidth is the one captured then, and later bindings only replace data. A null list keeps the
 * current items, and an empty list clears them.
 */
@BindingAdapter(value = ["imageList", "viewWidth"], requireAll = false)
fun CommonRecyclerView.setImageList(
    list: List<MediaData>? = null,
    viewWidth: Float = 0f
) {
    val recyclerView = this
    if (layoutManager == null) {
        layoutManager = LinearLayoutManager(
            recyclerView.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
    }
    if (adapter == null) {
        val imgAdapter =
            object : CommonRecyclerViewAdapter<MediaData>() {
                override fun convert(helper: BaseBindingViewHolder, item: MediaData) {
                    super.convert(helper, item)

                    helper.binding()?.apply {
                        // A width of 0 leaves the item layout width unchanged. For example, with
                        // viewWidth 1080, spaceX 10, no padding and a gap of 30px, 1080-20-30 =
                        // 1030, so each item is 343px wide because toInt() truncates.
                        if (viewWidth != 0f) {
                            // 一行显示三张图片
                            val itemWidth = viewWidth - recyclerView.spaceX * 2 -
                                    recyclerView.paddingLeft -
                                    recyclerView.paddingRight -
                                    recyclerView.context.resources.getDimension(R.dimen.default_gap_30)

                            val params = root.layoutParams

                            params?.apply {
                                width = (itemWidth / 3).toInt()
                            }

                        }

                    }
                }
            }
        adapter = imgAdapter
        val multiTypeDelegate = CommonMultiTypeDelegate<MediaData>()
        multiTypeDelegate.registerType(MediaData::class.java, com.calvilix.common.R.layout.item_pic)
        imgAdapter.setMultiTypeDelegate(multiTypeDelegate)

        imgAdapter.setOnItemClickListener { adapter, view, position ->
            onImageItemClick(
                imgAdapter,
                adapter,
                view,
                position
            )
        }
    }
    //设置数据
    list?.let {
        (adapter as CommonRecyclerViewAdapter<MediaData>).replaceData(it)
    }
}

/**
 * Opens the photo list with the adapter's full data and the clicked index.
 */
private fun onImageItemClick(
    recyclerViewAdapter: CommonRecyclerViewAdapter<MediaData>,
    adapter: BaseQuickAdapter<*, *>,
    view: View,
    position: Int
) {
    MediaRouter.openPhotoList(
        view.context,
        recyclerViewAdapter.data,
        position
    )
}

/**
 * Unlike setImageList, this replaces the layout manager on every binding. The adapter is still
 * created only once.
 */
@BindingAdapter(value = ["momentImageList"], requireAll = false)
fun CommonRecyclerView.setMomentImageList(list: List<MediaData>? = null) {
    val recyclerView = this
    layoutManager = ImgLayoutManager(
        recyclerView.resources.getDimension(R.dimen.default_gap_6).toInt(),
        resources.getDimension(R.dimen.default_gap_6).toInt(),
        resources.getDimension(R.dimen.default_gap_12).toInt()
    )
    if (adapter == null) {
        val imgAdapter = CommonRecyclerViewAdapter<MediaData>()
        adapter = imgAdapter
        val multiTypeDelegate = CommonMultiTypeDelegate<MediaData>()
        multiTypeDelegate.registerType(MediaData::class.java, com.calvilix.common.R.layout.item_grid_pic)
        imgAdapter.setMultiTypeDelegate(multiTypeDelegate)
        imgAdapter.setOnItemClickListener { adapter, view, position ->
            onGridItemClick(
                imgAdapter,
                adapter,
                view,
                position
            )
        }
    }
    //设置数据
    list?.let {
        (adapter as CommonRecyclerViewAdapter<MediaData>).replaceData(it)
    }
}

private fun onGridItemClick(
    recyclerViewAdapter: CommonRecyclerViewAdapter<MediaData>,
    adapter: BaseQuickAdapter<*, *>,
    view: View,
    position: Int
) {
    MediaRouter.openPhotoList(
        view.context,
        recyclerViewAdapter.data,
        position
    )
}

/**
 * Uses a corner radius of default_gap_100, which rounds the short sides fully on views no taller
 * than twice that radius.
 */
@BindingAdapter(value = ["roundBg"])
fun TextView.setRoundBg(color: Int) {
    val light = GradientDrawable()
    light.cornerRadius =
        context.resources.getDimension(R.dimen.default_gap_100)
    light.shape = GradientDrawable.RECTANGLE
    light.setColor(color)
    background = light
}

@BindingAdapter(value = ["videoFirstImage"], requireAll = false)
fun ImageView.loadVideoFirstImage(mediaData: MediaData) {
    if (mediaData.path.isNullOrBlank().not()) {
        // Runs off the main thread because reading a frame can block. Local and remote paths use
        // different setDataSource overloads.
        GlobalScope.launch {
            val mMediaMetadataRetriever = MediaMetadataRetriever()
            if (mediaData.path?.startsWith("http") == true) {
                mMediaMetadataRetriever.setDataSource(mediaData.path, HashMap<String, String>())
            } else {
                mMediaMetadataRetriever.setDataSource(mediaData.path)
            }
            // Takes the sync frame closest to time 0. This may be null, and setImageBitmap(null)
            // then clears the image.
            val bitmap = mMediaMetadataRetriever.getFrameAtTime(
                0,
                MediaMetadataRetriever.OPTION_CLOSEST_SYNC
            )
            mMediaMetadataRetriever.release()
            // Views are only touched on the UI thread, so the bitmap is posted back to it.
            post {
                setImageBitmap(bitmap)
            }
        }
    }
}
