/*
 * Declares the binding for the user row layout: it holds the bound User and a nullable hidden
 * flag, exposes getters for both, and leaves both setters abstract so the concrete binding can
 * record changes and rebind. The static inflate and bind factories all resolve to
 * R.layout.item_user. Overloads without a component forward to the deprecated ones with
 * DataBindingUtil's default component, and each result is cast to this type.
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

import com.calvilix.common.bean.User;
import com.calvilix.profile.R;

public abstract class ItemUserBinding extends ViewDataBinding {

    @Bindable
    protected User mUser;
    /**
     * A boxed Boolean, so the flag can be null until a value is set.
     */
    @Bindable
    protected Boolean mHidden;

    protected ItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setUser(@Nullable User user);

    @Nullable
    public User getUser() {
        return mUser;
    }
    public abstract void setHidden(@Nullable Boolean hidden);

    @Nullable
    public Boolean getHidden() {
        return mHidden;
    }

    @NonNull
    public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, so every inflation path ends in inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (ItemUserBinding)ViewDataBinding.<ItemUserBinding>inflateInternal(inflater, R.layout.item_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so the caller must add the root view
        // itself.
        return (ItemUserBinding)ViewDataBinding.<ItemUserBinding>inflateInternal(inflater, R.layout.item_user, null, false, bindingComponent);
    }
    public static ItemUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemUserBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from item_user instead of inflating a new one.
        return (ItemUserBinding)bind(bindingComponent, view, R.layout.item_user);
    }
}
