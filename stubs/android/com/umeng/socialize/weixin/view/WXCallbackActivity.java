// Stand-in for Umeng Share's WXCallbackActivity, the base of the app's WXEntryActivity that WeChat opens with
// share and login results. No WeChat client exists here, so there is never a result: it just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
