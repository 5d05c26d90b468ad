/*
 * Shows a chat's MsgDo list, using layout ids as view types. createItemView builds a
 * MessageItemBase for the known message layouts and stores it in the root view's tag, and it
 * simply inflates any other layout. convert then gives that tagged object the current chat, the
 * previous message and the item. When no object is tagged, convert sets the binding's msg variable
 * instead. Items bound before setChat receive a null chat. updateMsg and removeMsg find entries by
 * localMId.
 */
package com.calvilix.im

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.calvilix.common.R as CommonR
import com.calvilix.common.bean.im.ChatDo
import com.calvilix.common.bean.im.MsgDo
import com.calvilix.lib.paging.DifferCallback
import com.calvilix.lib.view.BaseBindingViewHolder
import com.calvilix.lib.view.CommonRecyclerViewAdapter

import chat.message.MessageItemBase
import chat.message.OppositeMessageItem
import chat.message.OtherMessageItem
import chat.message.OwnMessageItem

class MsgAdapter(val mContext: Context, data: MutableList<MsgDo>) :
    CommonRecyclerViewAdapter<MsgDo>(data) {
    private var chat: ChatDo? = null

    init {
        setDiffCallback(DifferCallback())
    }

    override fun convert(helper: BaseBindingViewHolder, item: MsgDo) {
        super.convert(helper, item)
        // layoutPosition includes header rows, so subtracting headerLayoutCount gives the data
        // index. The first message, at index 0, gets prePos -1 and a null previous message.
        val pos = helper.layoutPosition - headerLayoutCount
        val prePos = pos - 1
        val prevItem = if (prePos >= 0) getItem(prePos) else null
        if (helper.itemView.getTag(CommonR.id.tag_holder) is MessageItemBase) {
            (helper.itemView.getTag(CommonR.id.tag_holder) as? MessageItemBase)?.chat = chat
            (helper.itemView.getTag(CommonR.id.tag_holder) as? MessageItemBase)?.prevMsg = prevItem
            (helper.itemView.getTag(CommonR.id.tag_holder) as? MessageItemBase)?.msg = item
        } else {
            helper.getBinding()?.setVariable(BR.msg, item.msg)
        }
    }

    fun removeMsg(msgDo: MsgDo) {
        // This is a linear scan, and only the first entry with a matching localMId is removed;
        // later duplicates stay.
        for (i in 0 until itemCount) {
            val item = getItemAt(i)
            if (item?.localMId == msgDo.localMId) {
                remove(getItemAt(i)!!)
                break
            }
        }
    }

    fun getChat() = chat

    fun setChat(chat: ChatDo?) {
        this.chat = chat
    }


    /**
     * This replaces the first entry with a matching localMId with the given object; if nothing
     * matches, nothing changes.
     */
    fun updateMsg(msgDo: MsgDo) {
        for (i in 0 until itemCount) {
            val item = getItemAt(i)
            if (item?.localMId == msgDo.localMId) {
                setData(i, msgDo)
                break
            }
        }
    }

    /**
     * Own and opposite layouts map to their item classes, while system and recall use
     * OtherMessageItem. Any other id, such as item_msg_nothing, yields null and falls through to
     * plain inflation.
     */
    fun createItemView(@LayoutRes i: Int, parent: ViewGroup): View {
        val messageItem: MessageItemBase? = when (i) {
            R.layout.item_msg_none_own,
            R.layout.item_msg_text_own,
            R.layout.item_msg_audio_own,
            R.layout.item_msg_image_own,
            R.layout.item_msg_video_own
            -> OwnMessageItem(mContext, i, parent)
            R.layout.item_msg_none_opposite,
            R.layout.item_msg_text_opposite,
            R.layout.item_msg_audio_opposite,
            R.layout.item_msg_image_opposite,
            R.layout.item_msg_video_opposite
            -> OppositeMessageItem(mContext, i, parent)
            R.layout.item_msg_system,
            R.layout.item_msg_recall
            -> OtherMessageItem(context, i, parent)
            else -> null
        }
        // The tag is how convert later tells holder-backed views from plain data-binding views.
        return messageItem?.mParentBinding?.root?.also {
            it.setTag(CommonR.id.tag_holder, messageItem)
        } ?: LayoutInflater.from(mContext).inflate(i, parent, false)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
        return createBaseViewHolder(createItemView(viewType, parent))
    }
}
