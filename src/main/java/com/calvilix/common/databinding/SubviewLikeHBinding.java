/*
 * Abstract binding for the horizontal like layout: static factories inflate or attach
 * subview_like_h and return the generated subclass. The two bindable fields, likeCount and
 * hasLiked, are read through the getters here and written by the subclass setters, which also
 * schedule a view refresh.
 */
package com.calvilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.R;

public abstract class SubviewLikeHBinding extends ViewDataBinding {

    @NonNull
    public static SubviewLikeHBinding inflate(@NonNull final LayoutInflater inflater) {
        // Overloads without a component fall back to DataBindingUtil's default component before
        // delegating.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SubviewLikeHBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // No parent is given and nothing is attached, so no parent layout params are applied to
        // the inflated root.
        return ViewDataBinding.<SubviewLikeHBinding>inflateInternal(inflater, R.layout.subview_like_h, null, false, component);
    }

    @NonNull
    public static SubviewLikeHBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SubviewLikeHBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        return ViewDataBinding.<SubviewLikeHBinding>inflateInternal(inflater, R.layout.subview_like_h, root, attachToRoot, component);
    }

    public static SubviewLikeHBinding bind(@NonNull final View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubviewLikeHBinding bind(@NonNull final View root, @Nullable final Object component) {
        // Wraps a view that is already inflated; the cast assumes the view came from
        // subview_like_h.
        return (SubviewLikeHBinding)bind(component, root, R.layout.subview_like_h);
    }

    @Nullable
    public Integer getLikeCount() {
        return likeCount;
    }

    @Nullable
    public Boolean getHasLiked() {
        return hasLiked;
    }

    public abstract void setLikeCount(@Nullable final Integer likeCount);
    public abstract void setHasLiked(@Nullable final Boolean hasLiked);

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the implementation
     * passes 0.
     */
    protected SubviewLikeHBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

    /**
     * May be null; the implementation shows null as 0.
     */
    @Bindable
    protected Integer likeCount;

    /**
     * May be null; the implementation treats null as not liked when picking the icon.
     */
    @Bindable
    protected Boolean hasLiked;
}
