/*
 * Wraps one chat row made of two data bindings, an outer frame and an inner content layout, and
 * pushes chat, message and previous-message data into them. Setting msg or prevMsg recomputes the
 * frame's time label, which appears only when this message is more than five minutes after the
 * previous one, formatted relative to the current date. Subclasses must assign mParentBinding
 * before any setter runs.
 */
package chat.message

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.calvilix.common.bean.im.ChatDo
import com.calvilix.common.bean.im.MsgDo
import com.calvilix.im.BR
import com.calvilix.im.databinding.ItemMsgAudioOppositeBinding
import com.calvilix.im.databinding.ItemMsgAudioOwnBinding
import java.util.Calendar

open class MessageItemBase(context: Context){

    /**
     * Lateinit: the subclasses assign it in their init blocks, and the chat, msg and prevMsg
     * setters throw if it is still unassigned.
     */
    open lateinit var mParentBinding: ViewDataBinding//框架binding

    open var childBinding: ViewDataBinding? = null//内容binding

    open var context: Context = context

    private fun refreshTimeLabel() {
        // Cleared first so a row reused for a message that needs no label does not keep the old
        // one.
        mParentBinding.setVariable(BR.showTimeStr, null)
        msg?.let {
            // With no previous message the gap is measured from 0, so a label is shown; e.g.
            // createTime 1,000,000 against a previous 600,000 gives 400,000 ms, above the 300,000
            // ms limit, so the label appears.
            if(it.createTime - (prevMsg?.createTime ?: 0L) > 5*60*1000L){
                val timeStr = formatTimestamp(it.createTime)
                mParentBinding.setVariable(BR.showTimeStr, timeStr)
            }
        }
        // Applies the label now rather than waiting for the next frame.
        mParentBinding.executePendingBindings()

    }

    private fun formatNumber(num: Int): String = num.toString()

    // 补零到两位
    private fun formatTwoDigits(num: Int): String = if (num < 10) "0$num" else "$num"

    /**
     * Maps Calendar.DAY_OF_WEEK, where 1 is Sunday, to a weekday label; any other value gives an
     * empty string.
     */
    private fun weekTransformat(dayOfWeek: Int): String = when (dayOfWeek) {
        1 -> "星期日"
        2 -> "星期一"
        3 -> "星期二"
        4 -> "星期三"
        5 -> "星期四"
        6 -> "星期五"
        7 -> "星期六"
        else -> ""
    }

    /**
     * Compares the timestamp's calendar fields with the current time's from coarsest to finest: an
     * earlier year adds year, month and day, an earlier month adds month and day, an earlier day
     * adds month and day if it falls in an earlier week, otherwise a weekday, and the same day
     * shows the time only.
     */
    fun formatTimestamp(timestamp: Long): String {
        val now = System.currentTimeMillis()
        val calendarDelay = Calendar.getInstance()
        calendarDelay.timeInMillis = timestamp

        val delayYear = calendarDelay.get(Calendar.YEAR)
        val delayMoon = calendarDelay.get(Calendar.MONTH) + 1
        val delayDay = calendarDelay.get(Calendar.DATE)
        val delayHour = calendarDelay.get(Calendar.HOUR_OF_DAY)
        val delayMinute = calendarDelay.get(Calendar.MINUTE)
        val delayWeek = calendarDelay.get(Calendar.WEEK_OF_YEAR)
        val delayDayOfWeek = calendarDelay.get(Calendar.DAY_OF_WEEK)

        // The same Calendar is reused for the current time, so every message field must be read
        // before this line.
        calendarDelay.timeInMillis = now
        val nowYear = calendarDelay.get(Calendar.YEAR)
        val nowMoon = calendarDelay.get(Calendar.MONTH) + 1
        val nowDay = calendarDelay.get(Calendar.DATE)
        val nowWeek = calendarDelay.get(Calendar.WEEK_OF_YEAR)

        // Hours are not padded but minutes are, so 9 h 5 min gives 9:05.
        val hour = formatNumber(delayHour)
        val minute = formatTwoDigits(delayMinute)

        val time: String
        when {
            // Future timestamps skip the year and month checks; only the day of month decides
            // whether a date is prefixed.
            timestamp > now -> {
                time = if(delayDay == nowDay){
                    "$hour:$minute"
                }else{
                    "${delayMoon}月${delayDay}日 $hour:$minute"
                }
            }
            delayYear < nowYear -> {//今年以前
                time =  "${delayYear}年${delayMoon}月${delayDay}日 $hour:$minute"
            }
            delayMoon < nowMoon -> {//本年内 一个月前
                time = "${delayMoon}月${delayDay}日 $hour:$minute"
            }
            delayDay < nowDay -> {//本月内，1周以外显示日期，一周内显示星期+时间
                time = if(delayWeek < nowWeek)   "${delayMoon}月${delayDay}日 $hour:$minute"
                else    "${weekTransformat(delayDayOfWeek)} $hour:$minute"
            }
            else -> {//当天只显示时间
               time = "$hour:$minute"
            }
        }
        return time
    }

    var chat: ChatDo? = null
        set(value) {
            field = value
            mParentBinding.setVariable(BR.chat, field)
            childBinding?.setVariable(BR.chat, field)
            childBinding?.setVariable(BR.chatDo, field)
        }

    var msg: MsgDo? = null
        set(value) {
            field = value
            mParentBinding.setVariable(BR.msg, field)
            // The voice rows read the MsgDo as msg, the other content rows its Msg.
            val readsMsgDo = childBinding is ItemMsgAudioOwnBinding || childBinding is ItemMsgAudioOppositeBinding
            childBinding?.setVariable(BR.msg, if (readsMsgDo) field else value?.msg)
            childBinding?.executePendingBindings()
            // Runs last, after both bindings hold the new message.
            refreshTimeLabel()
        }

    var prevMsg: MsgDo? = null
        set(value) {
            field = value
            // Changing only the predecessor also re-evaluates the label.
            refreshTimeLabel()
        }

}
