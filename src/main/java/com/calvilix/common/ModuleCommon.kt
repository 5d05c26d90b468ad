/*
 * Gathers shared app actions and data-binding helpers: paying for an amount, a share sheet,
 * comma-joined history lists kept in KVStore, blocking users, a login gate, a contribution
 * exchange, a picture-picking grid, and image, background and video-frame binders. Each network
 * step builds its API from ApiClient's Retrofit and subscribes a small ResultConsumer class that
 * reacts to the reply and starts the next step. Payment runs createPay, then the PayUtil SDK call,
 * then queryPayResult, then AccountManager.refreshUser. The Observables returned by checkLogin and
 * requestExchange only ever emit true; nothing here completes them or emits false, so a refusal
 * simply leaves the subscriber waiting.
 */
package com.calvilix.common

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calvilix.common.bean.ResPayNew
import com.calvilix.common.bean.Share
import com.calvilix.common.databinding.CommonShareDialogBinding
import com.calvilix.common.modules.AccountManager
import com.calvilix.common.modules.SysInfo
import com.calvilix.common.router.ProfileRouter
import com.calvilix.lib.db.KVStore
import com.calvilix.lib.inter.GResult
import com.calvilix.lib.network.ApiClient
import com.calvilix.lib.network.bean.CommonResult
import com.calvilix.lib.pay.PayUtil
import com.calvilix.lib.utils.ClipboardHelper
import com.calvilix.lib.utils.DialogUtil
import com.calvilix.lib.utils.GlideImageEngine
import com.calvilix.lib.utils.ProcessUtils
import com.calvilix.lib.utils.StoragePermissionHelper
import com.calvilix.lib.utils.ToastUtil
import com.jakewharton.rxbinding4.view.clicks
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.tbruyelle.rxpermissions3.RxPermissions
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import functions.ResultConsumer
import g1.PayApi
import g1.UserApi
import callback.InputCallback
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import com.calvilix.lib.network.RequestInterceptor
import android.graphics.drawable.GradientDrawable
import android.media.MediaMetadataRetriever
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.calvilix.common.bean.MediaData
import com.calvilix.common.router.MediaRouter
import com.calvilix.common.view.ImgLayoutManager
import com.calvilix.lib.view.BaseBindingViewHolder
import com.calvilix.lib.view.CommonMultiTypeDelegate
import com.calvilix.lib.view.CommonRecyclerView
import com.calvilix.lib.view.CommonRecyclerViewAdapter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ModuleCommon {

    const val SHOW_AD = "show_ad"
    const val SHOW_FIRST_OPEN = "show_first_open"

    fun initServices() {
        // Network and system info are set up only in the main process. Other processes skip both
        // steps. NetworkConfig reads its settings when ApiClient is first used.
        if (ProcessUtils.isMainProcess()) {
            ApiClient.addInterceptor(RequestInterceptor())
            SysInfo.refreshSysResume()
        }
    }

    @SuppressLint("CheckResult")
    fun copyInviteCode(activity: AppCompatActivity) {
        // The invite code is null when no user or userBase is loaded. The share sheet opens only
        // when SysInfo has share settings; otherwise only the toast appears.
        ClipboardHelper.copyToClipboard(
            activity,
            AccountManager.user?.userBase?.inviteCode
        )
        ToastUtil.showTextToast(activity, "邀请码已复制")
        SysInfo.sysInit?.share?.let {
            showShareDialog(activity, it)
        }
    }

    /**
     * In onPayResponse only ALIPAY is tested, so WECHAT, THIRD_PARTY and any other value all take
     * the WeChat branch.
     */
    object PayType {
        //支付类型：0-支付宝，1-微信
        const val ALIPAY = 0
        const val WECHAT = 1
        const val THIRD_PARTY = 2
    }

    @SuppressLint("CheckResult")
    fun payWithAmount(activity: Activity, price: Float, payType: Int = 0, packageId: Int = 0) {
        val payApi = ApiClient.getRetrofit().create(PayApi::class.java)
        payApi.createPay(price, payType, packageId)
            .subscribe(
                PayOrderCallback(activity, payType, payApi)
            )
    }

    /**
     * Step one: turns the server's order reply into a payment SDK call for the chosen channel.
     */
    internal class PayOrderCallback(
        private val activity: Activity,
        private val payType: Int,
        private val api: PayApi
    ) : ResultConsumer<CommonResult<ResPayNew>> {
        override fun accept(t: CommonResult<ResPayNew>) = onPayResponse(t)

        /**
         * On a server error only the server's usermsg is shown and no SDK call is made. If data
         * has no ali string, an empty string is passed to PayUtil. If weixinOrder is missing, a
         * null request is passed to payWx.
         */
        fun onPayResponse(result: CommonResult<ResPayNew>) {
            if (result.hasError) {
                ToastUtil.showTextToast(activity, result.error.usermsg)
            } else {
                var obs: Observable<PayUtil.PayStatus>? = null
                if (payType == PayType.ALIPAY) {
                    //支付宝支付
                    val aliPayParams = result.data?.ali ?: ""
                    obs = PayUtil.payAlipay(activity, aliPayParams)
                } else {
                    //微信支付
                    val weixinOrder = result.data?.weixinOrder
                    obs = PayUtil.payWx(activity, weixinOrder?.getWxPayReq())
                }
                obs?.subscribe(
                    PayStatusCallback(activity, api, result, payType)
                )
            }
        }

        /**
         * Step two: keeps the original order reply so its orderId can be sent to the server once
         * the SDK reports a result.
         */
        class PayStatusCallback(
            private val activity: Activity,
            private val api: PayApi,
            private val result: CommonResult<ResPayNew>,
            private val payType: Int
        ) : ResultConsumer<PayUtil.PayStatus> {
            override fun accept(t: PayUtil.PayStatus) = onPayStatus(t)

            /**
             * A SUCCESS from the SDK does not finish the flow by itself. The success toast and the
             * user refresh wait for queryPayResult's answer. A missing orderId is sent as 0.
             */
            fun onPayStatus(status: PayUtil.PayStatus) {
                when (status) {
                    PayUtil.PayStatus.SUCCESS -> {
                        //支付成功
                        api.queryPayResult(result.data?.orderId ?: 0, payType)
                            .subscribe(PaySuccessCallback(activity))
                    }
                    PayUtil.PayStatus.CANCEL -> {
                        //支付取消
                        ToastUtil.showTextToast(activity, "支付取消")
                    }
                    else -> {
                        //支付失败
                        ToastUtil.showTextToast(activity, "支付失败")
                    }
                }
            }

            /**
             * Step three: a clean queryPayResult reply shows success and reloads the account
             * through refreshUser. A reply with an error shows only the server's message.
             */
            class PaySuccessCallback(private val activity: Activity) :
                ResultConsumer<CommonResult<*>> {
                override fun accept(t: CommonResult<*>) = onPaySuccessResult(t)

                fun onPaySuccessResult(result: CommonResult<*>) {
                    if (result.hasError) {
                        ToastUtil.showTextToast(activity, result.error.usermsg)
                    } else {
                        ToastUtil.showTextToast(activity, "支付成功")
                        AccountManager.refreshUser()
                    }
                }
            }
        }
    }

    /**
     * Stores an empty string, which getHistory reads back as an empty list.
     */
    fun clearValue(key: String) {
        KVStore.putString(key, "")
    }

    /**
     * Removes only the first entry equal to value, then rewrites every remaining entry with a
     * trailing comma. For example, "a,b,c," minus "b" becomes "a,c,". If nothing is left, "" is
     * stored.
     */
    fun removeHistoryItem(key: String, value: String) {
        var history = getHistory(key).toMutableList()
        history.remove(value)
        var b = StringBuilder()
        history.forEach {
            b.append("$it,")
        }
        KVStore.putString(key, b.toString())
    }

    /**
     * Moves value to the front, drops any older copy and keeps at most 10 entries. For example,
     * stored "a,b," plus "b" gives [a,b], then [a], then [b,a], saved as "b,a,". With 10 stored
     * entries, a new value makes 11 and the oldest is dropped. Null or empty values are ignored.
     * Values must not contain commas, because getHistory splits on every comma.
     */
    fun addHistoryItem(key: String, value: String?) {
        if (value.isNullOrEmpty()) return
        var history = getHistory(key).toMutableList()
        if (history.size > 0) {
            // This method writes each value only once, so stopping at the first match removes the
            // older copy.
            for (i in 0 until history.size) {
                if (value == history[i]) {
                    history.removeAt(i)
                    break
                }
            }
            history.add(0, value)
            if (history.size > 10) {
                history.removeAt(history.size - 1)
            }
            var b = StringBuilder()
            history.forEach {
                b.append("$it,")
            }
            KVStore.putString(key, b.toString())
        } else
            KVStore.putString(key, value + ",")
    }

    /**
     * Builds one UMWeb card from the Share's link, title, thumbnail image URL and text. All four
     * platform buttons share that card and one ShareResultListener. The sheet uses the bottom
     * dialog style. The WeChat buttons dismiss it and share at once. QQ and Qzone first ask for
     * storage permissions and dismiss only when those are granted, so on refusal the sheet stays
     * open for another try.
     */
    fun showShareDialog(activity: AppCompatActivity, share: Share) {
        val mDataBinding = DataBindingUtil.inflate<CommonShareDialogBinding>(
            LayoutInflater.from(activity),
            R.layout.common_share_dialog, null, false
        )
        val umWeb = UMWeb(share.clickUrl)
        umWeb.title = share.title
        val shareImg = UMImage(activity, share.imgUrl)
        umWeb.setThumb(shareImg)
        umWeb.description = share.text
        val listener = ShareResultListener(activity)
        val show = DialogUtil.showCustomDialog(
            activity,
            mDataBinding.root,
            null,
            com.calvilix.lib.R.style.bottom_dialog_style,
            true
        )

        mDataBinding.shareWx.clicks().subscribe(WeixinShareCallback(show, activity, umWeb, listener))

        mDataBinding.shareWxFriend.clicks().subscribe(
            WeixinCircleShareCallback(show, activity, umWeb, listener)
        )

        mDataBinding.shareQq.clicks().subscribe(
            QqShareClickCallback(activity, show, umWeb, listener)
        )

        mDataBinding.shareQzone.clicks().subscribe(
            QzoneShareClickCallback(activity, show, umWeb, listener)
        )

        mDataBinding.close.clicks().subscribe(DismissCallback(show))
    }

    /**
     * Dismisses the sheet before handing the card to the WeChat chat share.
     */
    internal class WeixinShareCallback(
        private val show: DialogFragment,
        private val activity: AppCompatActivity,
        private val umWeb: UMWeb,
        private val listener: ShareResultListener
    ) : ResultConsumer<Unit> {
        override fun accept(t: Unit) = onWeixinShareClick(t)

        fun onWeixinShareClick(click: Unit) {
            show.dismiss()
            ShareAction(activity).withMedia(umWeb).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(listener).share()
        }
    }

    /**
     * Same as the WeChat chat path, but targets WEIXIN_CIRCLE.
     */
    internal class WeixinCircleShareCallback(
        private val show: DialogFragment,
        private val activity: AppCompatActivity,
        private val umWeb: UMWeb,
        private val listener: ShareResultListener
    ) : ResultConsumer<Unit> {
        override fun accept(t: Unit) = onWeixinCircleShareClick(t)

        fun onWeixinCircleShareClick(click: Unit) {
            show.dismiss()
            ShareAction(activity).withMedia(umWeb).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(listener).share()
        }
    }

    /**
     * Every tap asks for read and write storage permission again through RxPermissions before
     * sharing to QQ.
     */
    internal class QqShareClickCallback(
        private val activity: AppCompatActivity,
        private val show: DialogFragment,
        private val umWeb: UMWeb,
        private val listener: ShareResultListener
    ) : ResultConsumer<Unit> {
        override fun accept(t: Unit) = onQqShareClick(t)

        fun onQqShareClick(click: Unit) {
            RxPermissions(activity)
                .request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe(QqPermissionCallback(activity, show, umWeb, listener))
        }

        internal class QqPermissionCallback(
            private val activity: AppCompatActivity,
            private val show: DialogFragment,
            private val umWeb: UMWeb,
            private val listener: ShareResultListener
        ) : ResultConsumer<Boolean> {
            override fun accept(t: Boolean) = onQqPermissionResult(t)

            /**
             * granted is true only when all requested permissions were given. When it is false,
             * the toast appears and the sheet is left open.
             */
            fun onQqPermissionResult(granted: Boolean) {
                if (!granted) {
                    ToastUtil.showTextToast(activity, "请打开读写权限")
                } else {
                    show.dismiss()
                    ShareAction(activity).withMedia(umWeb).setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(listener).share()
                }
            }
        }
    }

    /**
     * Mirrors the QQ path: it asks for the same permissions and then shares with
     * SHARE_MEDIA.QZONE.
     */
    internal class QzoneShareClickCallback(
        private val activity: AppCompatActivity,
        private val show: DialogFragment,
        private val umWeb: UMWeb,
        private val listener: ShareResultListener
    ) : ResultConsumer<Unit> {
        override fun accept(t: Unit) = onQzoneShareClick(t)

        fun onQzoneShareClick(click: Unit) {
            RxPermissions(activity)
                .request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe(QzonePermissionCallback(activity, show, umWeb, listener))
        }

        internal class QzonePermissionCallback(
            private val activity: AppCompatActivity,
            private val show: DialogFragment,
            private val umWeb: UMWeb,
            private val listener: ShareResultListener
        ) : ResultConsumer<Boolean> {
            override fun accept(t: Boolean) = onQzonePermissionResult(t)

            fun onQzonePermissionResult(granted: Boolean) {
                if (!granted) {
                    ToastUtil.showTextToast(activity, "请打开读写权限")
                } else {
                    show.dismiss()
                    ShareAction(activity).withMedia(umWeb).setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(listener).share()
                }
            }
        }
    }

    /**
     * The close button's handler; it only dismisses the sheet.
     */
    internal class DismissCallback(private val show: DialogFragment) : ResultConsumer<Unit> {
        override fun accept(t: Unit) = onCloseClick(t)

        fun onCloseClick(click: Unit) {
            show.dismiss()
        }
    }

    /**
     * Turns the share SDK's outcome into a toast: success, failure or cancel. onStart does
     * nothing.
     */
    class ShareResultListener(private val activity: AppCompatActivity) : UMShareListener {
        override fun onStart(share_media: SHARE_MEDIA?) {
        }

        override fun onResult(share_media: SHARE_MEDIA?) {
            ToastUtil.showToast(activity, R.string.share_success)
        }

        override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {
            ToastUtil.showToast(activity, R.string.share_fail)
        }

        override fun onCancel(share_media: SHARE_MEDIA?) {
            ToastUtil.showToast(activity, R.string.share_cancel)
        }

    }

    /**
     * "" is the default, and the !! throws if KVStore still returns null. dropLastWhile removes
     * only trailing empty pieces. So "a,b," gives [a,b] and "" gives [], but "a,,b," keeps the
     * middle "" as an entry. A new list is returned on each call.
     */
    fun getHistory(key: String): MutableList<String> {
        var history = KVStore.getString(key, "")!!
        return history.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            .toMutableList()
    }

    /**
     * Nothing is sent until the user confirms. callback runs only after the server reports
     * success.
     */
    fun unblockUser(context: Context, uId: String, callback: Runnable? = null) {
        DialogUtil.showConfirmDialog(
            context, content = "确定解除拉黑此人吗?",
            onConfirm = object : Runnable {
                override fun run() {
                    removeFromBlacklist(uId, context, callback)
                }
            }
        )
    }

    /**
     * Sends the unblock request and lets UnblockUserCallback handle the reply.
     */
    private fun removeFromBlacklist(
        userId: String,
        context: Context,
        callback: Runnable? = null
    ) {
        val userApi = ApiClient.getRetrofit().create(UserApi::class.java)
        userApi.unblockUser(userId).subscribe(UnblockUserCallback(context, callback))
    }

    /**
     * On error only the server's usermsg is shown, and callback is not run.
     */
    internal class UnblockUserCallback(
        private val context: Context,
        private val callback: Runnable?
    ) : ResultConsumer<CommonResult<*>> {
        override fun accept(t: CommonResult<*>) = onUnblockResult(t)

        fun onUnblockResult(result: CommonResult<*>) {
            if (result.hasError) {
                ToastUtil.showTextToast(context, result.error.usermsg)
            } else {
                ToastUtil.showTextToast(context, "拉黑已解除")
                callback?.run()
            }
        }
    }

    /**
     * Mirrors unblockUser, but the confirm step leads to addToBlacklist.
     */
    fun blockUser(context: Context, uId: String, callback: Runnable? = null) {
        DialogUtil.showConfirmDialog(
            context,
            content = "确定拉黑此人吗?",
            onConfirm = object : Runnable {
                override fun run() {
                    addToBlacklist(uId, context, callback)
                }
            }
        )
    }

    private fun addToBlacklist(
        userId: String,
        context: Context,
        callback: Runnable? = null
    ) {
        val userApi = ApiClient.getRetrofit().create(UserApi::class.java)
        userApi.blockUser(userId).subscribe(BlockUserCallback(context, callback))
    }

    /**
     * Like UnblockUserCallback: callback runs only on a reply without an error.
     */
    internal class BlockUserCallback(
        private val context: Context,
        private val callback: Runnable?
    ) : ResultConsumer<CommonResult<*>> {
        override fun accept(t: CommonResult<*>) = onBlockResult(t)

        fun onBlockResult(result: CommonResult<*>) {
            if (result.hasError) {
                ToastUtil.showTextToast(context, result.error.usermsg)
            } else {
                ToastUtil.showTextToast(context, "已拉黑")
                callback?.run()
            }
        }
    }

    /**
     * Opens a numeric input that starts at "1" and accepts up to 10 characters. The entered number
     * is passed on as the payment amount.
     */
    fun showContributionExchangeDialog(activity: AppCompatActivity) {
        DialogUtil.showInputDialog(
            activity,
            "1元=10积分，获得1点贡献", "1",
            maxLength = 10, inputType = InputType.TYPE_CLASS_NUMBER,
            callback = ScoreInputCallback(activity)
        )
    }

    internal class ScoreInputCallback(
        private val activity: AppCompatActivity
    ) : InputCallback<String> {
        /**
         * The text is parsed as a Float and sent to payWithAmount as the Alipay price with
         * packageId 0; for example, "25" pays 25.0f. An empty or unparsable entry shows a toast
         * and returns false instead of paying.
         */
        override fun onInput(data: String): Boolean {
            val t = data.toFloatOrNull()
            return if (t != null) {
                payWithAmount(activity, t, PayType.ALIPAY, 0)
                true
            } else {
                ToastUtil.showTextToast(activity, "请输入正确的数")
                false
            }
        }
    }

    /**
     * A user who is not logged in gets no dialog and no feedback. Confirming leads to the payment
     * channel list.
     */
    fun showRemoveAdDialog(activity: AppCompatActivity) {
        if (!AccountManager.isLoggedIn()) return
        DialogUtil.showConfirmDialog(
            activity, content = "一元去除开屏广告",
            onConfirm = Runnable {
                showPayChannelDialog(activity)

            }
        )
    }

    /**
     * Position 0 is WeChat and position 1 is Alipay. Both send the same amount, 0.1f, with
     * packageId 0. Other positions do nothing.
     */
    private fun showPayChannelDialog(activity: AppCompatActivity) {
        DialogUtil.showListDialog(
            activity,
            listOf("微信支付", "支付宝支付"),
            OnItemClickListener { adapter, view, position ->
                when (position) {
                    0 -> {
                        //微信支付
                        payWithAmount(activity, 0.1f, PayType.WECHAT, 0)
                    }
                    1 -> {
                        //支付宝支付
                        payWithAmount(activity, 0.1f, PayType.ALIPAY, 0)
                    }
                }
            }
        )
    }

    /**
     * This is a cold Observable, so each subscription checks again. A logged-in user gets true at
     * once. Otherwise the phone login flow starts, either after the confirm dialog or directly
     * when showDialog is false. Declining the dialog or failing the login emits nothing.
     */
    fun checkLogin(context: Context, tip: String = "未登录", showDialog: Boolean = true) =
        Observable.create<Boolean> { emitter ->
            if (!AccountManager.isLoggedIn()) {
                val loginRunnable = object : Runnable {
                    override fun run() {
                        ProfileRouter.loginByPhone(context).subscribe(
                            LoginCheckCallback(emitter)
                        )
                    }
                }
                if (showDialog) {
                    DialogUtil.showConfirmDialog(
                        context,
                        context.resources.getString(R.string.prompt),
                        tip,
                        "去登录", loginRunnable
                    )
                } else {
                    loginRunnable.run()
                }
            } else {
                emitter.onNext(true)
            }
        }

    /**
     * Passes true to the waiting checkLogin subscriber only when login reports RESULT_OK with data
     * true.
     */
    internal class LoginCheckCallback(
        private val emitter: ObservableEmitter<Boolean>
    ) : ResultConsumer<GResult<Boolean>> {
        override fun accept(t: GResult<Boolean>) = onLoginCheckResult(t)

        fun onLoginCheckResult(result: GResult<Boolean>) {
            // The && means data is read only after the code check. The !! throws if a RESULT_OK
            // reply has null data.
            if (result.code == GResult.RESULT_OK && result.data!!) {
                emitter.onNext(true)
            }
        }
    }

    /**
     * Each subscription shows the confirm dialog again. Only confirming goes on to doExchange, and
     * cancelling emits nothing.
     */
    fun requestExchange(activity: AppCompatActivity): Observable<Boolean> {
        return Observable.create<Boolean> { emitter ->
            DialogUtil.showConfirmDialog(
                activity, "1点贡献兑换5积分", "当平台盈利时根据贡献点占比分红，确定要兑换吗？",
                "去兑换", Runnable { doExchange(activity, emitter) }
            )
        }
    }

    /**
     * A missing user counts as 0 contribution, so anything below 1 shows the toast and sends no
     * request. In that case the emitter is left without a value.
     */
    private fun doExchange(activity: AppCompatActivity, emitter: ObservableEmitter<Boolean>) {
        if ((AccountManager.user?.userBase?.contribution ?: 0f) < 1) {
            ToastUtil.showToastWithGravity(activity, "贡献点不足，无法兑换", Gravity.CENTER)
            return
        }
        val userApi = ApiClient.getRetrofit().create(UserApi::class.java)
        userApi.exchangeContribution()
            .subscribe(ExchangeCallback(activity, emitter))
    }

    internal class ExchangeCallback(
        private val activity: AppCompatActivity,
        private val emitter: ObservableEmitter<Boolean>
    ) : ResultConsumer<CommonResult<*>> {
        override fun accept(t: CommonResult<*>) = onExchangeResult(t)

        /**
         * On success the cached account is changed before refreshUser reloads it, so the UI sees
         * new numbers at once. For example, contribution 3.0 becomes 2.0 and score 10 becomes 15.
         * Score is left alone when it is null. An error reply emits nothing.
         */
        fun onExchangeResult(result: CommonResult<*>) {
            if (result.hasError) {
                ToastUtil.showToastWithGravity(activity, result.error.usermsg, Gravity.CENTER_HORIZONTAL)
            } else {
                //认为接口操作成功,减少贡献点，增加积分
                AccountManager.user?.userBase?.run {
                    contribution--
                }
                AccountManager.user?.userBase?.score?.let {
                    AccountManager.user?.userBase?.score = it + 5
                }
                AccountManager.refreshUser()
                ToastUtil.showTextToast(activity, "兑换成功")
                emitter.onNext(true)
            }
        }
    }

    /**
     * The picture grid of a posting page: item_edit_pic cells three a row, the last one the add
     * placeholder. Add asks for the permissions and opens the gallery for what is left of
     * maxImageCount (its answer comes to the activity's onActivityResult under
     * openSelectRequestCode), close drops a picture, and a picture opens the photo list.
     */
    @SuppressLint("CheckResult")
    fun setupPictureGrid(
        activity: AppCompatActivity,
        grid: RecyclerView,
        adapter: CommonRecyclerViewAdapter<MediaData>,
        maxImageCount: Int,
        openSelectRequestCode: Int
    ) {
        // Three cells per row, with one item_edit_pic layout for every MediaData, including the
        // trailing add placeholder.
        grid.layoutManager = GridLayoutManager(activity, 3)
        grid.adapter = adapter
        val delegate = CommonMultiTypeDelegate<MediaData>()
        delegate.registerType(MediaData::class.java, R.layout.item_edit_pic)
        adapter.setMultiTypeDelegate(delegate)

        // Child views must be registered so that taps on the add and close buttons reach the child
        // click listener rather than the item click listener.
        adapter.addChildClickViewIds(R.id.add)
        adapter.addChildClickViewIds(R.id.close)

        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.close -> {
                    adapter.remove(position)
                }
                R.id.add -> {
                    // When StoragePermissionHelper.checkAllFilesAccess returns false, the tap ends
                    // here and no runtime permission request is made.
                    if (!StoragePermissionHelper.checkAllFilesAccess(activity)) {
                        return@setOnItemChildClickListener
                    }
                    RxPermissions(activity).request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).subscribe { granted ->
                        if (!granted) {
                            ToastUtil.showTextToast(activity, "请求权限失败")
                            return@subscribe
                        }
                        // data.size counts the placeholder. With maxImageCount 9, ten entries
                        // (nine pictures) are refused. Nine entries pass, and the picker allows 9
                        // + 1 - 9 = 1 more.
                        if (adapter.data.size > maxImageCount) {
                            ToastUtil.showTextToast(activity, "最多添加${maxImageCount}张图片!")
                            return@subscribe
                        }
                        PictureSelector.create(activity)
                            .openGallery(PictureMimeType.ofImage())
                            .theme(R.style.PictureSelectorStyle)
                            .imageEngine(GlideImageEngine.getInstance())
                            .selectionMode(PictureConfig.MULTIPLE)
                            .maxSelectNum(maxImageCount + 1 - adapter.data.size)
                            .isCompress(true)
                            .rotateEnabled(false)
                            .forResult(openSelectRequestCode)
                    }

                }
            }
        }

        // The placeholder must stay last, so code that adds picked pictures has to insert them
        // before it. With only the placeholder present, or when the placeholder itself is tapped,
        // nothing opens. Otherwise the photo list gets the pictures without the placeholder, and
        // position indexes them directly.
        adapter.setOnItemClickListener { _, view, position ->
            if (adapter.data.size <= 1) {
                return@setOnItemClickListener
            }
            if (position != adapter.data.size - 1) {
                MediaRouter.openPhotoList(
                    view.context,
                    adapter.data.subList(0, adapter.data.size - 1),
                    position
                )
            }
        }

        //添加默认的图片
        adapter.addData(MediaData())
    }

}

