/*
 * Declares the typed binding for the moment row: it exposes the included comment and like
 * sub-bindings, the more and share buttons and the image list, and holds the Moment that the
 * concrete subclass renders. Every inflate overload ends in inflateInternal with the item_moment
 * layout, and both bind overloads look up that same layout on an existing view. The overloads
 * without a component argument fill in DataBindingUtil's default component.
 */
package com.calvilix.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.bean.Moment;
import com.calvilix.common.databinding.SubviewCommentBinding;
import com.calvilix.common.databinding.SubviewLikeBinding;
import com.calvilix.lib.view.CommonRecyclerView;
import com.calvilix.moment.R;

public abstract class ItemMomentBinding extends ViewDataBinding {
  @NonNull
  public final SubviewCommentBinding commentBinding;

  @NonNull
  public final SubviewLikeBinding likeBinding;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final CommonRecyclerView imageList;

  /**
   * Written by the subclass's setMoment, which also schedules the rebind; getMoment returns it as
   * is and may return null.
   */
  @Bindable
  protected Moment mMoment;

  protected ItemMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SubviewCommentBinding commentBinding, SubviewLikeBinding likeBinding, ImageView btnMore,
      ImageView btnShare, CommonRecyclerView imageList) {
    // _localFieldCount sets how many observed local fields the base class tracks; the row
    // implementation passes 2, one per included sub-binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentBinding = commentBinding;
    this.likeBinding = likeBinding;
    this.btnMore = btnMore;
    this.btnShare = btnShare;
    this.imageList = imageList;
  }

  public abstract void setMoment(@Nullable Moment moment);

  @Nullable
  public Moment getMoment() {
    return mMoment;
  }

  @NonNull
  public static ItemMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMomentBinding>inflateInternal(inflater, R.layout.item_moment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout root's params are not applied and attachToRoot is false, so the
    // caller must add the returned root view itself.
    return ViewDataBinding.<ItemMomentBinding>inflateInternal(inflater, R.layout.item_moment, null, false, component);
  }

  public static ItemMomentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMomentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_moment.
    return (ItemMomentBinding)bind(component, view, R.layout.item_moment);
  }
}
