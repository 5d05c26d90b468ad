/*
 * A DiffUtil item callback that passes each comparison to the old item's DiffItem methods, with
 * the new item as the argument.
 */
package com.calvilix.lib.paging

import androidx.recyclerview.widget.DiffUtil
import diff.DiffItem

class DifferCallback<T : DiffItem> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem.areItemsTheSame(newItem)
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem.areContentsTheSame(newItem)
    }

    /**
     * A non-null payload goes to the adapter for a partial rebind, and null means a full rebind.
     */
    override fun getChangePayload(oldItem: T, newItem: T): Any? {
        return oldItem.getChangePayload(newItem)
    }
}
