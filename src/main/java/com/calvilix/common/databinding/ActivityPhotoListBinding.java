/*
 * Gives typed access to the indicator text view and the pager of the photo list layout, plus
 * static factories that either inflate that layout or attach to a view that is already inflated.
 * Each factory without a component argument passes the default binding component to its overload.
 * Those overloads end in inflateInternal or the base bind, always with the photo list layout id.
 */
package com.calvilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.R;
import com.calvilix.lib.view.ViewPagerFixed;

public abstract class ActivityPhotoListBinding extends ViewDataBinding {
  @NonNull
  public final TextView indicator;

  @NonNull
  public final ViewPagerFixed viewPager;

  /**
   * Keeps the two child views the concrete subclass located; the local field count goes to the
   * base class unchanged.
   */
  protected ActivityPhotoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView indicator, ViewPagerFixed viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root is detached, so the caller must add it to a
    // view hierarchy.
    return inflateInternal(inflater, R.layout.activity_photo_list, null, false, component);
  }

  @NonNull
  public static ActivityPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still supplies layout parameters for the root when attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_photo_list, parent, attachToParent, component);
  }

  public static ActivityPhotoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for the given layout id, so the view must come from the
    // photo list layout for this cast to hold.
    return (ActivityPhotoListBinding)bind(component, view, R.layout.activity_photo_list);
  }
}
