/*
 * Configures the Umeng SDK, WeChat and QQ sharing, and push registration for the app. preInit
 * passes only the app key and channel read from the manifest. initUmeng does the full setup. In
 * the main process it registers push and the phone-maker channels on a new thread, while other
 * processes only register push on the calling thread. A successful registration stores the device
 * token in SysInfo.pushToken, and incoming notifications pass through a handler that can hide
 * them.
 */
package com.calvilix

import android.content.Context
import android.util.Log
import com.calvilix.common.modules.SysInfo
import com.calvilix.lib.utils.AppStartup
import com.tencent.tauth.Tencent
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import com.umeng.message.UmengMessageHandler
import com.umeng.message.entity.UMessage
import com.umeng.socialize.PlatformConfig
import org.android.agoo.honor.HonorRegister
import org.android.agoo.huawei.HuaWeiRegister
import org.android.agoo.oppo.OppoRegister
import org.android.agoo.vivo.VivoRegister
import org.android.agoo.xiaomi.MiPushRegistar

/**
 * 初始化推送
 */
object UmengPushInitializer {
    /**
     * This is passed as the last argument of UMConfigure.init in initUmeng.
     */
    val umengAppSecret = "YOUR_UMENG_MESSAGE_SECRET"

    fun initUmeng(context: Context) {
        //初始化组件化基础库, 所有友盟业务SDK都必须调用此初始化接口。
        UMConfigure.init(
            context,
            UMUtils.getAppkeyByXML(context),
            UMUtils.getChannelByXML(context),
            UMConfigure.DEVICE_TYPE_PHONE,
            umengAppSecret
        )

        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setWXFileProvider("com.calvilix.fileprovider");//文件适配

        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("com.calvilix.fileprovider");//文件适配
        Tencent.setIsPermissionGranted(true);

        // Umeng logging is turned on only when UMUtils.isDebug reports a debug build.
        if (UMUtils.isDebug(context)) {
            UMConfigure.setLogEnabled(true)
        }

        // A plain Thread runs the registrations so the main process does not wait on them; the
        // vendor channels are registered only on this path.
        if (UMUtils.isMainProgress(context)) {
            object : Thread() {
                override fun run() {
                    initInBackground(context)
                }
            }.start()
        } else {
            registerPush(context)
        }

    }

    fun preInit(context: Context) {
        UMConfigure.preInit(
            context,
            UMUtils.getAppkeyByXML(context),
            UMUtils.getChannelByXML(context)
        )
    }

    private fun initInBackground(context: Context) {
        registerPush(context)
        registerVendorChannels(context)
    }

    /**
     * Both calls use the PushAgent instance for this context, and the handler is set before
     * register is called.
     */
    private fun registerPush(context: Context) {
        //注册推送服务
        PushAgent.getInstance(context).messageHandler = NotificationMessageHandler()
        PushAgent.getInstance(context).register(RegisterCallback())
    }

    private fun registerVendorChannels(context: Context) {
        MiPushRegistar.register(context, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY")
        HuaWeiRegister.register(context)
        OppoRegister.register(
            context,
            "YOUR_OPPO_APP_KEY",
            "YOUR_OPPO_APP_SECRET"
        )
        VivoRegister.register(context)
        HonorRegister.register(context)


    }

    /**
     * On success the token overwrites SysInfo.pushToken. On failure it is only logged, so
     * pushToken keeps its earlier value.
     */
    class RegisterCallback : IUmengRegisterCallback {
        override fun onSuccess(deviceToken: String) {
            Log.i("initUmeng", "注册成功：deviceToken：-------->  $deviceToken")
            SysInfo.pushToken = deviceToken
        }

        override fun onFailure(s: String, s1: String) {
            Log.i("initUmeng", "--->>> onFailure, s is $s, s1 is $s1")
        }


    }

    /**
     * When AppStartup.shouldHideNotification() returns true, super is skipped, so the default
     * notification handling never runs for that message.
     */
    class NotificationMessageHandler : UmengMessageHandler() {
        override fun dealWithNotificationMessage(context: Context, uMessage: UMessage) {
            if (!AppStartup.shouldHideNotification()) {
                super.dealWithNotificationMessage(context, uMessage)
            }
        }


    }

}
