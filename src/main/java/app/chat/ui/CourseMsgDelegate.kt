/*
 * Binds a course-package message card. bind casts the payload to CourseMessage and stores it with
 * the ChatMessage on the CourseMsgHolder, whose click handlers read them. It then sets the action
 * label and icon, the course name, the service cycle with its end time, and a three-part styled
 * price.
 */
package app.chat.ui

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemCourseMsgBinding
import app.im.ChatMessage
import app.message.CourseMessage
import app.message.formatEndTime
import app.res.R
import app.ui.ext.applyStyle
import app.ui.ext.bold
import app.ui.ext.formatRmbYuan
import app.ui.ext.getString as gets
import app.ui.ext.getDrawable as getsd
import app.ui.ext.getFormattedString as getsf
import app.ui.ext.sp2px

class CourseMsgDelegate(private val block: ((CourseMessage, ChatMessage) -> Unit)) :
    ChatItemDelegate<CourseMsgHolder> {
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        val binding = ItemCourseMsgBinding.inflate(inflater, parent, false)
        return CourseMsgHolder(binding, block)
    }

    override fun bind(holder: CourseMsgHolder, item: ChatMessage) {
        holder.msg = item.payload as CourseMessage
        holder.xbxMessage = item
        val data = holder.msg
        val binding = holder.binding
        // rawType chooses the action: "1" shows the buy label with the highlighted icon, while "2"
        // and "100" show the paid and closed labels with the plain icon. Any other value clears
        // the label but keeps the plain icon.
        val drawable: Drawable = when {
            data.rawType == "1" -> {
                binding.tvOperator.text = gets(R.string.course_action_buy)
                getsd(R.mipmap.ic_course_operator_highlight)
            }
            data.rawType == "2" -> {
                binding.tvOperator.text = gets(R.string.course_action_paid)
                getsd(R.mipmap.ic_course_operator)
            }
            data.rawType == "100" -> {
                binding.tvOperator.text = gets(R.string.course_action_closed)
                getsd(R.mipmap.ic_course_operator)
            }
            else -> {
                binding.tvOperator.text = ""
                getsd(R.mipmap.ic_course_operator)
            }
        }
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // intrinsic size first; without this the icon would have no size.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        binding.tvOperator.setCompoundDrawables(drawable, null, null, null)

        binding.tvName.text = data.name
        binding.tvTime.text = getsf(R.string.course_cycle_end_time, data.serviceCycle, data.formatEndTime())

        val firstStyle =
            applyStyle(gets(R.string.course_price_label), sp2px(10), R.color.text_secondary)
        val secondStyle =
            applyStyle(gets(R.string.currency_symbol), sp2px(13), R.color.price_highlight).bold()
        // A null package price is shown as 0. The label, currency symbol and amount use 10, 13 and
        // 21 sp, and the last two are bold in the highlight colour.
        val thirdStyle =
            applyStyle((data.packagePrice ?: 0L).formatRmbYuan(), sp2px(21), R.color.price_highlight).bold()
        val price = SpannableStringBuilder().apply {
            append(firstStyle).append(secondStyle).append(thirdStyle)
        }
        binding.tvPrice.text = price
    }
}
