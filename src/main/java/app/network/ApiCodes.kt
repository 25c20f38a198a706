/*
 * String API result codes, each named after its own value.
 */
package app.network

object ApiCodes {
    const val CODE_OK = "000000"
    const val CODE_100000 = "100000"
    const val CODE_100001 = "100001"
    const val CODE_200000 = "200000"
    const val CODE_MINUS_100 = "-100"
    const val CODE_401 = "401"
}
