/*
 * Binding holder for the fragment_search_recommend layout, exposing one CommonRecyclerView as a
 * public final field set once in the constructor. bind works on an already inflated view, and the
 * inflate overloads create a new one. All of them funnel into ViewDataBinding.bind or
 * inflateInternal with this layout's id and cast the result to this type, and overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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
import com.calvilix.lib.view.CommonRecyclerView;

public abstract class FragmentSearchRecommendBinding extends ViewDataBinding {
  @NonNull
  public final CommonRecyclerView recyclerView;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its listener slots from it.
   */
  protected FragmentSearchRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static FragmentSearchRecommendBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchRecommendBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view whose layout is fragment_search_recommend.
    return (FragmentSearchRecommendBinding)bind(bindingComponent, view, R.layout.fragment_search_recommend);
  }

  @NonNull
  public static FragmentSearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchRecommendBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // attachToParent decides whether the root joins the container; either way the container
    // supplies layout params.
    return inflateWithParentAndComponent(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchRecommendBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (FragmentSearchRecommendBinding)inflateInternal(inflater,R.layout.fragment_search_recommend, container, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentSearchRecommendBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with false yields a detached root without parent layout params.
    return (FragmentSearchRecommendBinding)inflateInternal(inflater,R.layout.fragment_search_recommend,
        null, false, bindingComponent);
  }
}
