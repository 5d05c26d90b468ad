/*
 * Defines the bindable surface of the subview_comment_h layout: an image view field, an Integer
 * data property, and static inflate and bindView methods. These methods pass the layout id to the
 * data binding library and cast what it returns to this type. A subclass must implement setData so
 * that storing the value also schedules a redraw.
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

public abstract class SubviewCommentHBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivComment;

  @Bindable
  protected Integer data;

  protected SubviewCommentHBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivComment = ivComment;
  }

  public abstract void setData(@Nullable Integer data);

  @Nullable
  public Integer getData() {
    return data;
  }

  @NonNull
  public static SubviewCommentHBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent view, so the inflated layout is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubviewCommentHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubviewCommentHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads end here or in the one below, so each of them inflates
    // subview_comment_h.
    return ViewDataBinding.<SubviewCommentHBinding>inflateInternal(inflater, R.layout.subview_comment_h, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SubviewCommentHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SubviewCommentHBinding>inflateInternal(inflater, R.layout.subview_comment_h, null, false, component);
  }

  public static SubviewCommentHBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubviewCommentHBinding bindView(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists against the subview_comment_h layout id and casts the
    // library's result to this type.
    return (SubviewCommentHBinding)bind(component, view, R.layout.subview_comment_h);
  }
}
