// Stand-in for the Alipay SDK (com.alipay.sdk.app), a billing service, which is kept out of
// this build. authV2 answers not authorised: resultStatus "4000" (failed) with an empty result.
// Only a test may set another answer, through setAnswerForTest; nothing in the app calls it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private static volatile Map<String, String> testAnswer;

    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    /** Blocks like the real call (call it off the main thread); returns resultStatus, result, memo. */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> answer = testAnswer;
        if (answer != null) return new HashMap<>(answer);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "Alipay is not available in this build: not authorised");
        return result;
    }

    /** For tests only: the answer authV2 gives from now on; null restores "not authorised". */
    public static void setAnswerForTest(Map<String, String> answer) {
        testAnswer = answer == null ? null : new HashMap<>(answer);
    }
}
