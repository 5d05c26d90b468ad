/*
 * Declares the view fields and the two bindable variables of the dream marker screen.
 * setDreamMarker and setDream are left to a concrete subclass, which also schedules the view
 * update. Every static inflate and bind helper resolves to R.layout.activity_dream_marker. The
 * forms without a component fill in DataBindingUtil's default component and delegate to the forms
 * that take one, and those do the work through ViewDataBinding.
 */
package com.calvilix.dream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.databinding.CommonInfoBinding;
import com.calvilix.common.databinding.CommonTitleBinding;
import com.calvilix.common.db.Dream;
import com.calvilix.common.db.DreamMarker;
import com.calvilix.dream.R;
import com.calvilix.lib.view.CommonRecyclerView;
import com.warkiz.widget.IndicatorSeekBar;

public abstract class ActivityDreamMarkerBinding extends ViewDataBinding {
    @NonNull
    public final EditText editContent;

    @NonNull
    public final CommonRecyclerView recyclerView;

    @NonNull
    public final IndicatorSeekBar seekBar;

    @NonNull
    public final TextView textLength;

    /**
     * commonInfo and commonTitle are bindings of included layouts, not views, so values reach them
     * through their own setters.
     */
    @NonNull
    public final CommonInfoBinding commonInfo;

    @NonNull
    public final CommonTitleBinding commonTitle;

    /**
     * mDreamMarker and mDream are written only by the subclass setters. The getters return
     * whatever was set last, which may be null.
     */
    @Bindable
    protected DreamMarker mDreamMarker;

    @Bindable
    protected Dream mDream;

    /**
     * The views arrive already mapped from the layout and are stored once in final fields.
     */
    protected ActivityDreamMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText editContent, CommonRecyclerView recyclerView, IndicatorSeekBar seekBar,
        TextView textLength, CommonInfoBinding commonInfo, CommonTitleBinding commonTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editContent = editContent;
        this.recyclerView = recyclerView;
        this.seekBar = seekBar;
        this.textLength = textLength;
        this.commonInfo = commonInfo;
        this.commonTitle = commonTitle;
    }

    public abstract void setDreamMarker(@Nullable DreamMarker dreamMarker);

    @Nullable
    public DreamMarker getDreamMarker() {
        return mDreamMarker;
    }

    public abstract void setDream(@Nullable Dream dream);

    @Nullable
    public Dream getDream() {
        return mDream;
    }

    /**
     * Inflates activity_dream_marker and adds it to root only when attachToRoot is true.
     */
    @NonNull
    public static ActivityDreamMarkerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDreamMarkerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDreamMarkerBinding>inflateInternal(inflater, R.layout.activity_dream_marker, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDreamMarkerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDreamMarkerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityDreamMarkerBinding>inflateInternal(inflater, R.layout.activity_dream_marker, null, false, component);
    }

    /**
     * Wraps a view that already exists from activity_dream_marker, instead of inflating a new one.
     */
    public static ActivityDreamMarkerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDreamMarkerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDreamMarkerBinding)bind(component, view, R.layout.activity_dream_marker);
    }
}
