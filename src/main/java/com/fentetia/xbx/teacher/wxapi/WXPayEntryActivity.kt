package com.fentetia.xbx.teacher.wxapi

/**
 * 微信支付回调Activity
 */
class WXPayEntryActivity : com.fentetia.xbx.wxapi.WXPayEntryActivity()
