/*
 * Builds the row for a message from the other side: inflates the common opposite frame, then
 * inflates the given layoutId into the frame's contentLayout, storing the two as mParentBinding
 * and childBinding for the setters of MessageItemBase.
 */
package chat.message

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import com.calvilix.im.R
import com.calvilix.im.databinding.ItemMsgCommonOppositeBinding

/**
 * 对方消息
 * mParentBinding 框架 [binding.contentLayout] 传入layoutId的父布局
 * childBinding 传入的内容
 */
class OppositeMessageItem(context: Context, @LayoutRes layoutId: Int, group: ViewGroup? = null): MessageItemBase(context) {

    override var context: Context = context
    var binding: ItemMsgCommonOppositeBinding

    init {
        val inflater = LayoutInflater.from(this.context)
       // The frame is not attached to group; group only supplies layout parameters.
       mParentBinding = DataBindingUtil.inflate(inflater,R.layout.item_msg_common_opposite,group,false)
        binding = mParentBinding as ItemMsgCommonOppositeBinding
        childBinding = DataBindingUtil.inflate(inflater,layoutId,binding.contentLayout,true)
    }
}
