/*
 * Collects a nickname, a gender and an optional portrait, then sends them to UserApi.updateUser.
 * The portrait flow starts at the upload button, passes a storage check and a permission request,
 * and opens a cropped single-image picker. onActivityResult then fetches an upload token and hands
 * the file to the upload manager, and UploadCallback stores the returned key on LoginViewModel.
 * Submit reads that key and the local path back from the view model, and on success asks the host
 * LoginActivity to log in.
 */
package com.calvilix.profile.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.calvilix.lib.base.BaseFragment
import com.calvilix.lib.db.KVStore
import com.calvilix.lib.network.ApiClient
import com.calvilix.lib.utils.GlideImageEngine
import com.calvilix.lib.utils.StoragePermissionHelper
import com.calvilix.lib.utils.ToastUtil
import com.calvilix.lib.utils.UploadConfig
import com.calvilix.profile.R
import com.calvilix.profile.activity.LoginActivity
import com.calvilix.profile.databinding.FragmentLoginInfoBinding
import com.calvilix.profile.viewmodel.LoginViewModel
import com.jakewharton.rxbinding4.view.clicks
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.functions.Consumer
import g1.SystemApi
import g1.UserApi
import org.json.JSONObject

class LoginInfoFragment : BaseFragment() {
    private lateinit var viewModel: LoginViewModel
    private val uploadService = ApiClient.getRetrofit().create(SystemApi::class.java)
    private val userApi = ApiClient.getRetrofit().create(UserApi::class.java)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to the activity, so the host and any sibling fragments share
        // this instance and its resLogin, portraitKey and localPortraitPath. It is assigned after
        // onCreateView has wired the clicks, and those handlers read it only when a click fires.
        viewModel = ViewModelProviders.of(requireActivity()).get(LoginViewModel::class.java)
        binding.viewModel = viewModel
    }

    lateinit var binding: FragmentLoginInfoBinding

    @SuppressLint("CheckResult")
    fun setupClickListeners() {
        binding.titleBinding.back.clicks().subscribe {
            activity?.finish()
        }
        binding.uploadPortrait.clicks().subscribe {
            val context = requireContext()
            // When the all-files check returns false, the click stops here and no permissions are
            // requested.
            if (!StoragePermissionHelper.checkAllFilesAccess(context)) {
                return@subscribe
            }
            // RxPermissions emits a single boolean for the three permissions, and it is true only
            // if all of them are granted.
            RxPermissions(requireActivity())
                .request(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe(GalleryPermissionCallback(this@LoginInfoFragment))
        }
        binding.submit.clicks().subscribe {
            val nickname = binding.nickNameEdit.text.toString()
            // Only an empty field is rejected, so a nickname made of spaces passes.
            if (nickname.isEmpty()) {
                ToastUtil.showTextToast(context, "请填写昵称")
                return@subscribe
            }
            // If no portrait was uploaded, the null key and null path are both sent as empty
            // strings.
            submitProfile(viewModel.portraitKey ?: "", nickname, selectedGender(), viewModel.localPortraitPath ?: "")
        }
    }

    class UploadCallback(private val fragment: LoginInfoFragment, private val path: String) : UpCompletionHandler {
        override fun complete(key: String?, info: ResponseInfo?, response: JSONObject?) {
            // On failure the view model is left unchanged, so any portrait uploaded earlier stays
            // selected.
            if (info == null || !info.isOK) {
                ToastUtil.showTextToast(fragment.context, "上传图片失败")
                return
            }
            // The file is put with a null key, so the stored key is read back from the response; a
            // null response makes portraitKey null.
            fragment.viewModel.portraitKey = response?.get("key")?.toString()
            fragment.viewModel.localPortraitPath = path
            // Reassigning the variable makes the binding re-read the new portrait fields.
            fragment.binding.viewModel = fragment.viewModel
        }
    }

    /**
     * Sends the portrait key as token together with the nickname and gender for resLogin's uId.
     * portraitUrl is only the local file path, and it is saved under "local_portrait_url" only
     * after the server accepts the update. On an error the server's usermsg is shown and nothing
     * is stored.
     */
    @SuppressLint("CheckResult")
    fun submitProfile(token: String?, nickname: String, gender: Int, portraitUrl: String?) {
        val login = viewModel.resLogin
                userApi.updateUser(
                    portraitKey = token,
                    nickname = nickname,
                    sex = gender,
                    uId = login?.uId
                ).subscribe {
                    if (it.hasError) {
                        ToastUtil.showTextToast(context, it.error.usermsg)
                    } else {
                        KVStore.putString("local_portrait_url", portraitUrl ?: "")
                        viewModel.resLogin?.user = it.data
                        (activity as? LoginActivity)?.login()
                    }
                }
    }

    /**
     * The male button maps to 1; any other checked button, or no selection (id -1), maps to 2.
     */
    private fun selectedGender(): Int {
        return if (binding.sexGroup.checkedRadioButtonId == R.id.male) 1 else 2
    }

    class GalleryPermissionCallback(private val fragment: LoginInfoFragment) :
        Consumer<Boolean> {
        override fun accept(granted: Boolean) {
            if (!granted) {
                ToastUtil.showTextToast(fragment.requireContext(), "请求权限失败")
            } else {
                // Opens a picker for a single image, cropped to a 1:1 square and compressed, whose
                // result returns through onActivityResult with CHOOSE_REQUEST.
                PictureSelector.create(fragment)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(com.calvilix.common.R.style.PictureSelectorStyle)
                    .imageEngine(GlideImageEngine.getInstance())
                    .selectionMode(PictureConfig.SINGLE)
                    .isEnableCrop(true)
                    .isCompress(true)
                    .withAspectRatio(1, 1)
                    .rotateEnabled(false)
                    .forResult(PictureConfig.CHOOSE_REQUEST)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Only the first item is used, which matches the single-selection mode set when the
            // picker opens.
            val media = PictureSelector.obtainMultipleResult(data)[0]
            val path = GlideImageEngine.getDisplayPath(media!!)
            val login = viewModel.resLogin
                    // A new upload token is requested for each pick, and its data is passed to put
                    // along with the display path.
                    uploadService.uploadToken(uId = login?.uId).subscribe {
                        if (it.hasError) {
                            ToastUtil.showTextToast(context, "上传图片失败")
                        } else {
                            val manager = UploadConfig.uploadManager
                            manager.put(path, null, it.data, UploadCallback(this@LoginInfoFragment, path), null)
                        }
                    }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // binding must be set before setupClickListeners, which subscribes to views inside it.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_login_info, container, false)
        setupClickListeners()
        return binding.root
    }
}
