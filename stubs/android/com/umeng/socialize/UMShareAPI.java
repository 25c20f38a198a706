// Stand-in for Umeng Share's UMShareAPI. No share flow ever hands off to another app here, so no activity
// result belongs to it and onActivityResult has nothing to finish.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) { return INSTANCE; }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
