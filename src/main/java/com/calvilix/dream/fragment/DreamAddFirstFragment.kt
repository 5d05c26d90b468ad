/*
 * Collects the first page of a new dream (a title, one tag and a cover image) and writes each into
 * the dream held by a DreamAddViewModel. onCreateView inflates the layout and wires the title
 * watcher, image picker and tag dialog, while onActivityCreated later obtains the view model and
 * fills the tag list, so the listeners depend on viewModel being assigned by then. Tags act as a
 * single selection: clearSelections unmarks every tag before one is marked, and applyTag stores
 * the tag and shows a cover chosen for it until the user picks an image. canGoNext lets the flow
 * continue only with a non-empty title.
 */
package com.calvilix.dream.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.calvilix.common.ModuleCommon
import com.calvilix.common.bean.DreamTag
import com.calvilix.common.bean.MediaData
import com.calvilix.dream.ModuleDream
import com.calvilix.dream.R
import com.calvilix.dream.databinding.FragmentDreamAddFirstBinding
import com.calvilix.dream.viewmodel.DreamAddViewModel
import com.calvilix.lib.base.BaseFragment
import com.calvilix.lib.image.ImageLoader
import com.calvilix.lib.utils.DialogUtil
import com.calvilix.lib.utils.GlideImageEngine
import com.calvilix.lib.utils.StoragePermissionHelper
import com.calvilix.lib.utils.ToastUtil
import com.calvilix.lib.view.CommonMultiTypeDelegate
import com.calvilix.lib.view.CommonRecyclerViewAdapter
import com.jakewharton.rxbinding4.view.clicks
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.tbruyelle.rxpermissions3.RxPermissions
import callback.InputCallback

class DreamAddFirstFragment : BaseFragment() {

    lateinit var mBinding: FragmentDreamAddFirstBinding
    /**
     * Created with the fragment instance, not the view, so loadTags clears its data before
     * refilling it.
     */
    private val adapter = CommonRecyclerViewAdapter<DreamTag>()
    /**
     * Set once an image is picked and never reset here, after which tag changes leave the cover
     * alone.
     */
    private var hasCover = false
    private lateinit var viewModel: DreamAddViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_dream_add_first,
            container, false
        )
        setupListeners()
        return mBinding.root
    }

    @SuppressLint("CheckResult")
    private fun setupListeners() {
        mBinding.title.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                mBinding.titleLength.text = s.length.toString()
                // Written on every edit; canGoNext checks this value.
                viewModel.dream.title = s.toString()
            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int,
                before: Int, count: Int
            ) {
            }
        })
        mBinding.selectImage.clicks().subscribe {
            // When this check returns false the click ends here, before any runtime permission is
            // requested.
            if (!StoragePermissionHelper.checkAllFilesAccess(requireContext())) {
                return@subscribe
            }
            // RxPermissions emits true only when all three permissions are granted, so one denial
            // shows the failure toast.
            RxPermissions(requireActivity()).request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe {
                if (!it) {
                    ToastUtil.showTextToast(requireContext(), "请求权限失败")
                    return@subscribe
                }
                // Opens the gallery for one image, cropped to 3:2 with rotation off and
                // compressed; the result comes back to this fragment in onActivityResult under
                // CHOOSE_REQUEST.
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(com.calvilix.common.R.style.PictureSelectorStyle)
                    .imageEngine(GlideImageEngine.getInstance())
                    .selectionMode(PictureConfig.SINGLE)
                    .isEnableCrop(true)
                    .isCompress(true)
                    .withAspectRatio(3, 2)
                    .rotateEnabled(false)
                    .forResult(PictureConfig.CHOOSE_REQUEST)
            }
        }
        mBinding.tagAdd.clicks().subscribe {
            // The dialog limits input to 10 characters and cannot be dismissed by cancelling.
            DialogUtil.showInputDialog(requireContext(),
                resources.getString(R.string.dream_tag_add),
                hint = "请输入标签", maxLength = 10,
                callback = object : InputCallback<String> {
                    // A new tag is appended already selected after the others are cleared, so
                    // exactly one tag shows as selected.
                    override fun onInput(data: String): Boolean {
                        clearSelections()
                        adapter.addData(DreamTag(data, true))
                        applyTag(data)
                        return true
                    }
                }, cancelable = false
            )
        }
        setupTagList()
    }

    override fun canGoNext(): Boolean {
        // canGoNext can be called before onActivityCreated has assigned the view model.
        if (!::viewModel.isInitialized) {
            return false
        }
        // Only an empty title is rejected; a title of spaces passes.
        if (viewModel.dream.title.isEmpty()) {
            ToastUtil.showToast(requireContext(), R.string.dream_title_hint)
            return false
        }
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so every fragment of that activity that asks for
        // DreamAddViewModel shares this instance and its dream.
        viewModel = ViewModelProviders.of(requireActivity())
            .get(DreamAddViewModel::class.java)
        // Must follow the assignment above, because loadTags calls applyTag, which writes to
        // viewModel.
        loadTags()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or another request code leaves the cover and dream unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                val result = PictureSelector.obtainMultipleResult(data)
                // Selection mode is single, so only the first entry is used.
                val localMedia = result[0]
                val path = GlideImageEngine.getDisplayPath(localMedia)
                // Set before display so later tag changes keep this picked image.
                hasCover = true
                ImageLoader.display(mBinding.cover, localPath = path)
                viewModel.dream.cover = MediaData(path)
            }
        }
    }

    private fun setupTagList() {
        // Lays the tags out as chips.
        val layoutManager = ChipsLayoutManager.newBuilder(context)
            .setOrientation(1)
            .setRowStrategy(1)
            .build()
        mBinding.recyclerView.layoutManager = layoutManager
        val delegate = CommonMultiTypeDelegate<DreamTag>()
        delegate.registerType(DreamTag::class.java, R.layout.item_dream_tag)
        adapter.setMultiTypeDelegate(delegate)
        // Tapping the already selected tag clears it and marks it again, so it stays selected;
        // clearSelections refreshes the old rows and this refreshes the tapped one.
        adapter.setOnItemClickListener { _, _, position ->
            clearSelections()
            val bean = adapter.getItemAt(position)
            if (bean != null) {
                bean.isSelect = true
                applyTag(bean.name)
            }
            adapter.notifyItemChanged(position)
        }
        mBinding.recyclerView.adapter = adapter
    }

    private fun loadTags() {
        adapter.data.clear()
        // The first interest tag is selected and applied, so the dream has a tag without any tap;
        // with an empty list no tag is applied.
        ModuleDream.interestTags.forEachIndexed { index, tag ->
            if (index == 0) {
                applyTag(tag)
            }
            adapter.addData(DreamTag(tag, index == 0))
        }
        // Saved custom tags follow the built-in ones, all unselected.
        val tags = ModuleCommon.getHistory("custom_tag")
        tags.forEach {
            adapter.addData(DreamTag(it, false))
        }
    }

    /**
     * Only rows whose selection actually changes are refreshed.
     */
    private fun clearSelections() {
        adapter.data.forEachIndexed { index, tag ->
            if (tag.isSelect) {
                tag.isSelect = false
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * The tag is always stored, but the cover follows it only until an image is picked; for
     * example, pick an image, then tap a tag: the tag changes and the image stays.
     */
    private fun applyTag(tag: String) {
        viewModel.dream.tag = tag
        if (hasCover) {
            return
        }
        mBinding.cover.setImageResource(ModuleDream.getCoverRes(requireContext(), tag))
    }

    companion object {
        fun createFragment(): DreamAddFirstFragment {
            return DreamAddFirstFragment()
        }
    }

}
