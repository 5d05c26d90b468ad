/*
 * Declares the binding contract for the fragment_profile layout: public final fields hold its
 * views and the included title binding, and a protected field backs the bindable user variable.
 * The subclass supplies setUser and the rebinding logic. Each static inflate and bind method
 * resolves to fragment_profile, using DataBindingUtil's default component unless a component is
 * passed in.
 */
package com.calvilix.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.calvilix.common.bean.User;
import com.calvilix.common.databinding.CommonTitleBinding;
import com.calvilix.lib.view.CommonImageView;
import com.calvilix.lib.view.CommonRefreshLayout;
import com.calvilix.profile.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Subclasses must pass the views in the constructor's parameter order; each field is final and
 * assigned exactly once there.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout edit;

  @NonNull
  public final CommonImageView portraitImage;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final View loginMask;

  @NonNull
  public final CommonRefreshLayout refreshLayout;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ImageView toolbarSetting;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Holds the user last passed to setUser; null is the value FragmentProfileBindingImpl renders as
   * the logged-out state.
   */
  @Bindable
  protected User mUser;

  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout edit, CommonImageView portraitImage,
      LinearLayout headLayout, View loginMask, CommonRefreshLayout refreshLayout,
      ImageView setting, CommonTitleBinding commonTitle, Toolbar toolbar,
      CollapsingToolbarLayout toolbarLayout, ImageView toolbarSetting, ViewPager viewPager) {
    // _localFieldCount sizes the base class's table of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.edit = edit;
    this.portraitImage = portraitImage;
    this.headLayout = headLayout;
    this.loginMask = loginMask;
    this.refreshLayout = refreshLayout;
    this.setting = setting;
    this.commonTitle = commonTitle;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.toolbarSetting = toolbarSetting;
    this.viewPager = viewPager;
  }

  /**
   * The concrete binding stores the user, marks it dirty and schedules a rebind.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload with the default component; the view is created without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_profile and returns the binding created for it, which the
    // cast expects to be this type.
    return (FragmentProfileBinding)ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentProfileBinding)ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_profile instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for view; the result is cast to
    // this type.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
