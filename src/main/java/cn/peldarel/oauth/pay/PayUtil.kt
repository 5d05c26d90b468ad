/*
 * Runs Alipay authorization and payment calls off the main thread and turns their status codes
 * into a PayStatus delivered on the main thread. Each method wraps the blocking SDK call in
 * Observable.create, so nothing runs until someone subscribes. subscribeOn(io) moves the call to a
 * background thread, and observeOn(mainThread) brings the mapped status back, which also lets
 * aliAuth show toasts.
 */
package cn.peldarel.oauth.pay

import android.app.Activity
import android.text.TextUtils
import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.PayTask
import com.calvilix.lib.pay.AuthResult
import com.calvilix.lib.pay.PayResult
import com.calvilix.lib.utils.ToastUtil
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object PayUtil {

    fun aliAuth(activity: Activity, authInfo: String): Observable<PayStatus> {
        return Observable.create(ObservableOnSubscribe<AuthResult> { emitter ->
            val alipay = AuthTask(activity)
            // authV2 blocks until the user finishes, which is why this emitter runs on the io
            // scheduler.
            val result = alipay.authV2(authInfo, true)
            emitter.onNext(AuthResult(result, true))
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { authResult ->
                    val resultInfo = authResult.resultCode

                    // Any other pair gives FAIL, for example status 6001, or 9000 with a code
                    // other than 200; unlike aliPay, there is no CANCEL branch.
                    val resultStatus = authResult.resultStatus
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(resultInfo, "200")) {
                        // Toasts can be shown inside map because it runs after observeOn, on the
                        // main thread.
                        ToastUtil.showToast(activity, "授权成功")
                        PayStatus.SUCCESS
                    } else {
                        ToastUtil.showToast(activity, "授权失败")
                        PayStatus.FAIL
                    }
                }
    }


    fun aliPay(activity: Activity, orderInfo: String): Observable<PayStatus> {
        return Observable.create(ObservableOnSubscribe<String> { emitter ->
            val alipay = PayTask(activity)
            // run returns its last expression, so the emitted string is resultStatus, which the
            // map below matches against 9000 and 6001.
            val result = PayResult(alipay.payV2(orderInfo, true)).run {
                this.result
                this.resultStatus
            }
            emitter.onNext(result)
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { payResult ->
                    when (payResult) {
                        "9000" -> PayStatus.SUCCESS
                        "6001" -> PayStatus.CANCEL
                        else -> PayStatus.FAIL
                    }
                }
    }

    /**
     * aliAuth yields only SUCCESS or FAIL, and aliPay adds CANCEL; neither returns the last three
     * values.
     */
    enum class PayStatus {
        SUCCESS,//成功
        CANCEL,//取消
        FAIL,//失败
        UNKNOWN,//未知
        ERROR,//错误
        UNINSTALLED
    }
}
