/*
 * Lets the signed-in user edit their profile: each row opens a dialog, picker or gallery, and the
 * chosen value goes to updateProfile as its only non-null argument. updateProfile sends the update
 * and, on success, stores the returned user in AccountManager, while observeUser binds
 * AccountManager.userLiveData to the layout so the rows show its values. The avatar takes a longer
 * path: permissions, a cropped gallery pick, then onActivityResult fetches an upload token,
 * uploads the file and passes the returned key to updateProfile. onCreate must set mBinding before
 * initView and observeUser touch it.
 */
package com.calvilix.profile.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import g1.SystemApi
import g1.UserApi
import callback.InputCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.calvilix.common.R
import com.calvilix.common.bean.User
import com.calvilix.common.modules.AccountManager
import com.calvilix.lib.base.BaseActivity
import com.calvilix.lib.network.ApiClient
import com.calvilix.lib.utils.DialogUtil
import com.calvilix.lib.utils.GlideImageEngine
import com.calvilix.lib.utils.StoragePermissionHelper
import com.calvilix.lib.utils.ToastUtil
import com.calvilix.lib.utils.UploadConfig
import com.calvilix.profile.databinding.ActivityProfileEditBinding
import com.calvilix.profile.databinding.SelectSexDialogBinding
import com.jakewharton.rxbinding4.view.clicks
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import com.tbruyelle.rxpermissions3.RxPermissions
import java.text.SimpleDateFormat
import java.util.Calendar
import org.json.JSONObject

@Route(path = "/u/edit")
class ProfileEditActivity : BaseActivity() {
    private lateinit var mBinding: ActivityProfileEditBinding

    /**
     * Both API proxies are built once per activity instance from the shared Retrofit client, and
     * uploadApi is used here only to get upload tokens.
     */
    private val uploadApi: SystemApi = ApiClient.getRetrofit().create(SystemApi::class.java)

    private val profileApi: UserApi = ApiClient.getRetrofit().create(UserApi::class.java)

    /**
     * The observer is tied to this activity's lifecycle, so user changes rebind the layout only
     * while the screen is active.
     */
    private fun observeUser() {
        AccountManager.userLiveData.observe(this) { user ->
            bindUser(user)
        }
    }

    private fun bindUser(user: User?) {
        mBinding.user = user
    }

    @SuppressLint("CheckResult", "SimpleDateFormat")
    private fun initView() {
        // For the avatar, all-files access is checked first and the click is dropped if it is
        // missing; then camera and storage permissions are requested together, and the emitted
        // value is true only when every one of them is granted.
        mBinding.llPortrait.clicks().subscribe {
            if (!StoragePermissionHelper.checkAllFilesAccess(this)) return@subscribe

            RxPermissions(this).request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe {
                    if (!it) {
                        ToastUtil.showTextToast(this, "请求权限失败")
                        return@subscribe
                    }
                    // Opens a single-image gallery with a forced 1:1 crop and compression, and the
                    // result arrives in onActivityResult under PictureConfig.CHOOSE_REQUEST.
                    PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                        .theme(R.style.PictureSelectorStyle)
                        .imageEngine(GlideImageEngine.getInstance()).selectionMode(PictureConfig.SINGLE)
                        .isEnableCrop(true)//是否裁剪
                        .isCompress(true)//是否压缩
                        .withAspectRatio(1, 1)//1比1比例显示裁剪
                        .rotateEnabled(false)//裁剪时是否可旋转角度
                        .forResult(PictureConfig.CHOOSE_REQUEST)
                }
        }
        mBinding.nickNameInfo.root.clicks().subscribe {
            // The nickname is capped at 20 characters.
            DialogUtil.showInputDialog(this,
                title = getString(R.string.personal_name),
                content = mBinding.user?.userBase?.nickName,
                maxLength = 20,
                callback = object : InputCallback<String> {

                    // An empty nickname is refused with a toast and false is reported to the
                    // dialog, while any other text is sent as the only changed field.
                    override fun onInput(data: String): Boolean {
                        if (data.isEmpty()) {
                            ToastUtil.showTextToast(this@ProfileEditActivity, "昵称不能为空")
                            return false
                        }
                        updateProfile(nickname = data)
                        return true
                    }

                })
        }
        // The sex row picks sex in a bottom dialog.
        mBinding.sexInfo.root.clicks().subscribe {
            val dialogBinding: SelectSexDialogBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this), com.calvilix.profile.R.layout.select_sex_dialog, null, false
            )

