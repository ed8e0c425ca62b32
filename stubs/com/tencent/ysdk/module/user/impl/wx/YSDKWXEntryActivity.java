// Stand-in for YSDK's WeChat entry (YSDK, a sign-in service, is not served):
// it takes WeChat's callback intent and closes; it signs nobody in.
package com.tencent.ysdk.module.user.impl.wx;

import android.app.Activity;
import android.os.Bundle;

public class YSDKWXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