/**
 * Both attributes are optional. The layout manager and adapter are created only when missing, so
 * the viewWidth seen on the first binding stays in the adapter and later values are ignored. A
 * null list leaves the current items in place. The cast throws if the view already holds a
 * different adapter type.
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

                    helper.getBinding()?.apply {
                        // viewWidth 0, the default when the attribute is absent, keeps the item
                        // layout's own width. Otherwise three cells share the space left after two
                        // spaceX gaps, both paddings and default_gap_30. For example, 1080 - 20 -
                        // 0 - 0 - 30 = 1030 gives 343 px each, if spaceX is 10 and the gap
                        // resolves to 30.
                        if (viewWidth != 0f) {
                            // 一行显示三张图片
                            val itemWidth = viewWidth - recyclerView.spaceX * 2 -
                                    recyclerView.paddingLeft -
                                    recyclerView.paddingRight -
                                    recyclerView.context.resources.getDimension(com.calvilix.lib.R.dimen.default_gap_30)

                            // layoutParams can be null for an item that is not attached yet; its
                            // width is then left unchanged.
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
 * Only view.context is read from the click arguments. The photo list receives the whole data list
 * and the tapped index.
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
 * Unlike setImageList, the layout manager is replaced on every binding. It is given two
 * default_gap_6 sizes and one default_gap_12 size, each truncated to whole pixels. The adapter is
 * created once, a null list keeps the current items, and the cast has the same adapter-type
 * precondition.
 */
