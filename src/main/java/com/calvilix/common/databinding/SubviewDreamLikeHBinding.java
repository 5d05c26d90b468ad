/*
 * Declares the bindable API of the subview_dream_like_h layout. It holds a Boolean hasLiked and an
 * Integer data value, each with a getter and an abstract setter. Static inflate and bindView
 * methods pass the subview_dream_like_h layout id to the data binding library and cast what it
 * returns. Subclasses implement the setters so that storing a value also triggers a rebind.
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

public abstract class SubviewDreamLikeHBinding extends ViewDataBinding {
  @Bindable
  protected Boolean hasLiked;

  @Bindable
  protected Integer data;

  protected SubviewDreamLikeHBinding(Object _bindingComponent, View _root, int _localFieldCount) {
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
  public static SubviewDreamLikeHBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent, so the inflated view starts out detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubviewDreamLikeHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubviewDreamLikeHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads end here or in the one below, and all of them use
    // subview_dream_like_h.
    return ViewDataBinding.<SubviewDreamLikeHBinding>inflateInternal(inflater, R.layout.subview_dream_like_h, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SubviewDreamLikeHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SubviewDreamLikeHBinding>inflateInternal(inflater, R.layout.subview_dream_like_h, null, false, component);
  }

  public static SubviewDreamLikeHBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubviewDreamLikeHBinding bindView(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against the subview_dream_like_h layout id and casts the result to
    // this type.
    return (SubviewDreamLikeHBinding)bind(component, view, R.layout.subview_dream_like_h);
  }
}
