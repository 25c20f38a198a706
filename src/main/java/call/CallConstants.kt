/*
 * Declares the top-level string constant callTag, set to XBX-Call.
 */
package call

const val callTag = "XBX-Call"
