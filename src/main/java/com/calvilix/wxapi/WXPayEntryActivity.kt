/*
 * Passes each intent to IWXAPI.handleIntent, both on creation and when the running activity is
 * reused; handleIntent calls onResp back. Only pay-type responses reach PayUtil.wxResultEmitter,
 * and the activity finishes after any response.
 */
package com.calvilix.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.calvilix.lib.pay.PayUtil
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Where WeChat returns after a payment (it looks for <package>.wxapi.WXPayEntryActivity): hands
 * the answer to PayUtil's waiting payment and closes.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app id comes from the WeChat entry in PlatformConfig, and it is null if that
        // platform was not configured.
        api = WXAPIFactory.createWXAPI(this, PlatformConfig.configs[SHARE_MEDIA.WEIXIN]?.appid)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the intent being handled.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // With no emitter set, the response is dropped.
            PayUtil.wxResultEmitter?.onNext(resp)
        }
        finish()
    }
}
