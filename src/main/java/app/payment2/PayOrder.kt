/*
 * Pairs a package id with its trade number, which may be null.
 */
package app.payment2

class PayOrder(val packageId: String, val outTradeNo: String?)
