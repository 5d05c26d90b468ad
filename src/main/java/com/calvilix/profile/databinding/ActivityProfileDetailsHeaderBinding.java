/*
 * Declares the header binding type: it holds three view fields and a bindable user, and leaves
 * setUser to a subclass. The static inflate and bind overloads that take no component fetch
 * DataBindingUtil's default component and forward to the overloads that take one. Those inflate or
 * bind the activity_profile_details_header layout and cast the result to this type.
 */
package com.calvilix.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityProfileDetailsHeaderBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.calvilix.lib.view.CommonImageView head;
    @NonNull
    public final android.widget.ImageView more;
    @NonNull
    public final android.widget.LinearLayout infoLayout;
    /**
     * Holds the last user given to setUser; getUser returns it unchanged, and it is null until one
     * is set.
     */
    @Bindable
    protected com.calvilix.common.bean.User mUser;

    /**
     * _localFieldCount tells the base class how many observable local fields the subclass tracks;
     * the view arguments come from the subclass's mapped array.
     */
    protected ActivityProfileDetailsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.calvilix.lib.view.CommonImageView head
        , android.widget.ImageView more
        , android.widget.LinearLayout infoLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.head = head;
        this.more = more;
        this.infoLayout = infoLayout;
    }

    /**
     * ActivityProfileDetailsHeaderBindingImpl stores the user, marks bit 0x1 and schedules a
     * rebind.
     */
    public abstract void setUser(@Nullable com.calvilix.common.bean.User User);
    @Nullable
    public com.calvilix.common.bean.User getUser() {
        return mUser;
    }

    @NonNull
    public static ActivityProfileDetailsHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProfileDetailsHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing view hierarchy instead of inflating a new one.
     */
    public static ActivityProfileDetailsHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The deprecated overloads take the component as a plain Object and pass it straight to the
     * ViewDataBinding helpers.
     */
    @Deprecated
    @NonNull
    public static ActivityProfileDetailsHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityProfileDetailsHeaderBinding) ViewDataBinding.inflateInternal(inflater, com.calvilix.profile.R.layout.activity_profile_details_header, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityProfileDetailsHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ActivityProfileDetailsHeaderBinding) ViewDataBinding.inflateInternal(inflater, com.calvilix.profile.R.layout.activity_profile_details_header, null, false, component);
    }
    @Deprecated
    public static ActivityProfileDetailsHeaderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityProfileDetailsHeaderBinding)bind(component, view, com.calvilix.profile.R.layout.activity_profile_details_header);
    }
}
