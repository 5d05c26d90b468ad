/*
 * Pages through the pictures handed in by ARouter, one full-size ImageView per page, each loaded
 * by ImageLoader from its item's url and localPath. A page listener and one direct call keep the
 * indicator on the current page number and the total.
 */
package com.calvilix.common.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.calvilix.common.R
import com.calvilix.common.bean.MediaData
import com.calvilix.common.databinding.ActivityPhotoListBinding
import com.calvilix.lib.base.BaseActivity
import com.calvilix.lib.image.ImageLoader

/**
 * Shows the pictures of picList one page each, starting at position, with "n/total" below.
 */
@Route(path = "/common/photoList")
class PhotoListActivity : BaseActivity() {
    @JvmField
    @Autowired(name = "picList")
    var picList: List<MediaData>? = null

    @JvmField
    @Autowired(name = "position")
    var position: Int = 0

    private lateinit var binding: ActivityPhotoListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_list)
        // A missing picList yields an empty pager; the indicator is then formatted with 1 and 0.
        val list = picList ?: emptyList()
        binding.viewPager.adapter = PhotoPagerAdapter(list)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showIndicator(position, list.size)
            }
        })
        binding.viewPager.currentItem = position
        // This direct call is needed because setting the item the pager is already on fires no
        // onPageSelected. Reading currentItem back shows the index the pager clamped to: position
        // 7 with three pictures shows 3 of 3.
        showIndicator(binding.viewPager.currentItem, list.size)
    }

    private fun showIndicator(position: Int, count: Int) {
        binding.indicator.text = getString(R.string.photo_indicator, position + 1, count)
    }

    private class PhotoPagerAdapter(private val list: List<MediaData>) : PagerAdapter() {
        override fun getCount() = list.size

        /**
         * instantiateItem returns the ImageView itself as the page key, so a page matches only its
         * own view.
         */
        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(container.context)
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            ImageLoader.display(imageView, list[position].url, list[position].localPath)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Removes the view this adapter added, which is the object instantiateItem returned.
            container.removeView(obj as View)
        }
    }
}
