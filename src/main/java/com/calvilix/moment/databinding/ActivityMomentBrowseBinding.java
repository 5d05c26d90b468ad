package com.calvilix.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.databinding.CommonTitleBinding;
import com.calvilix.moment.R;

public abstract class ActivityMomentBrowseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout momentBrowse;

  @NonNull
  public final CommonTitleBinding titleBinding;

  protected ActivityMomentBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout momentBrowse,
      CommonTitleBinding titleBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.momentBrowse = momentBrowse;
    this.titleBinding = titleBinding;
  }

  @NonNull
  public static ActivityMomentBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivityMomentBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMomentBrowseBinding>inflateInternal(inflater, R.layout.activity_moment_browse, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMomentBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivityMomentBrowseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMomentBrowseBinding>inflateInternal(inflater, R.layout.activity_moment_browse, null, false, component);
  }

  public static ActivityMomentBrowseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  public static ActivityMomentBrowseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMomentBrowseBinding)bind(component, view, R.layout.activity_moment_browse);
  }
}
