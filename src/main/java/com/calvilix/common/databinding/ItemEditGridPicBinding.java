/*
 * Binds the grid item layout R.layout.item_edit_grid_pic. It holds two CommonImageView fields and
 * one ImageView, plus one bindable MediaData value with an abstract setter and a plain getter. The
 * static inflate and bind methods pass that layout id to ViewDataBinding, using the default
 * binding component unless one is given.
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

public abstract class ItemEditGridPicBinding extends ViewDataBinding {
  @NonNull
  public final CommonImageView addImage;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CommonImageView picture;

  /**
   * Stored as mMedia but exposed through setMedia and getMedia; it stays null until setMedia runs.
   */
  @Bindable
  protected MediaData mMedia;

  /**
   * Parameter names differ from the field names: add goes to addImage, close to closeButton and
   * imageView to picture.
   */
  protected ItemEditGridPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonImageView add, ImageView close, CommonImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = add;
    this.closeButton = close;
    this.picture = imageView;
  }

  public abstract void setMedia(@Nullable MediaData media);

  @Nullable
  public MediaData getMedia() {
    return mMedia;
  }

  @NonNull
  public static ItemEditGridPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEditGridPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets its layout params apply to the item, while attachToRoot decides
    // whether the item is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEditGridPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEditGridPicBinding>inflateInternal(inflater, R.layout.item_edit_grid_pic, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemEditGridPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEditGridPicBinding>inflateInternal(inflater, R.layout.item_edit_grid_pic, null, false, component);
  }

  /**
   * Wraps an item view that is already inflated instead of inflating it again.
   */
  public static ItemEditGridPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditGridPicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEditGridPicBinding)bind(component, view, R.layout.item_edit_grid_pic);
  }
}
