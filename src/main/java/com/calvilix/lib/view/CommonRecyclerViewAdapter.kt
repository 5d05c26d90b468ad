/*
 * RecyclerView adapter that binds each item to a data-binding layout through the item, position
 * and isLast variables, with load-more support. Data indexes and adapter positions differ by
 * headerLayoutCount, and the methods convert between them.
 */
package com.calvilix.lib.view

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.calvilix.lib.BR

open class CommonRecyclerViewAdapter<T>(data : MutableList<T> = ArrayList<T>()) : BaseDelegateMultiAdapter<T, BaseBindingViewHolder>(data), LoadMoreModule{

    fun addAll(newdata: List<T>, start: Int = data.size) {
        // start may equal data.size, and the default does, which appends.
        if (start < 0 || start > data.size) throw  ArrayIndexOutOfBoundsException("inserted position most greater than 0 and less than data size")

        data.addAll(start, newdata)
        notifyItemRangeInserted(start + headerLayoutCount, newdata.size)
    }

    override fun convert(holder: BaseBindingViewHolder, item: T) {
        holder.getBinding()?.setVariable(BR.item, item)
        // The position comes from an equality search, so equal items all get the first match's
        // index.
        val index = data.indexOf(item)
        holder.getBinding()?.setVariable(BR.position, index)
        holder.getBinding()?.setVariable(BR.isLast, data.indexOf(item) == data.size - 1)
        // Applies the variables now rather than on the next frame.
        holder.getBinding()?.executePendingBindings()
    }

    fun getItemAt(position: Int) : T?{
        val dataIndex = position - headerLayoutCount
        // Adapter positions inside the header area yield null.
        return if(dataIndex < 0) null else getItem(dataIndex)
    }

    fun refreshItem(item : T){
        val index = data.indexOf(item)
        if(index >= 0){
            notifyItemChanged(headerLayoutCount + index)
        }
    }
}
