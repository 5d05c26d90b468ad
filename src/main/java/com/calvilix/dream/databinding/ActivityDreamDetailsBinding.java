/*
 * Provides typed access to the dream-details layout, activity_dream_details, whose one named view
 * is a list (CommonRecyclerView). The static inflate and bind overloads pass this layout id to the
 * library. The variants without a component use the default component from DataBindingUtil.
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

/**
 * 梦境详情
 * 
*/
public abstract class ActivityDreamDetailsBinding extends ViewDataBinding {
  /**
   * The list view found by its recycler_view id; it is final and set once by the constructor.
   */
  @NonNull
  public final CommonRecyclerView recyclerView;

  /**
   * The concrete binding passes in the recycler view it located in the inflated layout.
   */
  protected ActivityDreamDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityDreamDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_dream_details, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDreamDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDreamDetailsBinding>inflateInternal(inflater, R.layout.activity_dream_details, root, attachToRoot, component);
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_dream_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDreamDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied.
    return ViewDataBinding.<ActivityDreamDetailsBinding>inflateInternal(inflater, R.layout.activity_dream_details, null, false, component);
  }

  @NonNull
  public static ActivityDreamDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDreamDetailsBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityDreamDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_dream_details.
    return (ActivityDreamDetailsBinding)bind(component, view, R.layout.activity_dream_details);
  }
}
