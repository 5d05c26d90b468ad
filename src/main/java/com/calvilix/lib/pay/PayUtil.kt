/*
 * Wraps Alipay authorization, Alipay payment and WeChat payment as RxJava Observables of
 * PayStatus. The Alipay calls run on an io thread and are mapped on the main thread, where their
 * raw string codes become a status. WeChat payment shares one lazily created IWXAPI with
 * isWxAppInstalled. emitWxPay only sends the request and stores its emitter in wxResultEmitter, so
 * that Observable yields a value only once something calls onNext through that field.
 */
package com.calvilix.lib.pay

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.PayTask
import com.calvilix.lib.utils.ToastUtil
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

// <editor-fold desc="支付工具，封装微信支付和支付宝支付，返回值为Observable，通过map返回payStatus">
object PayUtil {
    /**
     * Created lazily by isWxAppInstalled or payWx with the WeChat appid from PlatformConfig, then
     * reused.
     */
    private var wxApi: IWXAPI? = null
    /**
     * Each new payWx subscription overwrites this, so only the latest one can receive a response.
     */
    var wxResultEmitter: ObservableEmitter<BaseResp>? = null
    /**
     * Emits one AuthResult per subscription, built from authV2's raw result, on the io thread
     * chosen in authAlipay.
     */
    private fun emitAuth(
        activity: Activity,
        authInfo: String,
        it: ObservableEmitter<AuthResult>
    ) {
        val authTask =
            AuthTask(activity).authV2(authInfo, true)
        it.onNext(
            AuthResult(
                authTask,
                true
            )
        )
    }

    private fun emitPay(
        activity: Activity,
        authInfo: String,
        it: ObservableEmitter<String>
    ) {
        val payResult =
            PayResult(PayTask(activity).payV2(authInfo, true))
        // parseResult is called before resultStatus is read, and that status string is what
        // ResultCodeMapper matches.
        payResult.parseResult()
        it.onNext(payResult.resultStatus)
    }

    private fun emitWxPay(
        req: PayReq,
        it: ObservableEmitter<BaseResp>
    ) {
        // The emitter is stored before the request is sent, so a response to this request finds it
        // in place.
        wxResultEmitter = it
        wxApi?.sendReq(req)
    }

    /**
     * The mapper runs on the main thread because it shows a toast. For example, status 9000 with
     * code 200 gives SUCCESS.
     */
    fun authAlipay(activity: Activity, authInfo: String): Observable<PayStatus> {
        return Observable.create<AuthResult> {
            emitAuth(activity, authInfo, it)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(AuthResultMapper(activity))
    }

    /**
     * Uses the same threading as authAlipay. A status of 6001 becomes CANCEL, and any code other
     * than 9000 or 6001 becomes FAIL.
     */
    fun payAlipay(activity: Activity, authInfo: String): Observable<PayStatus> {
        return Observable.create<String> {
            emitPay(activity, authInfo, it)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(ResultCodeMapper)
    }

    /**
     * Uses the cached wxApi when there is one, otherwise creates and caches it, and returns false
     * if it is still null.
     */
    fun isWxAppInstalled(context: Context): Boolean {
        return wxApi?.isWXAppInstalled ?: {
            wxApi = WXAPIFactory.createWXAPI(
                context, PlatformConfig.configs[SHARE_MEDIA.WEIXIN]?.appid
            )
            wxApi?.isWXAppInstalled ?: false
        }.invoke()
    }

    /**
     * Returns null when req is null or WeChat is reported as not installed. No scheduler is set,
     * so sendReq runs on the subscribing thread.
     */
    fun payWx(context: Context, req: PayReq?): Observable<PayStatus>? {
        return req?.run {
            if (wxApi == null) {
                wxApi = WXAPIFactory.createWXAPI(
                    context, PlatformConfig.configs[SHARE_MEDIA.WEIXIN]?.appid
                )
            }
            if (wxApi?.isWXAppInstalled == false) {
                ToastUtil.showTextToast(context, "微信未安装")
                // This is a non-local return from payWx, which works because run is inline.
                return null
            } else {
                // Each subscription sends req again and replaces wxResultEmitter.
                Observable.create<BaseResp> {
                    emitWxPay(this@run, it)
                }.map(
                    WxResponseMapper
                )
            }
        }
    }

    enum class PayStatus {
        SUCCESS,
        CANCEL,
        FAIL,
        UNKNOWN,
        ERROR,
        UNINSTALLED
    }

    /**
     * Any errCode other than ERR_USER_CANCEL or ERR_OK maps to FAIL.
     */
    private object WxResponseMapper : Function<BaseResp, PayStatus> {
        override fun apply(result: BaseResp): PayStatus {
            return when (result.errCode) {
                BaseResp.ErrCode.ERR_USER_CANCEL -> PayStatus.CANCEL
                BaseResp.ErrCode.ERR_OK -> PayStatus.SUCCESS
                else -> PayStatus.FAIL
            }

        }
    }

    private object ResultCodeMapper : Function<String, PayStatus> {
        override fun apply(code: String): PayStatus {
            return when (code) {
                "9000" -> PayStatus.SUCCESS
                "6001" -> PayStatus.CANCEL
                else -> PayStatus.FAIL
            }
        }
    }

    /**
     * Both resultStatus 9000 and resultCode 200 are needed. TextUtils.equals treats a null on one
     * side as unequal, so a missing field gives FAIL.
     */
    private class AuthResultMapper(private val activity: Activity) :
        Function<AuthResult, PayStatus> {
        override fun apply(result: AuthResult): PayStatus {
            val resultStatus = TextUtils.equals(result.resultStatus, "9000")
            val resultCodeSuccess = TextUtils.equals(result.resultCode, "200")
            return if (resultStatus && resultCodeSuccess) {
                ToastUtil.showTextToast(activity, "授权成功")
                PayStatus.SUCCESS
            } else {
                ToastUtil.showTextToast(activity, "授权失败")
                PayStatus.FAIL
            }
        }
    }

    const val TYPE_AUTH = 0
    const val TYPE_PAY = 1
}
// </editor-fold>
