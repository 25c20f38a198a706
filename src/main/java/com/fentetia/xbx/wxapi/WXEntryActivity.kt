/*
 * Gives WeChat callbacks a concrete activity by subclassing WXCallbackActivity unchanged.
 */
package com.fentetia.xbx.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity : WXCallbackActivity()
