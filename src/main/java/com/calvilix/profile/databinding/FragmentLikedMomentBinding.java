/*
 * Gives final-field access to the refresh layout and recycler view of the fragment_liked_moment
 * layout, plus static factories that inflate that layout or bind a view already inflated from it.
 * All factories reach the library's bind or inflateInternal with the fixed layout id and cast the
 * result to this type. Forms lacking a component argument use
 * DataBindingUtil.getDefaultComponent(). No variables are declared, so the fields are the whole
 * interface.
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

public abstract class FragmentLikedMomentBinding extends ViewDataBinding {
  @NonNull
  public final CommonRecyclerView recyclerView;

  @NonNull
  public final CommonRefreshLayout refreshLayout;

  /**
   * The concrete subclass passes both views in after locating them; each field is assigned once.
   */
  protected FragmentLikedMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonRecyclerView recyclerView, CommonRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Binds a view already inflated from fragment_liked_moment with the default component.
   */
  public static FragmentLikedMomentBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLikedMomentBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast expects the view to come from fragment_liked_moment.
    return (FragmentLikedMomentBinding)bind(bindingComponent, view, R.layout.fragment_liked_moment);
  }

  @NonNull
  public static FragmentLikedMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As in LayoutInflater, parent provides the layout parameters, and the root is attached to it
   * only if attachToParent is true.
   */
  @NonNull
  public static FragmentLikedMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentLikedMomentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (FragmentLikedMomentBinding)inflateInternal(inflater, R.layout.fragment_liked_moment, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentLikedMomentBinding inflateWithoutParent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing no parent leaves the root unattached and without parent layout parameters.
    return (FragmentLikedMomentBinding)inflateInternal(inflater, R.layout.fragment_liked_moment, null, false, bindingComponent);
  }
}
