// Stand-in for the Alipay SDK's PayTask, a billing stand-in that answers UNPAID. No Alipay client or payment
// service exists here, so payV2 returns resultStatus "6001" (not paid: the payment was not completed) with an
// empty result; an empty order gives "4000" (payment failed). It never answers paid by default.
// TEST USE ONLY: setResultForTest(status) makes later payV2 calls of this process return that resultStatus
// (e.g. "9000" paid, "8000" processing) with no memo; setResultForTest(null) restores the unpaid answer.
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String resultForTest;

    public PayTask(Activity activity) { }

    /** Only for tests: see the note at the top of this file. */
    public static void setResultForTest(String resultStatus) { resultForTest = resultStatus; }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        String forTest = resultForTest;
        if (forTest != null) {
            result.put("resultStatus", forTest);
        } else if (orderInfo == null || orderInfo.isEmpty()) {
            result.put("resultStatus", "4000");
            result.put("memo", "order info is empty");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "payment not completed: no Alipay client on this device");
        }
        result.put("result", "");
        return result;
    }
}
