/*
 * Abstract binding for the score list layout that exposes a recycler view, a refresh layout, the
 * included title binding and a bindable Integer score. Static factories either inflate
 * activity_score_list or bind an existing root view, casting the result to this type; overloads
 * without a component use the default one. The subclass supplies the located views through the
 * constructor and implements setScore.
 */
package com.calvilix.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.databinding.CommonTitleBinding;
import com.calvilix.lib.view.CommonRecyclerView;
import com.calvilix.lib.view.CommonRefreshLayout;
import com.calvilix.profile.R;

/**
 * This class holds all View accessors.
 */
public abstract class ActivityScoreListBinding extends ViewDataBinding {

    /**
     * Written only by the subclass's setScore; it is null until a score is set.
     */
    @Bindable
    protected Integer mScore;

    /**
     * The views arrive already located and are stored in the final fields declared at the end of
     * the class.
     */
    protected ActivityScoreListBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,CommonRecyclerView recyclerView
        ,CommonRefreshLayout refreshLayout
        ,CommonTitleBinding titleBinding
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBinding = titleBinding;
    }

    /**
     * Implementations store the score and request a rebind, so the text changes on the next
     * binding pass, not at once.
     */
    public abstract void setScore(@Nullable Integer Score);

    @Nullable
    public Integer getScore() {
        return mScore;
    }

    @NonNull
    public static ActivityScoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityScoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ActivityScoreListBinding)
            ViewDataBinding.inflateInternal(inflater, R.layout.activity_score_list, parent, attachToParent, component);
    }

    @NonNull
    public static ActivityScoreListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityScoreListBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component
        ) {
        return (ActivityScoreListBinding)
            ViewDataBinding.inflateInternal(inflater, R.layout.activity_score_list, null, false, component)
        ;
    }

    /**
     * The view must be the root of an inflated activity_score_list.
     */
    public static ActivityScoreListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityScoreListBinding bind(@NonNull View view,
         @Nullable Object component) {
        return (ActivityScoreListBinding)ViewDataBinding.bind(component, view, R.layout.activity_score_list);
    }

    /**
     * Set once in the constructor and never reassigned.
     */
    @NonNull
    public final CommonRecyclerView recyclerView;
    @NonNull
    public final CommonRefreshLayout refreshLayout;
    @NonNull
    public final CommonTitleBinding titleBinding;
}
