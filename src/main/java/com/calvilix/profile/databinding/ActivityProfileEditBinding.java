/*
 * Declares the binding for the profile edit screen. Its constructor stores the mapped views and
 * included bindings once, and a subclass supplies setUser for the bindable user. The static
 * inflate and bind overloads that take no component look up DataBindingUtil's default component
 * and forward to the overloads that take one. Those inflate or bind activity_profile_edit and cast
 * the result to this type.
 */
package com.calvilix.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for activity_profile_edit. It exposes the avatar, the portrait row, the included
 * title and six CommonInfoBinding rows (nickname, sex, birthday, city, career, free money) as
 * public final fields, assigned once in the constructor.
 */
public abstract class ActivityProfileEditBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.calvilix.common.databinding.CommonInfoBinding birthdayInfo;
    @NonNull
    public final com.calvilix.common.databinding.CommonInfoBinding careerInfo;
    @NonNull
    public final com.calvilix.common.databinding.CommonInfoBinding cityInfo;
    @NonNull
    public final com.calvilix.common.databinding.CommonInfoBinding freeMoneyInfo;
    @NonNull
    public final com.calvilix.lib.view.CommonImageView avatar;
    @NonNull
    public final android.widget.LinearLayout llPortrait;
    @NonNull
    public final com.calvilix.common.databinding.CommonInfoBinding nickNameInfo;
    @NonNull
    public final com.calvilix.common.databinding.CommonInfoBinding sexInfo;
    @NonNull
    public final com.calvilix.common.databinding.CommonTitleBinding titleBinding;
    /**
     * The last user passed to setUser; getUser reads it back unchanged, and it is null until set.
     */
    @Bindable
    protected com.calvilix.common.bean.User mUser;

    /**
     * The arguments are matched by position in the order declared here, so a subclass must pass
     * each included binding and view in exactly this slot. Swapping two CommonInfoBinding
     * arguments still compiles but wires the wrong row to the wrong field.
     */
    protected ActivityProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.calvilix.common.databinding.CommonInfoBinding birthdayInfo
        , com.calvilix.common.databinding.CommonInfoBinding careerInfo
        , com.calvilix.common.databinding.CommonInfoBinding cityInfo
        , com.calvilix.common.databinding.CommonInfoBinding freeMoneyInfo
        , com.calvilix.lib.view.CommonImageView avatar
        , android.widget.LinearLayout llPortrait
        , com.calvilix.common.databinding.CommonInfoBinding nickNameInfo
        , com.calvilix.common.databinding.CommonInfoBinding sexInfo
        , com.calvilix.common.databinding.CommonTitleBinding titleBinding
    ) {
        // _localFieldCount tells the base class how many observable local fields the subclass
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.birthdayInfo = birthdayInfo;
        this.careerInfo = careerInfo;
        this.cityInfo = cityInfo;
        this.freeMoneyInfo = freeMoneyInfo;
        this.avatar = avatar;
        this.llPortrait = llPortrait;
        this.nickNameInfo = nickNameInfo;
        this.sexInfo = sexInfo;
        this.titleBinding = titleBinding;
    }

    /**
     * Left to a subclass; callers set the user here and read it back with getUser.
     */
    public abstract void setUser(@Nullable com.calvilix.common.bean.User User);
    @Nullable
    public com.calvilix.common.bean.User getUser() {
        return mUser;
    }

    /**
     * attachToRoot decides whether the inflated layout is added to root, and root may be null.
     */
    @NonNull
    public static ActivityProfileEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProfileEditBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing view hierarchy rather than inflating a new one.
     */
    public static ActivityProfileEditBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The deprecated overloads take the component as a plain Object and pass it straight to the
     * ViewDataBinding helpers, which use the activity_profile_edit layout id.
     */
    @Deprecated
    @NonNull
    public static ActivityProfileEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityProfileEditBinding) ViewDataBinding.inflateInternal(inflater, com.calvilix.profile.R.layout.activity_profile_edit, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityProfileEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ActivityProfileEditBinding) ViewDataBinding.inflateInternal(inflater, com.calvilix.profile.R.layout.activity_profile_edit, null, false, component);
    }
    @Deprecated
    public static ActivityProfileEditBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityProfileEditBinding)bind(component, view, com.calvilix.profile.R.layout.activity_profile_edit);
    }
}
