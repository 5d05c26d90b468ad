/*
 * Holds a WeChat Pay order and copies its seven fields into a new OpenSDK PayReq through
 * getWxPayReq.
 */
package com.calvilix.common.bean

import androidx.annotation.Keep
import com.tencent.mm.opensdk.modelpay.PayReq

@Keep
data class WeixinOrder(var appId: String,
                       val partnerId: String,
                       val prepayId: String,
                       val packageValue: String,
                       val nonceStr: String,
                       val timeStamp: String,
                       val sign: String
                      ) {


    /**
     * 获取微信支付的bean
     */
    fun getWxPayReq():PayReq{
        // A new PayReq is built on each call, so a later change to appId only affects requests
        // built after it.
        val payReq = PayReq()
        payReq.appId = appId
        payReq.partnerId = partnerId
        payReq.prepayId = prepayId
        payReq.packageValue = packageValue
        payReq.nonceStr = nonceStr
        payReq.timeStamp = timeStamp
        payReq.sign = sign
        return payReq
    }
}
