/*
 * Declares the bindable API of the subview_like layout: a Boolean hasLiked and an Integer data
 * value, each with a getter and an abstract setter. Static inflate and bindView methods hand the
 * subview_like layout id to the data binding library and cast the binding it returns to this type.
 * A concrete subclass has to implement both setters so that each new value is stored and the views
 * are redrawn.
 */
package com.calvilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.R;

public abstract class SubviewLikeBinding extends ViewDataBinding {
  @Bindable
  protected Boolean hasLiked;

  @Bindable
  protected Integer data;

  protected SubviewLikeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable Integer data);

  @Nullable
  public Integer getData() {
    return data;
  }

  public abstract void setHasLiked(@Nullable Boolean hasLiked);

  @Nullable
  public Boolean getHasLiked() {
    return hasLiked;
  }

  @NonNull
  public static SubviewLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default binding component and no parent, so the new view is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubviewLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubviewLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads delegate to this one or to the one below, so every overload
    // inflates subview_like.
    return ViewDataBinding.<SubviewLikeBinding>inflateInternal(inflater, R.layout.subview_like, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SubviewLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SubviewLikeBinding>inflateInternal(inflater, R.layout.subview_like, null, false, component);
  }

  public static SubviewLikeBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubviewLikeBinding bindView(@NonNull View view, @Nullable Object component) {
    // Binds an existing view using the subview_like layout id and casts the library's result to
    // this type.
    return (SubviewLikeBinding)bind(component, view, R.layout.subview_like);
  }
}
