/*
 * Gives typed access to the views of the fragment_search_recommend_header layout: a delete image,
 * three recyclers and the layout holding the remind section. Callers either inflate the layout
 * through one of the static inflate overloads or attach to an already inflated view through bind.
 * Both routes produce an instance of a concrete subclass, whose constructor hands the looked-up
 * views to this class. The view fields are final and are set once in the constructor.
 */
package com.calvilix.dream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.dream.R;
import com.calvilix.lib.view.CommonRecyclerView;

public abstract class FragmentSearchRecommendHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final CommonRecyclerView infoRecycler;

  @NonNull
  public final CommonRecyclerView remindRecycler;

  @NonNull
  public final CommonRecyclerView tagRecycler;

  @NonNull
  public final LinearLayout remindLayout;

  /**
   * Stores views that the subclass has already looked up and cast; this constructor does no lookup
   * of its own.
   */
  protected FragmentSearchRecommendHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView deleteButton, CommonRecyclerView infoRecycler,
      CommonRecyclerView remindRecycler, CommonRecyclerView tagRecycler, LinearLayout remindLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.infoRecycler = infoRecycler;
    this.remindRecycler = remindRecycler;
    this.tagRecycler = tagRecycler;
    this.remindLayout = remindLayout;
  }

  @NonNull
  public static FragmentSearchRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component from DataBindingUtil, then inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout attributes have no parent to
    // resolve against, and the caller must add the view somewhere itself.
    return ViewDataBinding.<FragmentSearchRecommendHeaderBinding>inflateInternal(inflater, R.layout.fragment_search_recommend_header, null, false, component);
  }

  @NonNull
  public static FragmentSearchRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Giving a parent lets the root's layout attributes resolve against it; attachToRoot decides
    // whether the view is also added to that parent right away.
    return ViewDataBinding.<FragmentSearchRecommendHeaderBinding>inflateInternal(inflater, R.layout.fragment_search_recommend_header, root, attachToRoot, component);
  }

  public static FragmentSearchRecommendHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchRecommendHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast assumes the view really came from
    // fragment_search_recommend_header.
    return (FragmentSearchRecommendHeaderBinding)bind(component, view, R.layout.fragment_search_recommend_header);
  }
}
