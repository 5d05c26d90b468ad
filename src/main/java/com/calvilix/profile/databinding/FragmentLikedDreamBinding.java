/*
 * Exposes the two views of the fragment_liked_dream layout, a CommonRefreshLayout and a
 * CommonRecyclerView, as final fields. It also offers static factories that inflate that layout or
 * bind a view already inflated from it. Each factory calls the library's bind or inflateInternal
 * with the fixed layout id and casts the result to this type. Forms without a component argument
 * use DataBindingUtil.getDefaultComponent(). The layout has no variables, so the fields are the
 * only way in.
 */
package com.calvilix.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.lib.view.CommonRecyclerView;
import com.calvilix.lib.view.CommonRefreshLayout;
import com.calvilix.profile.R;

public abstract class FragmentLikedDreamBinding extends ViewDataBinding {
  @NonNull
  public final CommonRecyclerView recyclerView;

  @NonNull
  public final CommonRefreshLayout refreshLayout;

  /**
   * Called by the concrete subclass after it has located both views; the fields never change
   * afterwards.
   */
  protected FragmentLikedDreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonRecyclerView recyclerView, CommonRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Binds a view already inflated from fragment_liked_dream, using the default component.
   */
  public static FragmentLikedDreamBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLikedDreamBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the view having been inflated from fragment_liked_dream.
    return (FragmentLikedDreamBinding)bind(bindingComponent, view, R.layout.fragment_liked_dream);
  }

  @NonNull
  public static FragmentLikedDreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Following LayoutInflater, parent supplies the layout parameters, and the root joins it only
   * when attachToParent is true.
   */
  @NonNull
  public static FragmentLikedDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentLikedDreamBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (FragmentLikedDreamBinding)inflateInternal(inflater, R.layout.fragment_liked_dream, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentLikedDreamBinding inflateWithoutParent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root is created without parent layout parameters and stays detached.
    return (FragmentLikedDreamBinding)inflateInternal(inflater, R.layout.fragment_liked_dream, null, false, bindingComponent);
  }
}
