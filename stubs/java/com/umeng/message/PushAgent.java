// Stand-in for Umeng push (com.umeng.message), which is not used here (its served form carries
// native libraries that cannot load under Robolectric). There is no push service: register()
// reports a failure through the callback, so no device token is ever stored, and no message
// ever arrives. deliverForTest lets a test hand a message to the app's handler.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;

public class PushAgent {
    private static PushAgent instance;

    private final Context context;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private int appStarts;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        return instance;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    /** Answers on the main thread: onFailure, since no push service is present. */
    public void register(final IUmengRegisterCallback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onFailure("-1", "push service not available (stand-in)"));
    }

    /** Counts app starts; nothing is sent. */
    public void onAppStart() {
        appStarts++;
    }

    /** Stand-in only, for tests: hands a notification message to the handler the app set. */
    public void deliverForTest(UMessage message) {
        if (messageHandler != null) messageHandler.dealWithNotificationMessage(context, message);
    }
}
