/*
 * Gives typed access to the dream-add screen's layout, activity_dream_add, which holds a title bar
 * (as a nested binding) and a pager. Every static inflate and bind method ends in the data binding
 * library with R.layout.activity_dream_add. The overloads that take no component fill in
 * DataBindingUtil's default component. The constructor receives views that have already been
 * located, so both public fields are set once and never change.
 */
package com.calvilix.dream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.databinding.CommonTitleBinding;
import com.calvilix.dream.R;
import com.calvilix.lib.view.CommonViewPager;

/**
 * 梦境添加
 * 
*/
public abstract class ActivityDreamAddBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included title layout rather than a plain view, so the title's text
   * and buttons are set through that binding's setters.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final CommonViewPager viewPager;

  /**
   * The concrete binding calls this after locating the layout's views; _localFieldCount is the
   * number of observed fields the base class tracks.
   */
  protected ActivityDreamAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding commonTitle, CommonViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitle = commonTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityDreamAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to root or only
    // uses it for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_dream_add, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDreamAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDreamAddBinding>inflateInternal(inflater, R.layout.activity_dream_add, root, attachToRoot, component);
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_dream_add, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDreamAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no parent layout params are applied.
    return ViewDataBinding.<ActivityDreamAddBinding>inflateInternal(inflater, R.layout.activity_dream_add, null, false, component);
  }

  @NonNull
  public static ActivityDreamAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDreamAddBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityDreamAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_dream_add.
    return (ActivityDreamAddBinding)bind(component, view, R.layout.activity_dream_add);
  }
}
