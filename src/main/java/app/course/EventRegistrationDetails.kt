/*
 * Models an event and its registrations as read from JSON through Gson field names, with nested
 * types that turn each registrant's record into display text. Each registrant's amount comes from
 * a locally set paid amount and falls back to the amount in the JSON. The detail rows combine
 * fixed labelled fields with free-form extra pairs taken from extendData. The key and value
 * builders read the same maps in the same order, so their lines match up one to one.
 */
package app.course

import app.common.DateUtils
import app.ui.ext.AppContext
import app.ui.ext.NumberFormatUtils
import com.google.gson.annotations.SerializedName
import com.fentetia.xbx.R

/**
 * Every property is nullable, so any key may be absent from the payload and callers must handle
 * null for each one.
 */
data class EventRegistrationDetails(
    @SerializedName("content")
    val content: String?,
    @SerializedName("createAt")
    val createAt: Long?,
    @SerializedName("endTime")
    val endTime: Long?,
    @SerializedName("headerImageUrl")
    val headerImageUrl: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("recommendCommission")
    val recommendCommission: Int?,
    @SerializedName("signUpCount")
    val signUpCount: Int?,
    @SerializedName("signUpList")
    val signUpList: List<SignUp?>?,
    @SerializedName("signUpMobile")
    val signUpMobile: String?,
    @SerializedName("signUpType")
    val signUpType: Int?,
    @SerializedName("signUpUsername")
    val signUpUsername: String?,
    @SerializedName("startTime")
    val startTime: Long?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("type")
    val type: Int?,
    @SerializedName("unifiedPrice")
    val unifiedPrice: Long?,
    @SerializedName("updateAt")
    val updateAt: Long?,
    @SerializedName("visitCount")
    val visitCount: Int?
)
{
    /**
     * One registrant's entry within signUpList; payType and actualAmount are kept outside the
     * constructor, so they are not compared by the data class equals.
     */
    data class SignUp(
        @SerializedName("activityId")
        val activityId: String?,
        @SerializedName("createAt")
        val createAt: Long?,
        @SerializedName("createBy")
        val createBy: String?,
        @SerializedName("extendData")
        val extendData: List<Map<String, String>>? = null,
        @SerializedName("followUpStatus")
        val followUpStatus: Int?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("mobile")
        val mobile: String?,
        @SerializedName("outTradeNo")
        val outTradeNo: String?,
        @SerializedName("payStatus")
        val payStatus: Int?,
        @SerializedName("payTime")
        val payTime: Any?,
        @SerializedName("paymentAmount")
        val paymentAmount: Long?,
        @SerializedName("recommendPersonId")
        val recommendPersonId: String?,
        @SerializedName("remark")
        val remark: String?,
        @SerializedName("signUpTime")
        val signUpTime: Long?,
        @SerializedName("updateAt")
        val updateAt: Long?,
        @SerializedName("updateBy")
        val updateBy: String?,
        @SerializedName("userId")
        val userId: String?,
        @SerializedName("username")
        val username: String?,
    ) {
        // Set locally, not part of the JSON payload
        var payType: Int? = null
        /**
         * getPaidAmount prefers this value over paymentAmount only when it is positive.
         */
        var actualAmount: Long? = null

        /**
         * Builds one key per line with a leading newline, then trims the trailing newline; for
         * [{a:1},{b:2}] this gives "\na\nb".
         */
        fun buildExtendKeys(): StringBuilder {
            val sb = StringBuilder()
            extendData?.also {
                sb.append("\n")
                for (i in extendData.indices) {
                    for (entry in extendData[i].entries) {
                        val key = entry.key
                        val value = entry.value
                        sb.append("$key\n")
                    }
                }
            }
            // An empty extendData list leaves only the leading "\n", which this removes to give
            // "". A null list skips the whole block, so the result is also "".
            if (sb.isNotEmpty()) sb.deleteCharAt(sb.length - 1)
            return sb
        }

        /**
         * Walks the maps in the same order as buildExtendKeys, so line n here is the value for
         * line n there; [{a:1},{b:2}] gives "\n1\nb" becomes "\n1\n2".
         */
        fun buildExtendValues(): StringBuilder {
            val sb = StringBuilder()
            extendData?.also {
                sb.append("\n")
                for (i in extendData.indices) {
                    for (entry in extendData[i].entries) {
                        val key = entry.key
                        val value = entry.value
                        sb.append("$value\n")
                    }
                }
            }
            if (sb.isNotEmpty()) sb.deleteCharAt(sb.length - 1)
            return sb
        }

        /**
         * A missing or non-positive actualAmount falls back to paymentAmount, then to 0;
         * actualAmount 0 with paymentAmount 1500 returns 1500.
         */
        fun getPaidAmount(): Long {
            var paidAmount = actualAmount ?: 0L
            if (paidAmount <= 0) {
                paidAmount = paymentAmount ?: 0L
            }
            return paidAmount
        }

        /**
         * Rows come in a fixed order: name, mobile, sign-up time, the optional amount row, then
         * one row per extendData entry.
         */
        fun buildDetailItems(): List<DetailItem> {
            val list = mutableListOf<DetailItem>()
            list.add(
                DetailItem(
                    AppContext.getString(R.string.extend_username),
                    username
                )
            )
            list.add(
                DetailItem(
                    AppContext.getString(R.string.extend_mobile),
                    mobile
                )
            )
            // A null signUpTime is formatted as 0 rather than skipped, so this row is always
            // present.
            list.add(
                DetailItem(
                    AppContext.getString(R.string.extend_sign_up_time),
                    DateUtils.formatDateTime(signUpTime ?: 0L)
                )
            )
            // Only payType exactly 1 drops the amount row; a null or any other value keeps it.
            if (payType != null && payType == 1) {
                // no amount row when payType is 1
            } else {
                // The amount comes from getPaidAmount, so a locally set positive actualAmount wins
                // over the JSON value.
                list.add(
                    DetailItem(
                        AppContext.getString(R.string.extend_rmbYuan),
                        NumberFormatUtils.formatRmbYuan(getPaidAmount()) + "元"
                    )
                )
            }
            // Map entries are added in iteration order, and repeated keys across maps each get
            // their own row.
            extendData?.also {
                for (i in extendData.indices) {
                    for (entry in extendData[i].entries) {
                        val key = entry.key
                        val value = entry.value
                        list.add(DetailItem(key, value))
                    }
                }
            }
            return list
        }

    }

    /**
     * Plain label and value pair for display; either side may be null, for example a missing
     * username or mobile.
     */
    class DetailItem(val key: String?, val value: String?)
}
