/*
 * Declares the bindable API of the subview_dream_like layout: a Boolean hasLiked flag and an
 * Integer data value, each with a getter and an abstract setter. Static inflate and bindView
 * methods give the layout id to the data binding library and cast its result to this type. A
 * concrete subclass has to implement both setters so that each change is stored and then redrawn.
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

public abstract class SubviewDreamLikeBinding extends ViewDataBinding {
  @Bindable
  protected Boolean hasLiked;

  @Bindable
  protected Integer data;

  protected SubviewDreamLikeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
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
  public static SubviewDreamLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default binding component and no parent, so the new view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubviewDreamLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubviewDreamLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads delegate to this one or to the one below, so they all inflate
    // subview_dream_like.
    return ViewDataBinding.<SubviewDreamLikeBinding>inflateInternal(inflater, R.layout.subview_dream_like, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SubviewDreamLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SubviewDreamLikeBinding>inflateInternal(inflater, R.layout.subview_dream_like, null, false, component);
  }

  public static SubviewDreamLikeBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubviewDreamLikeBinding bindView(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view that already exists, using the subview_dream_like layout id,
    // and casts the result.
    return (SubviewDreamLikeBinding)bind(component, view, R.layout.subview_dream_like);
  }
}
