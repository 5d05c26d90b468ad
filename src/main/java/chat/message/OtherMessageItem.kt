/*
 * Same construction as the opposite-side row but with the common other frame: the frame is
 * inflated unattached, and layoutId is inflated into its contentLayout, giving mParentBinding and
 * childBinding for the base setters.
 */
package chat.message

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import com.calvilix.im.R
import com.calvilix.im.databinding.ItemMsgCommonOtherBinding

class OtherMessageItem(context: Context, @LayoutRes layoutId: Int, group: ViewGroup? = null): MessageItemBase(context) {

    override var context: Context = context
    var binding: ItemMsgCommonOtherBinding

    init {
        val inflater = LayoutInflater.from(this.context)
       mParentBinding = DataBindingUtil.inflate(inflater,R.layout.item_msg_common_other,group,false)
        // The cast holds because the frame was inflated from item_msg_common_other.
        binding = mParentBinding as ItemMsgCommonOtherBinding
        childBinding = DataBindingUtil.inflate(inflater,layoutId,binding.contentLayout,true)
    }
}
