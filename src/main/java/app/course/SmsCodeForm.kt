/*
 * Request body carrying an SMS code, which is empty until set.
 */
package app.course

import com.google.gson.annotations.SerializedName

class SmsCodeForm {

    @SerializedName("smsCode")
    var smsCode: String = ""
}
