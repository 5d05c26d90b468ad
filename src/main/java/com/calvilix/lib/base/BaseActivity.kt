/*
 * Base activity for the app's screens, built on Fragmentation's SupportActivity. On create it
 * injects ARouter extras and reports app start to the push service. Pause and resume keep the
 * isResumed flag and the analytics session in step. Every touch first passes through a
 * keyboard-closing helper that skips the views listed with addTouchExemptViews. Activity results
 * go to the share SDK and then to one-shot callbacks keyed by request code, and finishWithResult
 * returns a GResult to the caller as JSON.
 */
package com.calvilix.lib.base

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.calvilix.lib.inter.GResult
import com.calvilix.lib.utils.StatusBarUtil
import com.calvilix.lib.utils.TouchEmptyCloseKeyBoardUtil
import com.umeng.analytics.MobclickAgent
import com.umeng.message.PushAgent
import com.umeng.socialize.UMShareAPI
import me.yokeyword.fragmentation.SupportActivity
import statusbar.StatusBarHelper

open class BaseActivity : SupportActivity() {
    /**
     * Built on the first touch dispatch, then reused for every later event.
     */
    private val touchHelperLazy = lazy {
        TouchEmptyCloseKeyBoardUtil()
    }
    private val touchHelper: TouchEmptyCloseKeyBoardUtil by touchHelperLazy
    /**
     * Deferred to the first message, when the activity already has its window and decor view to
     * attach to.
     */
    private val statusBarHelperLazy = lazy {
        StatusBarHelper(this, this.window.decorView as ViewGroup)
    }
    private val statusBarHelper: StatusBarHelper by statusBarHelperLazy
    /**
     * Keyed by request code; a second put with the same code replaces the first. Each entry runs
     * at most once in onActivityResult, and any left are dropped in onDestroy.
     */
    public var activityResultCallbacks = hashMapOf<Int, ResultObservable<*>>()
    protected var className: String = this.javaClass.simpleName
    private val touchExemptViews = arrayListOf<View?>()
    // Activity's own (hidden) isResumed() has the JVM name that this getter would take.
    @get:JvmName("isResumedNow")
    var isResumed = false

    companion object {
        /**
         * Looked up from ARouter once, when the companion is first used, and shared by every
         * activity.
         */
        var serializationService: SerializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        /**
         * Extra key under which finishWithResult stores the JSON and callers read it back.
         */
        var resultDataId = "result_data_id"
    }

    /**
     * Duplicates are kept; the list is only passed to the touch helper.
     */
    open fun addTouchExemptViews(vararg view: View) {
        touchExemptViews.addAll(view)
    }

    /**
     * The GResult code becomes the activity result code, so RESULT_OK (-1) matches
     * Activity.RESULT_OK. super.finish() bypasses any finish() override in subclasses.
     */
    public fun finishWithResult(result: GResult<Any>) {
        val intent = Intent()
        intent.putExtra(resultDataId, serializationService.object2Json(result))
        this.setResult(result.code, intent)
        super.finish()
    }

    @Suppress("DEPRECATION")
    public fun makeStatusBarTransparent() {
        val decorView = window.decorView
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    /**
     * Returns without effect for a null or blank message, or when the activity is paused,
     * finishing or destroyed. These checks run before post, not when the queued block runs.
     */
    open fun showMessageSafely(message: String?) {
        if (message.isNullOrBlank()) return
        if (!isResumed) return
        if (isFinishing) return
        if (isDestroyed) return
        post {
            statusBarHelper.setMessage(message)
            statusBarHelper.show()
            StatusBarUtil.hideAfter(this, 60)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The helper's return value is ignored, and super always dispatches, so views still get
        // every event.
        touchHelper.handleTouchEvent(this, ev, touchExemptViews)
        return super.dispatchTouchEvent(ev)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The share SDK sees every result, even when a callback is registered. The callback gets
        // only data, which may be null, not resultCode.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        if (activityResultCallbacks.containsKey(requestCode)) {
            activityResultCallbacks.get(requestCode)?.onActivityResult(data)
            activityResultCallbacks.remove(requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so subclass code that follows already sees the injected
        // fields.
        ARouter.getInstance().inject(this)
        //友盟
        PushAgent.getInstance(this).onAppStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        activityResultCallbacks.clear()
    }

    override fun onPause() {
        super.onPause()
        // Read by showMessageSafely to drop messages while paused.
        isResumed = false
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        MobclickAgent.onResume(this)
    }

    override fun onStop() {
        super.onStop()
    }
}
