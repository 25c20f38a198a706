/*
 * Gson-mapped order record that turns its nullable fields into display text, with missing values
 * shown as "/", a bare currency suffix or zero. buildSummary and buildPayInfo build
 * newline-separated blocks with one value per line. They do this by calling withNewline and the
 * single-value helpers formatEndTime, formatCreateDate, getDiscountFee and getPlatformTypeText.
 * Amounts are formatted by NumberFormatUtils.formatRmbYuan and dates by DateUtils. isCommented
 * merges the commented and dataType fields into one flag.
 */
package app.order

import android.text.TextUtils
import app.R
import app.common.DateUtils
import app.common.TimeFormatter
import app.ui.ext.AppContext
import app.ui.ext.NumberFormatUtils
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so each formatter below picks its own fallback for an absent JSON
 * field.
 */
data class OrderDetail(
    @SerializedName("accountId")
    val accountId: String?,
    @SerializedName("commented")
    val commented: Int?,
    @SerializedName("dataType")
    val dataType: Int?,
    @SerializedName("courseWorth")
    val courseWorth: Long?,
    @SerializedName("createAt")
    val createAt: Long?,
    @SerializedName("endAvailableTime")
    val endAvailableTime: Long?,
    @SerializedName("endTime")
    val endTime: Long?,
    @SerializedName("goodsId")
    val goodsId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("orderId")
    val orderId: String?,
    @SerializedName("outTradeNo")
    var outTradeNo: String?,
    @SerializedName("packagePrice")
    val packagePrice: Long?,
    @SerializedName("payDate")
    val payDate: Int?,
    @SerializedName("payStatus")
    val payStatus: Int?,
    @SerializedName("payTime")
    val payTime: Long?,
    @SerializedName("payUserAvatar")
    val payUserAvatar: String?,
    @SerializedName("payUserId")
    val payUserId: String?,
    @SerializedName("payUserMobile")
    val payUserMobile: Long?,
    @SerializedName("payUserName")
    val payUserName: String?,
    @SerializedName("platformType")
    val platformType: Int?,
    @SerializedName("realTotalFee")
    val realTotalFee: Long?,
    @SerializedName("remainingSeconds")
    val remainingSeconds: Int?,
    @SerializedName("remark")
    val remark: String?,
    @SerializedName("sendStatus")
    val sendStatus: Int?,
    @SerializedName("serviceCycle")
    val serviceCycle: Int?,
    @SerializedName("shouldTotalFee")
    val shouldTotalFee: Long?,
    @SerializedName("teacherId")
    val teacherId: String?,
    @SerializedName("teacherName")
    val teacherName: String?,
    @SerializedName("toNormalUserId")
    val toNormalUserId: String?,
    @SerializedName("unbanStatus")
    val unbanStatus: Int?,
    @SerializedName("updateAt")
    val updateAt: String?,
    @SerializedName("updateBy")
    val updateBy: String?
) {
    // Kotlin renders a null argument as the text null, so a missing value prints as null followed
    // by the newline.
    private fun withNewline(str: String?): String = "${str}\n"

    // Produces the service cycle with the 月 suffix or "/", the teacher name or "/", and the fee,
    // then the end date without a trailing newline.
    fun buildSummary(): String {
        val sb = StringBuilder()
        sb.append(withNewline(serviceCycle?.let { "${it}月" } ?: "/"))
        sb.append(withNewline(if (TextUtils.isEmpty(teacherName)) "/" else "$teacherName"))
        // Shows the larger of courseWorth and shouldTotalFee, where a missing shouldTotalFee
        // counts as 0: courseWorth 500 with shouldTotalFee 800 shows 800, and courseWorth 900
        // shows 900.
        courseWorth?.let { worth ->
            if (worth < (shouldTotalFee ?: 0L)) {
                sb.append(withNewline("${NumberFormatUtils.formatRmbYuan(shouldTotalFee ?: 0L)}元"))
            } else {
                sb.append(withNewline("${NumberFormatUtils.formatRmbYuan(worth)}元"))
            }
        } ?: sb.append("元")
        sb.append(formatEndTime())
        return sb.toString()
    }

    // A null createAt is formatted as 0L instead of being replaced by "/".
    fun formatCreateDate(): String = DateUtils.formatDate7(createAt ?: 0L)

    // Difference between the due and the paid fee, zero when either is missing or it would be negative.
    fun getDiscountFee(): Long {
        // For example, due 1000 and paid 800 give 200, while due 800 and paid 1000 give -200,
        // which is clamped to 0 below.
        val sub = if (shouldTotalFee != null && realTotalFee != null) shouldTotalFee - realTotalFee else 0L
        return if (sub < 0L) {
            0L
        } else {
            sub
        }
    }


    // Null, zero or negative end times all yield "/", so only positive timestamps reach DateUtils.
    fun formatEndTime(): String {
        endTime?.takeIf { it > 0 }?.run {
            return DateUtils.formatDate7(this)
        }
        return "/"
    }

    // A null payTime is formatted as 0 instead of being shown as "/".
    fun formatPayTime(): String = TimeFormatter.formatClock(payTime ?: 0)

    // With both fees present there are due, discount and paid lines. Without realTotalFee the last
    // two become bare suffixes, and without shouldTotalFee a single suffix line replaces all
    // three. Platform text and the creation date close the block.
    fun buildPayInfo(): String {
        val sb = StringBuilder()
        sb.append(withNewline(payUserName))
        // payUserMobile is a Long, so a null value prints as the text null.
        sb.append(withNewline("$payUserMobile"))
        shouldTotalFee?.let {
            sb.append(withNewline("${NumberFormatUtils.formatRmbYuan(it)}元"))
            realTotalFee?.run {
                // getDiscountFee is never below zero, so "/" appears only when paid equals or
                // exceeds due.
                sb.append(withNewline(if (getDiscountFee() <= 0L) "/" else "${NumberFormatUtils.formatRmbYuan(getDiscountFee())}元"))
                sb.append(withNewline("${NumberFormatUtils.formatRmbYuan(this)}元"))
            } ?: let {
                sb.append(withNewline("元"))
                sb.append(withNewline("元"))
            }
        } ?: sb.append(withNewline("元"))
        sb.append(withNewline(getPlatformTypeText()))
        sb.append("${formatCreateDate()}")
        return sb.toString()
    }

    // A null platformType falls through to the other-platform string.
    fun getPlatformTypeText(): String = when {
        platformType == 1 -> AppContext.getString(R.string.platform_type_one)
        platformType == 0 -> AppContext.getString(R.string.platform_type_zero)
        else -> AppContext.getString(R.string.platform_type_other)
    }

    // Null fields are skipped, so this is true when commented is 1 or dataType is 1 or 2, and
    // false when both are null.
    fun isCommented(): Boolean {
        commented?.run {
            if (this == FLAG_ONE) return true
        }
        dataType?.run {
            if (this == TYPE_ONE) return true
        }
        dataType?.run {
            if (this == FLAG_TWO) return true
        }
        return false
    }


    companion object {
        const val STATUS_NONE = 0
        const val STATUS_ONE = 1
        const val STATUS_INVALID = -2
        const val TYPE_ZERO = 0
        const val TYPE_ONE = 1
        const val FLAG_NONE = 0
        const val FLAG_ONE = 1
        const val FLAG_TWO = 2
        const val PERCENT_BASE = 100
    }
}
