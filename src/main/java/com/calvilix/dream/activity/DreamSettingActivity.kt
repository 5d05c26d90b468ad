/*
 * Edits one routed-in Dream: its recommend text, its public flag and its main flag. onCreate
 * closes the screen when no dream was injected. Otherwise it copies the dream into the views and
 * then wires the listeners. The title's right button runs handleMainChange, which settles the main
 * flag, possibly clearing other main dreams after a confirmation, and then calls saveDream.
 * saveDream writes the view values back, updates the database, refreshes the module and finishes.
 * Turning the public switch on while logged out asks for login first, and the switch reverts
 * unless login succeeds.
 */
package com.calvilix.dream.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.calvilix.common.db.Dream
import com.calvilix.common.db.StreamDatabase
import com.calvilix.common.modules.AccountManager
import com.calvilix.common.router.ProfileRouter
import com.calvilix.dream.ModuleDream
import com.calvilix.dream.R
import com.calvilix.dream.databinding.ActivityDreamSettingBinding
import com.calvilix.lib.base.BaseActivity
import com.calvilix.lib.inter.GResult
import com.calvilix.lib.utils.DialogUtil
import com.calvilix.lib.utils.ToastUtil
import com.jakewharton.rxbinding4.view.clicks
import rx.RxSchedulers

@Route(path = "/dream/setting")
class DreamSettingActivity : BaseActivity() {
    @Autowired(name = "dream")
    @JvmField
    var dream: Dream? = null

    lateinit var mBinding: ActivityDreamSettingBinding

    @SuppressLint("CheckResult")
    private fun initView() {
        mBinding.titleBinding.right.clicks()
            .subscribe {
                handleMainChange()
            }
        mBinding.recommendEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Shows the current character count after each edit.
                mBinding.textLength.text = "${s.length}"
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        // Only switching on while logged out opens the prompt. Setting the switch back to false
        // re-enters this listener, but the unchecked state never opens the dialog.
        mBinding.openSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && !AccountManager.isLoggedIn()) {
                DialogUtil.showConfirmDialog(
                    this,
                    resources.getString(com.calvilix.common.R.string.prompt),
                    "登录后才能公开",
                    "去登录",
                    Runnable {
                        ProfileRouter.loginByPhone(this)
                            .subscribe {
                                // The switch stays on only when login reports RESULT_OK with data
                                // true.
                                if (it.code == GResult.RESULT_OK && it.data!!) {
                                    mBinding.openSwitch.isChecked = true
                                } else {
                                    mBinding.openSwitch.isChecked = false
                                }
                            }
                    },
                    onCancel = Runnable {
                        mBinding.openSwitch.isChecked = false
                    },
                    cancelable = false)
            }
        }
    }

    /**
     * Keeps at most one dream marked main. Any dream getMain returns counts as a conflict, and the
     * first entry's title is named in the prompt.
     */
    @SuppressLint("CheckResult")
    private fun handleMainChange() {
        // 星愿状态发生更改
        if (dream!!.isMain != mBinding.mainSwitch.isChecked) {
            if (dream!!.isMain) { // 原来是最重要，现在不是最重要，直接保存
                dream!!.isMain = mBinding.mainSwitch.isChecked
                saveDream()
            } else {// 原来不是最重要，现在是最重要，需要遍历数据库
                // The flag is set before the query, so the in-memory dream already reads as main
                // while the database is checked.
                dream!!.isMain = mBinding.mainSwitch.isChecked
                // The list getMain returns decides the path. An empty list saves at once;
                // otherwise the user chooses to overwrite or keep the old main. For example, with
                // one other main dream, confirming clears its flag, writes it with updateDreams,
                // and saves this dream only after that write completes.
                StreamDatabase.database.dao.getMain()
                    .compose(RxSchedulers.io())
                    .subscribe { list ->
                        if (list.isEmpty()) { // 如果当前没有启用的重要星愿，可以直接保存
                            saveDream()
                        } else { // 提示已经有同样重要的
                            DialogUtil.showConfirmDialog(
                                this@DreamSettingActivity,
                                resources.getString(com.calvilix.common.R.string.prompt),
                                "星愿《${list[0].title}》已设置成最重要，是否覆盖？",
                                "覆盖",
                                Runnable {
                                    // 将原来的重要星愿更换成不是最重要，再保存
                                    list.forEach {
                                        it.isMain = false
                                    }
                                    // Spread into updateDreams' vararg parameter below.
                                    val list = list.toTypedArray()
                                    StreamDatabase.database.updateDreams(*list)
                                        .compose(RxSchedulers.main())
                                        .subscribe {
                                            saveDream()
                                        }
                                },
                                onCancel = Runnable {
                                    // Cancelling keeps the earlier main dream and saves this one
                                    // as not main, while still keeping the other edits.
                                    dream!!.isMain = false
                                    saveDream()
                                }
                            )
                        }
                    }
            }
        } else {
            // With the main flag unchanged, the recommend text and public flag are still saved.
            saveDream()
        }
    }

    private fun populateViews() {
        // Hands the dream to layout bindings; onCreate has already made sure it is not null.
        mBinding.setDream(dream)
        mBinding.mainSwitch.isChecked = dream?.isMain ?: false
        mBinding.openSwitch.isChecked = dream?.isOpen ?: false
        mBinding.recommendEdit.setText(dream?.recommend ?: "")
        // The counter is set by hand because the TextWatcher is only registered later, in
        // initView.
        mBinding.textLength.text = "${mBinding.recommendEdit.text.length}"
    }

    @SuppressLint("CheckResult")
    private fun saveDream() {
        // Values are read from the views only here, so edits persist only through this save.
        dream!!.recommend = mBinding.recommendEdit.text.toString()
        dream!!.isOpen = mBinding.openSwitch.isChecked
        StreamDatabase.database
            .updateDream(dream!!)
            .compose(RxSchedulers.main())
            .subscribe {
                ToastUtil.showTextToast(this, "修改成功")
                // Runs only after the update succeeds, then refreshes the module's data and closes
                // the screen.
                ModuleDream.postAll()
                finish()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_dream_setting)
        makeStatusBarTransparent()
        // Finishing before initView means no listener that uses dream!! is ever wired when dream
        // is null.
        if (dream == null) {
            finish()
            return
        }
        // populateViews runs before initView, so restoring the switches and the text does not
        // trigger the login prompt or the watcher.
        populateViews()
        initView()
    }
}
