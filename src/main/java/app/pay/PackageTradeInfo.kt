/*
 * Pairs a package id with a trade number, and either one may be null.
 */
package app.pay

class PackageTradeInfo(val packageId: String?, val outTradeNo: String?)
