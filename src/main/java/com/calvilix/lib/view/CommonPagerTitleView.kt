package com.calvilix.lib.view

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * A tab title of the app's pagers: its colour moves from normalColor to selectedColor as its page
 * comes in.
 */
open class CommonPagerTitleView(context: Context) : ColorTransitionPagerTitleView(context)
