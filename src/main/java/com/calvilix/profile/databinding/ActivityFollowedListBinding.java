/*
 * Gives typed access to the activity_followed_list layout: a tab indicator, an included title bar
 * and a pager, each held in a final field set once by the constructor. The static factories either
 * inflate the layout or attach to a view tree that is already inflated. Every path ends in a
 * ViewDataBinding helper given R.layout.activity_followed_list, and the result is cast to this
 * abstract type.
 */
package com.calvilix.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.calvilix.common.databinding.CommonTitleBinding;
import com.calvilix.profile.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityFollowedListBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * This is the nested binding of the included title layout, not a View, so the title text and
   * back button are changed through its own setters.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount is the number of observable slots the base class watches; the concrete
   * subclass passes 1, for the included title.
   */
  protected ActivityFollowedListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator magicIndicator, CommonTitleBinding commonTitle,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.commonTitle = commonTitle;
    this.viewPager = viewPager;
  }

  /**
   * Inflates without a parent and without attaching, using the default binding component.
   */
  @NonNull
  public static ActivityFollowedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true the inflated root is added to parent; a non-null parent also supplies
   * layout params even when not attaching.
   */
  @NonNull
  public static ActivityFollowedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFollowedListBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that DataBindingUtil maps to
    // that layout id; the cast narrows it to this type.
    return (ActivityFollowedListBinding)ViewDataBinding.<ActivityFollowedListBinding>inflateInternal(inflater, R.layout.activity_followed_list, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFollowedListBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityFollowedListBinding)ViewDataBinding.<ActivityFollowedListBinding>inflateInternal(inflater, R.layout.activity_followed_list, null, false, component);
  }

  /**
   * view is expected to be the root of an inflated activity_followed_list layout, since the layout
   * id below decides which binding is built for it.
   */
  public static ActivityFollowedListBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFollowedListBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityFollowedListBinding)bind(component, view, R.layout.activity_followed_list);
  }
}
