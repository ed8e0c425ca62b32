/*
 * Exposes YSDKWXEntryActivity under the package path where the WeChat SDK delivers its callbacks.
 */
package com.tencent.tmgp.online.ygbkm.wxapi;

import com.tencent.ysdk.module.user.impl.wx.YSDKWXEntryActivity;

public class WXEntryActivity extends YSDKWXEntryActivity {

}
