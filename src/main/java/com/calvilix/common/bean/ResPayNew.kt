package com.calvilix.common.bean

import androidx.annotation.Keep

/**
 * 订单
 */
@Keep
data class ResPayNew(
    var orderId: Long = 0L,
    var ali: String = "",//支付宝数据
    var weixinOrder: WeixinOrder,//微信数据
)
