/*
 * Decides the first screen on launch. When KVStore holds the SHOW_FIRST_OPEN flag, it routes
 * straight to the main tabs. Otherwise it shows the privacy dialog: agreeing stores that flag,
 * calls UmengPushInitializer and routes on, and disagreeing only closes. In both routing cases
 * this activity finishes itself afterwards.
 */
package com.calvilix

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.calvilix.common.ModuleCommon
import com.calvilix.common.router.AppRouter
import com.calvilix.databinding.ActivityMainBinding
import com.calvilix.lib.base.BaseActivity
import com.calvilix.lib.db.KVStore
import com.calvilix.lib.utils.DialogUtil

/**
 * The launcher: asks for the privacy terms on first open, then goes on to the main tabs.
 */
@Route(path = "/app/main")
class MainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main)
        if (KVStore.getBoolean(ModuleCommon.SHOW_FIRST_OPEN)) {
            openMainTab()
        } else {
            showPrivacyGuide()
        }
    }

    private fun showPrivacyGuide() {
        val view = layoutInflater.inflate(R.layout.dialog_privacy, null)
        val dialog = DialogUtil.showCustomDialog(this, view, cancelable = false)
        view.requireViewById<View>(R.id.btn_agree).setOnClickListener {
            // The flag is stored before routing, so the next launch takes the direct branch in
            // onCreate; disagreeing stores nothing, so the dialog comes back on the next launch.
            KVStore.putBoolean(ModuleCommon.SHOW_FIRST_OPEN, true)
            UmengPushInitializer.initUmeng(application)
            dialog.dismiss()
            openMainTab()
        }
        view.requireViewById<View>(R.id.btn_disagree).setOnClickListener {
            dialog.dismiss()
            finish()
        }
    }

    private fun openMainTab() {
        // The value is -1 when the launching intent carries no tabIndex.
        AppRouter.toMainTab(this, intent.getIntExtra("tabIndex", -1))
        finish()
    }
}
