/*
 * Provides typed entry points for the dream-browse layout, activity_dream_browse, which exposes no
 * child views or variables, only the root held by the base class. The inflate and bind overloads
 * all resolve to the library with this layout id. The overloads without a component use
 * DataBindingUtil's default component.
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

/**
 * 梦境浏览
 * 
*/
public abstract class ActivityDreamBrowseBinding extends ViewDataBinding {
  /**
   * With no view fields to fill, the constructor only forwards to the base class.
   */
  protected ActivityDreamBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityDreamBrowseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_dream_browse, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDreamBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDreamBrowseBinding>inflateInternal(inflater, R.layout.activity_dream_browse, root, attachToRoot, component);
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_dream_browse, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDreamBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivityDreamBrowseBinding>inflateInternal(inflater, R.layout.activity_dream_browse, null, false, component);
  }

  @NonNull
  public static ActivityDreamBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDreamBrowseBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityDreamBrowseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_dream_browse.
    return (ActivityDreamBrowseBinding)bind(component, view, R.layout.activity_dream_browse);
  }
}
