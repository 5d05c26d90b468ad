/*
 * Declares the view handle for the subview_comment layout: a public comment icon and a bindable
 * Integer count. setCount is abstract and getCount returns the stored field. Inflate and bind
 * overloads without a component substitute DataBindingUtil.getDefaultComponent() and forward to
 * the overloads that call ViewDataBinding with R.layout.subview_comment.
 */
package com.calvilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.R;

public abstract class SubviewCommentBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned.
   */
  @NonNull
  public final ImageView commentIcon;

  /**
   * Boxed, so it is null until setCount runs. getCount returns it unchanged.
   */
  @Bindable
  protected Integer mCount;

  protected SubviewCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView commentIcon) {
    // _localFieldCount is the number of observable fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentIcon = commentIcon;
  }

  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public Integer getCount() {
    return mCount;
  }

  @NonNull
  public static SubviewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and is not attached, so the caller places the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubviewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubviewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed. attachToRoot true adds the inflated view to root.
    return ViewDataBinding.<SubviewCommentBinding>inflateInternal(inflater, R.layout.subview_comment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SubviewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SubviewCommentBinding>inflateInternal(inflater, R.layout.subview_comment, null, false, component);
  }

  public static SubviewCommentBinding bind(@NonNull View view) {
    // The view must be the root of a subview_comment layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubviewCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SubviewCommentBinding)bind(component, view, R.layout.subview_comment);
  }
}
