/*
 * Registers the comment item layouts, only in the main process, and marks the comments written by
 * a given author.
 */
package com.calvilix.dream

import com.calvilix.common.bean.Comment
import com.calvilix.common.bean.ResCommented
import com.calvilix.lib.utils.ProcessUtils
import com.calvilix.lib.view.CommonMultiTypeDelegate

object ModuleComment {
    private fun registerLayouts() {
        CommonMultiTypeDelegate.registerGlobalType(Comment::class.java, R.layout.item_comment)
        CommonMultiTypeDelegate.registerGlobalType(ResCommented::class.java, R.layout.item_commented)
    }

    fun fillAuthor(c: Comment?, authorId: String?) {
        // Compares user ids as nullable strings, so a missing id matches a null authorId; the mark
        // then spreads to the reply and to every nested reply.
        c?.isAuthor = c?.user?.userBase?.uId.equals(authorId)
        c?.replyComment?.let { fillAuthor(it, authorId) }
        c?.replied?.forEach {
            fillAuthor(it, authorId)
        }
    }

    fun registerIfEnabled() {
        if (ProcessUtils.isMainProcess()) {
            registerLayouts()
        }
    }
}
