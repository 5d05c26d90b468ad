/*
 * Emoji picker panel that lists EmojiSource strings in an eight-column grid, with blank spacers
 * above and below the items. It reports choices by writing to the title LiveData of an ExpandVM
 * scoped to the host activity. A tapped emoji is written as its string, and the back control
 * writes backTag, so one observer of title receives both.
 */
package com.calvilix.im.expand

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.calvilix.im.databinding.ExpandEmojiLayoutBinding
import com.calvilix.im.viewmodel.ExpandVM
import com.calvilix.lib.R
import com.calvilix.lib.base.BaseActivity
import com.calvilix.lib.view.CommonMultiTypeDelegate
import com.calvilix.lib.view.CommonRecyclerViewAdapter
import com.jakewharton.rxbinding4.view.clicks
import emoji.EmojiSource
import kotlin.jvm.JvmOverloads

class ExpandEmojiLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The context must be a BaseActivity, or construction throws; other views that take ExpandVM
     * from the same activity share this title.
     */
    private val viewModel = ViewModelProviders.of(context as BaseActivity).get(ExpandVM::class.java)
    private val binding: ExpandEmojiLayoutBinding =
        ExpandEmojiLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    val adapter = CommonRecyclerViewAdapter<String>()

    /**
     * Property initializers run first in declaration order, so binding and adapter already exist
     * here; views are configured before the data is loaded.
     */
    init {
        initViews()
        loadEmojis()
    }


    fun loadEmojis() {
        adapter.setNewData(EmojiSource.emojis)
    }

    fun initViews() {
        // Eight emoji per row.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 8)
        adapter.addHeaderView(
            View(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelOffset(R.dimen.default_gap_16)
                )
            })
        adapter.addFooterView(View(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelOffset(R.dimen.default_gap_126)
            )
        })
        binding.recyclerView.adapter = adapter
        val deleagete = CommonMultiTypeDelegate<String>().apply {
            registerType(String::class.java, com.calvilix.im.R.layout.item_emoji)
        }
        adapter.setMultiTypeDelegate(deleagete)
        adapter.setOnItemClickListener(::onItemClick)

        // Back is sent through the same title field as emojis, so observers must tell backTag
        // apart from an emoji string.
        binding.backLayout.clicks().subscribe { viewModel.title.value = backTag }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The parameter named adapter shadows the field, so this.adapter is needed to read from
        // the typed String adapter.
        val emoji = this.adapter.getItem(position)
        // Setting value directly is only valid on the main thread, where click callbacks run.
        viewModel.title.value = emoji
    }

    companion object {
        /**
         * Read from Kotlin as ExpandEmojiLayout.backTag; from Java it is reached through the
         * Companion getter.
         */
        val backTag = "back"
    }
}
