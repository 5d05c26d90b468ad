/*
 * Gives typed access to the activity_liked_list layout: a tab indicator, an included title bar and
 * a pager, stored in final fields that the constructor sets once. Two inflate overloads create the
 * layout, and bind attaches to an existing view tree. All of these pass
 * R.layout.activity_liked_list to a ViewDataBinding helper, and the result is cast to this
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

public abstract class ActivityLikedListBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Nested binding for the included title layout rather than a View; its text and back button are
   * set through its own setters.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount is how many observable slots the base class tracks; the concrete subclass
   * passes 1 for the title include.
   */
  protected ActivityLikedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, CommonTitleBinding commonTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.commonTitle = commonTitle;
    this.viewPager = viewPager;
  }

  /**
   * Inflates with the default binding component, with no parent and no attaching.
   */
  @NonNull
  public static ActivityLikedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If attachToParent is true the new root is added to parent; a non-null parent also provides
   * layout params when not attaching.
   */
  @NonNull
  public static ActivityLikedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLikedListBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal returns the binding that DataBindingUtil maps to this layout id; the cast
    // only narrows the type.
    return (ActivityLikedListBinding)ViewDataBinding.<ActivityLikedListBinding>inflateInternal(inflater, R.layout.activity_liked_list, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLikedListBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityLikedListBinding)ViewDataBinding.<ActivityLikedListBinding>inflateInternal(inflater, R.layout.activity_liked_list, null, false, component);
  }

  /**
   * view should be the root of an inflated activity_liked_list layout; the layout id passed below
   * selects the binding built for it.
   */
  public static ActivityLikedListBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLikedListBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityLikedListBinding)bind(component, view, R.layout.activity_liked_list);
  }
}
