/*
 * Opens media viewers: a photo list through ARouter and a video player through the picture
 * library's JumpUtils, each doing nothing when given null.
 */
package com.calvilix.common.router

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.calvilix.common.bean.MediaData
import com.calvilix.lib.R
import com.luck.picture.lib.tools.JumpUtils

object MediaRouter {

    @JvmStatic
    fun openPhotoList(
        context: Context,
        list: List<MediaData>?,
        position: Int = 0
    ) {
        // Only null is rejected; an empty list still opens the page.
        if (list == null) return
        ARouter.getInstance().build("/common/photoList")
            .withObject("picList", list)
            .withTransition(R.anim.center_enter, 0)
            .withInt("position", position)
            .navigation(context)
    }

    @JvmStatic
    fun openVideoPlayer(context: Context, data: MediaData?) {
        if (data == null) return
        val videoIntent = Intent()
        val args = Bundle()
        // Only the media path is forwarded, under the videoPath key, in the Bundle given to
        // JumpUtils.
        args.putString("videoPath", data.path)
        videoIntent.putExtras(args)
        JumpUtils.startPictureVideoPlayActivity(context, args, 166)
    }
}
