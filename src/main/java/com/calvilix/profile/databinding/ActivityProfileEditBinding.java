package com.calvilix.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for activity_profile_edit. It exposes the avatar, the info container, the included
 * title and six CommonInfoBinding rows (gender, birthday, area, signature, height, weight) as
 * public final fields, assigned once in the constructor.
 */
public abstract class ActivityProfileEditBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.calvilix.common.databinding.CommonInfoBinding genderInfo;
    @NonNull
    public final com.calvilix.common.databinding.CommonInfoBinding birthdayInfo;
    @NonNull
    public final com.calvilix.common.databinding.CommonInfoBinding areaInfo;
    @NonNull
    public final com.calvilix.common.databinding.CommonInfoBinding signatureInfo;
    @NonNull
    public final com.calvilix.lib.view.CommonImageView avatar;
    @NonNull
    public final android.widget.LinearLayout infoContainer;
    @NonNull
    public final com.calvilix.common.databinding.CommonInfoBinding heightInfo;
    @NonNull
    public final com.calvilix.common.databinding.CommonInfoBinding weightInfo;
    @NonNull
    public final com.calvilix.common.databinding.CommonTitleBinding titleBinding;
    /**
     * Written only through the subclass's setUser. getUser returns the last value set, possibly
     * null.
     */
    @Bindable
    protected com.calvilix.common.bean.User mUser;

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding, which sizes its observed-field
     * tracking by it.
     */
    protected ActivityProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.calvilix.common.databinding.CommonInfoBinding genderInfo
        , com.calvilix.common.databinding.CommonInfoBinding birthdayInfo
        , com.calvilix.common.databinding.CommonInfoBinding areaInfo
        , com.calvilix.common.databinding.CommonInfoBinding signatureInfo
        , com.calvilix.lib.view.CommonImageView avatar
        , android.widget.LinearLayout infoContainer
        , com.calvilix.common.databinding.CommonInfoBinding heightInfo
        , com.calvilix.common.databinding.CommonInfoBinding weightInfo
        , com.calvilix.common.databinding.CommonTitleBinding titleBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.genderInfo = genderInfo;
        this.birthdayInfo = birthdayInfo;
        this.areaInfo = areaInfo;
        this.signatureInfo = signatureInfo;
        this.avatar = avatar;
        this.infoContainer = infoContainer;
        this.heightInfo = heightInfo;
        this.weightInfo = weightInfo;
        this.titleBinding = titleBinding;
    }

    public abstract void setUser(@Nullable com.calvilix.common.bean.User User);
    @Nullable
    public com.calvilix.common.bean.User getUser() {
        return mUser;
    }

    /**
     * Overloads without a component argument use DataBindingUtil's default component.
     */
    @NonNull
    public static ActivityProfileEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProfileEditBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProfileEditBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityProfileEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityProfileEditBinding) ViewDataBinding.inflateInternal(inflater, com.calvilix.profile.R.layout.activity_profile_edit, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityProfileEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return (ActivityProfileEditBinding) ViewDataBinding.inflateInternal(inflater, com.calvilix.profile.R.layout.activity_profile_edit, null, false, component);
    }
    @Deprecated
    public static ActivityProfileEditBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityProfileEditBinding)bind(component, view, com.calvilix.profile.R.layout.activity_profile_edit);
    }
}
