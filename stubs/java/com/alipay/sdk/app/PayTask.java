// Stand-in for the Alipay SDK (com.alipay.sdk.app), a billing service, which is kept out of
// this build. payV2 answers that nothing was paid: resultStatus "4000" (payment failed) with an
// empty result. Only a test may set another answer, through setAnswerForTest; nothing in the
// app calls it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile Map<String, String> testAnswer;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Blocks like the real call (call it off the main thread); returns resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> answer = testAnswer;
        if (answer != null) return new HashMap<>(answer);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "Alipay is not available in this build: nothing was paid");
        return result;
    }

    /** For tests only: the answer payV2 gives from now on; null restores "not paid". */
    public static void setAnswerForTest(Map<String, String> answer) {
        testAnswer = answer == null ? null : new HashMap<>(answer);
    }
}
