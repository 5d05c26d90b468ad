/*
 * Binding holder for the fragment_dream layout. It exposes an action button label, an empty-state
 * image, a recycler view and a refresh layout as public final fields, plus one bindable Boolean,
 * loading. Instances come from bind on an existing view or from the inflate overloads, which all
 * end in ViewDataBinding.bind or inflateInternal with the fragment_dream id. Overloads without a
 * component pass the default one. Writing loading is left to the abstract setter in the subclass,
 * while getLoading reads the protected field directly.
 */
package com.calvilix.dream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.dream.R;
import com.calvilix.lib.view.CommonRecyclerView;
import com.calvilix.lib.view.CommonRefreshLayout;

public abstract class FragmentDreamBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final CommonRecyclerView recyclerView;

  @NonNull
  public final CommonRefreshLayout refreshLayout;

  /**
   * The field is a boxed Boolean, so it stays null until a setter stores a value.
   */
  @Bindable
  protected Boolean loading;

  /**
   * Only view references are stored here. loading is not set by the constructor.
   */
  protected FragmentDreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionButton, ImageView emptyImage, CommonRecyclerView recyclerView,
      CommonRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.emptyImage = emptyImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public static FragmentDreamBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDreamBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from fragment_dream, since bind looks the binding up
    // by that layout id.
    return (FragmentDreamBinding)bind(bindingComponent, view, R.layout.fragment_dream);
  }

  @NonNull
  public static FragmentDreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDreamBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // A non-null container with attachToParent false supplies layout params without adding the
    // root to it.
    return inflateWithParentAndComponent(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDreamBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
    return (FragmentDreamBinding)inflateInternal(inflater,R.layout.fragment_dream, container, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentDreamBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with false leaves the root unattached and without parent layout params.
    return (FragmentDreamBinding)inflateInternal(inflater,R.layout.fragment_dream,
        null, false, bindingComponent);
  }

  @Nullable
  public Boolean getLoading() {
    // Returns null until a value has been set, and can return null afterwards too, because
    // setLoading accepts null.
    return loading;
  }

  /**
   * Subclasses decide how a new value is stored and whether a rebind follows.
   */
  public abstract void setLoading(@Nullable Boolean loading);
}
