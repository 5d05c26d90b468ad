/*
 * Declares the view handle for the item_pic layout: one public CommonImageView and a bindable
 * MediaData item. setMedia is abstract and getMedia returns the stored field. Each inflate and
 * bind overload without a component substitutes DataBindingUtil.getDefaultComponent() and forwards
 * to the component-taking overload, which calls ViewDataBinding with R.layout.item_pic and casts
 * the result.
 */
package com.calvilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.R;
import com.calvilix.common.bean.MediaData;
import com.calvilix.lib.view.CommonImageView;

public abstract class ItemPicBinding extends ViewDataBinding {
  /**
   * Final and non-null once the subclass passes it in.
   */
  @NonNull
  public final CommonImageView imageView;

  /**
   * Null until the first setMedia. getMedia hands back this reference unchanged.
   */
  @Bindable
  protected MediaData mMedia;

  protected ItemPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonImageView imageView) {
    // The local field count sizes the base class's observable-field tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setMedia(@Nullable MediaData media);

  @Nullable
  public MediaData getMedia() {
    return mMedia;
  }

  @NonNull
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to item_pic. With attachToRoot true the inflated view is added to
    // root.
    return ViewDataBinding.<ItemPicBinding>inflateInternal(inflater, R.layout.item_pic, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPicBinding>inflateInternal(inflater, R.layout.item_pic, null, false, component);
  }

  public static ItemPicBinding bind(@NonNull View view) {
    // The view must be the root of an item_pic layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPicBinding)bind(component, view, R.layout.item_pic);
  }
}
