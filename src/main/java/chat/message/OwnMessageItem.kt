/*
 * Builds the row for a message sent by this side, inflating the own frame unattached and placing
 * the layoutId content inside its contentLayout like the other rows, and in addition binds the
 * frame to a MsgViewModel.
 */
package chat.message

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.calvilix.im.R
import com.calvilix.im.databinding.ItemMsgCommonOwnBinding
import com.calvilix.im.viewmodel.MsgViewModel

/**
 * 本端消息
 * mParentBinding 框架 [ItemMsgCommonOwnBinding.contentLayout] 传入layoutId的父布局
 * childBinding 传入的内容
 */
class OwnMessageItem(context: Context, @LayoutRes layoutId: Int, group: ViewGroup? = null) : MessageItemBase(context) {

    override var context: Context = context

    /**
     * The context must be a FragmentActivity or this cast throws; the view model is scoped to that
     * activity, so every own row in it gets the same instance, and it is ready before init because
     * properties initialise in declaration order.
     */
    private val viewModel: MsgViewModel = ViewModelProviders.of((this.context as FragmentActivity)).get(MsgViewModel::class.java)

    var binding: ItemMsgCommonOwnBinding

    init {
        val inflater = LayoutInflater.from(this.context)
        mParentBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context),R.layout.item_msg_common_own,group,false)
        binding = mParentBinding as ItemMsgCommonOwnBinding
        childBinding = DataBindingUtil.inflate(inflater,layoutId, binding.contentLayout,true)
        // Only the frame receives the view model, not childBinding.
        binding.viewModel = viewModel
    }

}
