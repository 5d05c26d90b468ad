/*
 * ViewPager whose key handling catches any exception thrown by the parent class, prints it and
 * reports the key as not handled.
 */
package com.calvilix.lib.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import com.nightonke.wowoviewpager.WoWoViewPager

class CommonViewPager: WoWoViewPager {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr : Int) : super(context, attrs, defStyleAttr)

    override fun executeKeyEvent(event: KeyEvent): Boolean {
        return try{
            super.executeKeyEvent(event)
        }catch (e : Exception){
            e.printStackTrace()
            // Returning false tells the caller the event was not consumed.
            false
        }
    }
}
