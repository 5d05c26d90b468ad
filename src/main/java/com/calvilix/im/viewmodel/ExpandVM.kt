/*
 * Holds UI state for a bottom panel with two options. state says which option's panel is shown,
 * expanded says whether the bottom layout is open, and type records the last main-menu choice.
 * Toggle methods open an option, or close it when pressed again; select methods close the panel
 * and record a type. Every mutator ends with notifyPropertyChanged.
 */
package com.calvilix.im.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calvilix.common.bean.User
import com.calvilix.lib.lifecycle.ObservableViewModel

class ExpandVM : ObservableViewModel() {

    var user: User? = null

    companion object {
        const val STATE_IDLE = 0//idle
        const val STATE_FIRST_OPTION = 1//第一个选项主界面呈示
        const val STATE_SECOND_OPTION = 2//第二个选项界面呈示

        const val TYPE_FIRST = 1//第一个选项的主菜单
        const val TYPE_SECOND = 2//第二个选项的主菜单
    }

    val state = MutableLiveData<Int>()//点击底部的状态

    val type = MutableLiveData<Int>()//点击主界面的状态

    val expanded = MutableLiveData<Boolean>()//是否展开底部布局

    val title = MutableLiveData<String>()//标题

    /**
     * Leaves expanded and type unchanged, so expanded can stay true after a reset.
     */
    fun reset() {
        state.value = STATE_IDLE
        notifyPropertyChanged()
    }

    fun toggleFirstOption() {
        // state starts as null, which is not STATE_FIRST_OPTION, so the first tap opens the
        // option.
        if (state.value != STATE_FIRST_OPTION) {//点击第一个选项，进入第一个选项的界面
            state.value = STATE_FIRST_OPTION
            expanded.value = true
        } else {//再次点击第一个选项，恢复初始界面
            state.value = STATE_IDLE
            expanded.value = false
        }
        notifyPropertyChanged()
    }

    /**
     * Does not touch expanded, so it keeps its last value.
     */
    fun selectFirstType() {//第一个选项主界面oncliked事件
        state.value = STATE_IDLE
        type.value = TYPE_FIRST
        notifyPropertyChanged()
    }

    fun toggleSecondOption() {
        if (state.value != STATE_SECOND_OPTION) {
            state.value = STATE_SECOND_OPTION
            expanded.value = true
        } else {
            state.value = STATE_IDLE
            expanded.value = false
        }
        notifyPropertyChanged()
    }

    fun selectSecondType() {
        state.value = STATE_IDLE
        type.value = TYPE_SECOND
        notifyPropertyChanged()
    }
}