@BindingAdapter(value = ["momentImageList"], requireAll = false)
fun CommonRecyclerView.setMomentImageList(list: List<MediaData>? = null) {
    val recyclerView = this
    layoutManager = ImgLayoutManager(
        recyclerView.resources.getDimension(com.calvilix.lib.R.dimen.default_gap_6).toInt(),
        resources.getDimension(com.calvilix.lib.R.dimen.default_gap_6).toInt(),
        resources.getDimension(com.calvilix.lib.R.dimen.default_gap_12).toInt()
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

/**
 * Same as onImageItemClick: it opens the full list at the tapped position.
 */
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
 * color is a packed ARGB int. Each binding builds a new rectangle drawable with default_gap_100
 * corners and replaces the whole background, dropping any padding or states the old background
 * had.
 */
@BindingAdapter(value = ["roundBg"])
fun TextView.setRoundBg(color: Int) {
    val light = GradientDrawable()
    light.cornerRadius =
        context.resources.getDimension(com.calvilix.lib.R.dimen.default_gap_100)
    light.shape = GradientDrawable.RECTANGLE
    light.setColor(color)
    background = light
}

/**
 * A null or blank path does nothing. GlobalScope.launch with no dispatcher runs on
 * Dispatchers.Default, which keeps the slow decode off the main thread. Paths starting with "http"
 * (https too) use the remote overload with no headers; other paths are read as local files. Time 0
 * with OPTION_CLOSEST_SYNC takes the sync frame nearest the start. Any exception leaves the image
 * as it was, and the finally block still releases the retriever. post hands the bitmap to the
 * view's UI thread. A null frame clears the image.
 */
@BindingAdapter(value = ["videoFirstImage"], requireAll = false)
fun ImageView.loadVideoFirstImage(mediaData: MediaData?) {
    if (mediaData?.path.isNullOrBlank().not()) {
        GlobalScope.launch {
            val mMediaMetadataRetriever = MediaMetadataRetriever()
            val bitmap = try {
                if (mediaData.path?.startsWith("http") == true) {
                    mMediaMetadataRetriever.setDataSource(mediaData.path, HashMap<String, String>())
                } else {
                    mMediaMetadataRetriever.setDataSource(mediaData.path)
                }
                mMediaMetadataRetriever.getFrameAtTime(
                    0,
                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                )
            } catch (e: Exception) {
                return@launch
            } finally {
                mMediaMetadataRetriever.release()
            }
            post {
                setImageBitmap(bitmap)
            }
        }
    }
}
