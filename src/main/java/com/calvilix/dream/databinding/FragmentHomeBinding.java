/*
 * Binding holder for the fragment_home layout, exposing a single DreamView as a public final field
 * set once in the constructor. bind works on an already inflated view, and the inflate overloads
 * create a new one. All of them route into ViewDataBinding.bind or inflateInternal with the
 * fragment_home id and cast the result to this type, and overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.calvilix.dream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.dream.R;
import com.calvilix.dream.view.DreamView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final DreamView dreamView;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, and dreamView is the view a subclass
   * pulled from the layout.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DreamView dreamView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dreamView = dreamView;
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from fragment_home.
    return (FragmentHomeBinding)bind(bindingComponent, view, R.layout.fragment_home);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // The container supplies layout params. The root joins it only when attachToParent is true.
    return inflateWithParentAndComponent(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
    return (FragmentHomeBinding)inflateInternal(inflater,R.layout.fragment_home, container, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with false returns a root that is neither attached nor given parent layout
    // params.
    return (FragmentHomeBinding)inflateInternal(inflater,R.layout.fragment_home,
        null, false, bindingComponent);
  }
}
