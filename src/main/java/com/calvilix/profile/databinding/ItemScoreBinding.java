/*
 * Declares the binding for the score row layout: it holds the bound Score and a nullable hidden
 * flag, exposes getters for both, and leaves both setters abstract so the concrete binding can
 * mark its dirty bits and rebind. The static inflate and bind factories all resolve to
 * R.layout.item_score. Overloads without a component pass DataBindingUtil's default component to
 * the deprecated ones, and each result is cast to this type.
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

import com.calvilix.common.bean.Score;
import com.calvilix.profile.R;

public abstract class ItemScoreBinding extends ViewDataBinding {

    @Bindable
    protected Score mScore;
    /**
     * A boxed Boolean, so the flag can be null; the concrete binding treats null as false.
     */
    @Bindable
    protected Boolean mHidden;

    protected ItemScoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setScore(@Nullable Score score);

    @Nullable
    public Score getScore() {
        return mScore;
    }
    public abstract void setHidden(@Nullable Boolean hidden);

    @Nullable
    public Boolean getHidden() {
        return mHidden;
    }

    @NonNull
    public static ItemScoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, so every inflation path ends in inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemScoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (ItemScoreBinding)ViewDataBinding.<ItemScoreBinding>inflateInternal(inflater, R.layout.item_score, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemScoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ItemScoreBinding)ViewDataBinding.<ItemScoreBinding>inflateInternal(inflater, R.layout.item_score, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from item_score instead of inflating a new one.
     */
    public static ItemScoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemScoreBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemScoreBinding)bind(bindingComponent, view, R.layout.item_score);
    }
}
