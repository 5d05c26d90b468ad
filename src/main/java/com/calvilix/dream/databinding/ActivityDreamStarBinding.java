/*
 * Declares typed handles for the dream star screen: share and more buttons, a recycler view, the
 * root FrameLayout and two included bindings (title bar and like counter), plus a bindable Dream.
 * Subclasses supply the views through the constructor and implement setDream. The inflate and bind
 * overloads end in the library's inflateInternal or bind for activity_dream_star, and the
 * non-deprecated ones use the default binding component.
 */
package com.calvilix.dream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.databinding.CommonTitleBinding;
import com.calvilix.common.databinding.SubviewDreamLikeHBinding;
import com.calvilix.common.db.Dream;
import com.calvilix.dream.R;
import com.calvilix.lib.view.CommonRecyclerView;

public abstract class ActivityDreamStarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final SubviewDreamLikeHBinding likeBinding;

  @NonNull
  public final ImageView more;

  @NonNull
  public final CommonRecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootItem;

  @NonNull
  public final CommonTitleBinding titleBinding;

  /**
   * Holds the last Dream given to setDream; it is null until one is set.
   */
  @Bindable
  protected Dream mDream;

  /**
   * The like binding comes first in the arguments, which differs from the order the fields are
   * declared in, so subclasses must pass their views in exactly this argument order.
   */
  protected ActivityDreamStarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SubviewDreamLikeHBinding likeBinding, ImageView btnShare, ImageView more,
      CommonRecyclerView recyclerView, FrameLayout rootItem, CommonTitleBinding titleBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeBinding = likeBinding;
    this.btnShare = btnShare;
    this.more = more;
    this.recyclerView = recyclerView;
    this.rootItem = rootItem;
    this.titleBinding = titleBinding;
  }

  public abstract void setDream(@Nullable Dream dream);

  @Nullable
  public Dream getDream() {
    return mDream;
  }

  @NonNull
  public static ActivityDreamStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDreamStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDreamStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect with a non-null root; the one-argument and component-only
    // overloads pass a null root and false.
    return ViewDataBinding.<ActivityDreamStarBinding>inflateInternal(inflater, R.layout.activity_dream_star, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDreamStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDreamStarBinding>inflateInternal(inflater, R.layout.activity_dream_star, null, false, component);
  }

  /**
   * Wraps an existing view already inflated from activity_dream_star rather than inflating a new
   * one.
   */
  public static ActivityDreamStarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDreamStarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDreamStarBinding)bind(component, view, R.layout.activity_dream_star);
  }
}
