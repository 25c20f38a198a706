/*
 * Extension functions that turn a TeacherProfile's raw values into display strings, styled spans
 * and flags. Null lists and counts are treated as empty or zero.
 */
package app.course

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import app.common.TextFormatter
import app.ui.ext.AppContext
import app.ui.ext.NumberFormatUtils
import app.ui.ext.applyStyle
import app.ui.ext.bold
import com.fentetia.xbx.R

fun TeacherProfile.attention(): Boolean {
    return this.isAttention == 1
}

fun TeacherProfile.formatFansCount(): String {
    return TextFormatter.formatCount(this.fansCount ?: 0)
}

/**
 * Builds three styled runs: the currency sign at 13sp, the fee in bold at 18sp, and the unit at
 * 10sp. For example, "150/hour" gives the sign, then the formatted 150, then "/hour".
 */
fun TeacherProfile.formatPrice(): Spannable {
    // The fallback string must also contain "/", or the substring below throws.
    val price = unitPriceOfService ?: AppContext.getString(R.string.zero_fee)
    val indexOf = price.indexOf("/")
    var feePart = price.substring(0, indexOf)
    // If the fee text is not a whole number, toLong throws and the raw text is kept as it is.
    try {
        feePart = NumberFormatUtils.formatRmbYuan(feePart.toLong())
    } catch (e: Exception) {
    }
    // The unit starts at the slash itself, so "/hour" keeps its "/".
    val timeUnit = price.subSequence(indexOf, price.length)
    var priceBuilder = SpannableStringBuilder()
    priceBuilder.append(
        AppContext.getString(R.string.rmb)
            .applyStyle(NumberFormatUtils.spToPx(13), color = R.color.primary)
    )
    priceBuilder.append(
        feePart.applyStyle(NumberFormatUtils.spToPx(18), color = R.color.primary)
            .bold()
    )
    priceBuilder.append(timeUnit.applyStyle(NumberFormatUtils.spToPx(10), R.color.sub_title_text))

    return priceBuilder
}


fun TeacherProfile.formatSubjectShort(): String {
    var subjects = proficientSubjects ?: emptyList<String>()
    return if (subjects.isEmpty()) {
        ""
    } else {
        subjects[0]
    }

}

fun TeacherProfile.formatSubjects(): String {
    var subjects = proficientSubjects ?: emptyList()
    if (subjects.isEmpty()) {
        return ""
    } else {
        val builder = StringBuilder()
        val size = subjects.size
        subjects.forEachIndexed { index, subjectName ->
            builder.append(subjectName)
            // The separator goes only between items, so ["Math","English"] becomes "Math、English"
            // with no trailing mark.
            if (index != size - 1) {
                builder.append("、")
            }
        }
        return builder.toString()
    }

}


fun TeacherProfile.formatTags(): List<SubjectItem> {
    val tags = tags ?: emptyList()
    return tags.map {
        SubjectItem().apply {
            name = it
        }
    }
}

fun TeacherProfile.formatTitle(): String {
    // TextUtils.isEmpty treats null and "" alike, so toString is reached only for non-empty
    // values. For example, school "X" with a null grade gives "X".
    return when {
        TextUtils.isEmpty(currentSchoolName) && TextUtils.isEmpty(platformGradeName) -> ""
        TextUtils.isEmpty(currentSchoolName) -> platformGradeName.toString()
        TextUtils.isEmpty(platformGradeName) -> currentSchoolName.toString()
        else -> "$currentSchoolName | $platformGradeName"

    }
}


/**
 * This is true exactly when formatTitle returns a non-empty string.
 */
fun TeacherProfile.isVisibleFormatTitle(): Boolean {
    return !TextUtils.isEmpty(currentSchoolName) || !TextUtils.isEmpty(platformGradeName)
}