            val dialog = DialogUtil.showCustomDialog(
                this, dialogBinding.root, showAtBottom = true
            )
            dialogBinding.confirm.clicks().subscribe {
                dialog.dismiss()
                // Only the male button maps to 1; any other checked id, including -1 when nothing
                // is checked, maps to 2.
                val sex = when (dialogBinding.sexGroup.checkedRadioButtonId) {
                    com.calvilix.profile.R.id.male -> 1
                    else -> 2
                }
                updateProfile(sex = sex)
            }
        }
        // The birthday row picks the birthday.
        mBinding.birthdayInfo.root.clicks().subscribe {
            // startDate is the date the picker opens on, which is today or the stored birthday
            // when one is present.
            var startDate = Calendar.getInstance()
            var endDate = Calendar.getInstance()

            // This calls Calendar.set(year, month, day) with a zero-based month, so the earliest
            // selectable date is 1 February 1949, and the range runs from there to today
            // (selectedDate).
            endDate[1949, 1] = 1
            var selectedDate = Calendar.getInstance()
            val birthday = mBinding.user?.userBase?.birthday
            if (!birthday.isNullOrEmpty()) {
                // Parsing uses the same pattern the picker callback formats with, so a birthday
                // written by this screen reads back the same way.
                val formatter = SimpleDateFormat("yyyy年MM月dd日")
                val date = formatter.parse(birthday)
                startDate.time = date
            }

            // The six type flags show year, month and day and hide hour, minute and second, and
            // the picked date is formatted back to the stored pattern and sent as the birthday.
            val pvTime = TimePickerBuilder(
                this
            ) { date, view ->
                val formatter = SimpleDateFormat("yyyy年MM月dd日")
                val birthday = formatter.format(date)
                updateProfile(birthday = birthday)

            }.setType(booleanArrayOf(true, true, true, false, false, false))
                .setCancelText(getString(R.string.cancel)).setSubmitText(
                getString(R.string.confirm)
            ).setOutSideCancelable(true)
                .isCyclic(false).setTitleColor(
                this.resources.getColor(R.color.text_black)
            ).setTitleText(getString(R.string.personal_birthday_select)).setSubmitColor(
                    this.resources.getColor(R.color.common_main)
                ).setCancelColor(this.resources.getColor(R.color.common_main)).setTitleBgColor(
                    this.resources.getColor(R.color.white)
                ).setBgColor(this.resources.getColor(R.color.white)).setDate(startDate).setRangDate(
                    endDate, selectedDate
                ).setLabel("年", "月", "日", "时", "分", "秒").build().show()
        }

        mBinding.cityInfo.root.clicks().subscribe {
            DialogUtil.showInputDialog(
                this,
                title = getString(R.string.personal_city),
                content = mBinding.user?.userBase?.city,
                maxLength = 20,
                callback = object : InputCallback<String> {
                    // City accepts any text, empty text included, and always reports true.
                    override fun onInput(data: String): Boolean {
                        updateProfile(city = data)
                        return true
                    }

                })
        }

        // The career row edits the career.
        mBinding.careerInfo.root.clicks().subscribe {
            DialogUtil.showInputDialog(
                this,
                title = getString(R.string.personal_career),
                content = mBinding.user?.userBase?.career,
                maxLength = 20,
                callback = object : InputCallback<String> {
                    // Career, like city, is sent without any check, empty text included.
                    override fun onInput(data: String): Boolean {
                        updateProfile(career = data)
                        return true
                    }

                })
        }

        // The freeMoney row edits freeMoney as digits only, up to 10 characters.
        mBinding.freeMoneyInfo.root.clicks().subscribe {
            DialogUtil.showInputDialog(
                this,
                title = getString(R.string.personal_freemoney),
                content = mBinding.user?.userBase?.freeMoney?.toString(),
                maxLength = 10,
                inputType = InputType.TYPE_CLASS_NUMBER,
                callback = object : InputCallback<String> {
                    override fun onInput(data: String): Boolean {
                        // Digits alone do not guarantee an Int: ten digits such as 9999999999
                        // exceed 2147483647, so toIntOrNull gives null and the toast asks again,
                        // and empty input fails the same way.
                        val freeMoney = data.toIntOrNull()
                        if (freeMoney == null){
                            ToastUtil.showTextToast(this@ProfileEditActivity, "请输入正确的数")
                            return false
                        }
                        updateProfile(freeMoney = freeMoney)
                        return true
                    }

                })
        }
    }


    /**
     * Every argument defaults to null and each caller sets only one, so a call carries just the
     * changed field next to nulls. On error the server's user message is shown as a toast and the
     * stored user is left as it is, while on success the returned user replaces
     * AccountManager.user.
     */
    @SuppressLint("CheckResult")
    fun updateProfile(
        avatar: String? = null,
        nickname: String? = null,
        sex: Int? = null,
        birthday: String? = null,
        freeMoney: Int? = null,
        career: String? = null,
        city: String? = null,
      ) {
        profileApi.updateUser(
            portraitKey = avatar,
            nickname = nickname,
            sex =  sex,
            birthday = birthday,
            freeMoney = freeMoney,
            career = career,
            city = city
        ).subscribe {
            if (it.hasError) {
                ToastUtil.showTextToast(this, it.error.usermsg)
                return@subscribe
            }
            AccountManager.user = it.data
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful gallery pick is handled here, and the first selected item is used
        // because the gallery allows just one.
        if (resultCode == AppCompatActivity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            val item = selectList[0]
            val displayPath: String = GlideImageEngine.getDisplayPath(item)

            // A fresh upload token is requested for each avatar change, and a token error ends the
            // flow with the failure toast before any upload starts.
            uploadApi.uploadToken().subscribe {
                if (it.hasError) {
                    ToastUtil.showTextToast(this, "更新头像失败")
                    return@subscribe
                }
                // The file is uploaded with null passed as both the key and the options, and the
                // key comes back in the response JSON.
                UploadConfig.uploadManager.put(
                    displayPath,
                    null,
                    it.data,
                    object : UpCompletionHandler {
                        override fun complete(s: String?, e: ResponseInfo?, obj: JSONObject?) {
                            // Success needs a non-null ResponseInfo that reports OK, and the
                            // response's "key" field becomes the portrait key, or null when the
                            // JSON is absent.
                            if (e != null && e.isOK) {
                                updateProfile(avatar = obj?.get("key")?.toString())
                            } else {
                                ToastUtil.showTextToast(this@ProfileEditActivity, "更新头像失败")
                            }
                        }

                    },
                    null
                )

            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mBinding must be set here, before initView subscribes to its rows and observeUser writes
        // its user.
        mBinding = DataBindingUtil.setContentView(this, com.calvilix.profile.R.layout.activity_profile_edit)
        makeStatusBarTransparent()
        initView()

        observeUser()
    }
}
