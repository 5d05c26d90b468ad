package com.calvilix.dream.activity

import com.calvilix.common.bean.DreamBo

class DreamDetailsActivity {
    internal class LikeToggleListener<T> : d3.g_2<T> {
        private val dream: DreamBo
        private val activity: DreamDetailsActivity

        override fun accept(result: T) {
            // A non-Boolean result throws ClassCastException here.
            toggleLike(result as Boolean)
        }

        fun toggleLike(like: Boolean) {
            // False changes nothing.
            if (!like) {
                return
            }
            // Flag and count change and the header rebinds before the request is sent, so the new
            // like state shows at once.
            if (!dream.hasLiked) {
                dream.hasLiked = true
                dream.likeNum = dream.likeNum + 1
                activity.mHeaderBinding.dream = dream
                // Sends an empty id when the dream has no user.
                activity.mService.likeDream(dream.dreamId,
                    dream.user?.userBase?.uId ?: ""
                ).i6(UnlikeResultConsumer(activity, dream))
            } else {
                dream.hasLiked = false
                dream.likeNum = dream.likeNum - 1
                activity.mHeaderBinding.dream = dream
                activity.mService.cancelLikeDream(dream.dreamId).i6(LikeResultConsumer(activity, dream))
            }
        }

        internal constructor(dream: DreamBo, activity: DreamDetailsActivity) {
            this.dream = dream
            this.activity = activity
        }
    }
}
