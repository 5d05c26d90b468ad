/*
 * Declares the view handle for the item_edit_pic layout: three public final views, the bindable
 * MediaData item and static factories. Each inflate or bind overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one. That overload
 * calls ViewDataBinding.inflateInternal or bind with R.layout.item_edit_pic and casts the result.
 * setMedia is abstract, so the concrete binding decides how storing the item refreshes the views.
 */
package com.calvilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.R;
import com.calvilix.common.bean.MediaData;
import com.calvilix.lib.view.CommonImageView;

public abstract class ItemEditPicBinding extends ViewDataBinding {
  /**
   * The views are final and non-null once constructed. The concrete constructor finds them in the
   * inflated tree and passes them up.
   */
  @NonNull
  public final CommonImageView addButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CommonImageView picView;

  /**
   * It is written only by the subclass setMedia. getMedia returns it as is, which is null before
   * the first set.
   */
  @Bindable
  protected MediaData mMedia;

  protected ItemEditPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonImageView addButton, ImageView closeButton, CommonImageView picView) {
    // _localFieldCount tells the base class how many observable fields it must track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.closeButton = closeButton;
    this.picView = picView;
  }

  public abstract void setMedia(@Nullable MediaData media);

  @Nullable
  public MediaData getMedia() {
    return mMedia;
  }

  @NonNull
  public static ItemEditPicBinding inflate(@NonNull LayoutInflater inflater) {
    // This goes through the deprecated two-argument overload, which inflates with no parent and
    // attachToRoot false, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEditPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEditPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here. Passing a root together with attachToRoot true adds the
    // inflated view to that parent.
    return ViewDataBinding.<ItemEditPicBinding>inflateInternal(inflater, R.layout.item_edit_pic, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemEditPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEditPicBinding>inflateInternal(inflater, R.layout.item_edit_pic, null, false, component);
  }

  public static ItemEditPicBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_edit_pic layout, since the lookup at the next
    // overload uses that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditPicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEditPicBinding)bind(component, view, R.layout.item_edit_pic);
  }
}
