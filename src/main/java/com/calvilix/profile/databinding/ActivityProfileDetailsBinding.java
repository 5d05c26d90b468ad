/*
 * Exposes typed handles to the profile details screen plus one bindable User slot. The static
 * factories inflate activity_profile_details or attach to an inflated root, and each one casts the
 * ViewDataBinding helper's result to this abstract type. The user is read here through getUser,
 * but only a concrete subclass, through setUser, decides how it reaches the views. header is a
 * nested binding, so views inside the header are reached through it and not through fields on this
 * class.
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
import com.calvilix.profile.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for activity_profile_details: a collapsing app bar with a header include, the more,
 * follow and chat views, tab indicator and pager. The view fields are assigned once in the
 * constructor and never changed.
 */
public abstract class ActivityProfileDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout chat;

  @NonNull
  public final LinearLayout follow;

  /**
   * Nested binding of the included header layout, not a View; its views and any values are set
   * through it.
   */
  @NonNull
  public final ActivityProfileDetailsHeaderBinding header;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView more;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected User mUser;

  /**
   * Arguments follow the field order below; _localFieldCount goes to the base class unchanged.
   */
  protected ActivityProfileDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, LinearLayout chat,
      LinearLayout follow, ActivityProfileDetailsHeaderBinding header,
      MagicIndicator magicIndicator, ImageView more, Toolbar toolbar,
      CollapsingToolbarLayout collapsingToolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.chat = chat;
    this.follow = follow;
    this.header = header;
    this.magicIndicator = magicIndicator;
    this.more = more;
    this.toolbar = toolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.viewPager = viewPager;
  }

  /**
   * Inflates with the default component, with no parent and no attaching.
   */
  @NonNull
  public static ActivityProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToParent true adds the root to parent; a non-null parent also supplies the layout
   * params.
   */
  @NonNull
  public static ActivityProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfileDetailsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast narrows the binding that DataBindingUtil maps to this layout id.
    return (ActivityProfileDetailsBinding)ViewDataBinding.<ActivityProfileDetailsBinding>inflateInternal(inflater, R.layout.activity_profile_details, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityProfileDetailsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityProfileDetailsBinding)ViewDataBinding.<ActivityProfileDetailsBinding>inflateInternal(inflater, R.layout.activity_profile_details, null, false, component);
  }

  /**
   * view should be the root of an inflated activity_profile_details layout, since the layout id
   * below selects the binding.
   */
  public static ActivityProfileDetailsBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileDetailsBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityProfileDetailsBinding)bind(component, view, R.layout.activity_profile_details);
  }

  /**
   * Abstract, so how the user is stored and pushed to the views is left to the concrete subclass;
   * null is an accepted value.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    // Returns the stored field as is; it may be null if no user has been set or null was passed.
    return mUser;
  }
}
