/*
 * Contract for nodes exposing an optional footer node, null when absent.
 */
package com.chad.library.adapter.base.entity.node

interface NodeFooterImp {
    val footerNode: BaseNode?
}
