/*
 * Exposes the two views of the fragment_liked_comment layout, a CommonRefreshLayout and a
 * CommonRecyclerView, as final fields. It also offers static factories that either inflate that
 * layout or bind a view already inflated from it. Every factory ends in the library's bind or
 * inflateInternal with the fixed layout id and casts the result to this type. Forms without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The layout has no variables, so
 * callers reach its content only through the two fields.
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

public abstract class FragmentLikedCommentBinding extends ViewDataBinding {
  @NonNull
  public final CommonRecyclerView recyclerView;

  @NonNull
  public final CommonRefreshLayout refreshLayout;

  /**
   * Called by the concrete subclass once it has found both views, so each field is set exactly
   * once.
   */
  protected FragmentLikedCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonRecyclerView recyclerView, CommonRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Binds a view that was already inflated from fragment_liked_comment, using the default
   * component.
   */
  public static FragmentLikedCommentBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLikedCommentBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the binding the library returns for this view belongs to
    // fragment_liked_comment.
    return (FragmentLikedCommentBinding)bind(bindingComponent, view, R.layout.fragment_liked_comment);
  }

  @NonNull
  public static FragmentLikedCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater, parent supplies the layout parameters, and the new root is added to it
   * only when attachToParent is true.
   */
  @NonNull
  public static FragmentLikedCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentLikedCommentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (FragmentLikedCommentBinding)inflateInternal(inflater, R.layout.fragment_liked_comment, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentLikedCommentBinding inflateWithoutParent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the root gets no parent layout parameters and is not attached
    // anywhere.
    return (FragmentLikedCommentBinding)inflateInternal(inflater, R.layout.fragment_liked_comment, null, false, bindingComponent);
  }
}
