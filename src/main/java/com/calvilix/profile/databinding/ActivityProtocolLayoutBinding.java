/*
 * Abstract binding for the protocol layout that exposes its WebView and a bindable content string.
 * Static factories either inflate activity_protocol_layout or bind an existing root view. Each
 * returns the instance ViewDataBinding creates for that layout, cast to this type, and the
 * overloads without a component use the default one.
 */
package com.calvilix.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.profile.R;

/**
 * This class holds all View accessors.
 */
public abstract class ActivityProtocolLayoutBinding extends ViewDataBinding {

    /**
     * Written only by the subclass's setContent; it is null until content is set.
     */
    @Bindable
    protected String mContent;
    @NonNull
    public final WebView webView;

    /**
     * Called by the subclass with the WebView already located. _localFieldCount is the number of
     * observed fields the base tracks.
     */
    protected ActivityProtocolLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,WebView webView
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind, so the view updates on
     * the next binding pass.
     */
    public abstract void setContent(@Nullable String Content);

    @Nullable
    public String getContent() {
        return mContent;
    }

    @NonNull
    public static ActivityProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ActivityProtocolLayoutBinding)
            ViewDataBinding.inflateInternal(inflater, R.layout.activity_protocol_layout, parent, attachToParent, component);
    }

    @NonNull
    public static ActivityProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component
        ) {
        return (ActivityProtocolLayoutBinding)
            ViewDataBinding.inflateInternal(inflater, R.layout.activity_protocol_layout, null, false, component)
        ;
    }

    /**
     * The view must be the root of an inflated activity_protocol_layout for the cast to hold.
     */
    public static ActivityProtocolLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProtocolLayoutBinding bind(@NonNull View view,
         @Nullable Object component) {
        return (ActivityProtocolLayoutBinding)ViewDataBinding.bind(component, view, R.layout.activity_protocol_layout);
    }
}
