/*
 * Declares the view handle for the item_grid_pic layout: one public CommonImageView and three
 * bindable values, which are the MediaData item, an Integer index and a Boolean last. Setters are
 * abstract and getters return the stored fields directly. Inflate and bind overloads without a
 * component add DataBindingUtil.getDefaultComponent() and forward to the component-taking
 * overloads, which call ViewDataBinding with R.layout.item_grid_pic.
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

public abstract class ItemGridPicBinding extends ViewDataBinding {
  /**
   * This is found by the concrete constructor in the inflated tree and is never replaced
   * afterwards.
   */
  @NonNull
  public final CommonImageView imageView;

  @Bindable
  protected MediaData mMedia;

  /**
   * mIndex and mLast are boxed, so each may be null, and their getters return null until set.
   */
  @Bindable
  protected Integer mIndex;

  @Bindable
  protected Boolean mLast;

  protected ItemGridPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonImageView imageView) {
    // _localFieldCount is the number of observable fields the base class watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setMedia(@Nullable MediaData media);

  @Nullable
  public MediaData getMedia() {
    return mMedia;
  }

  /**
   * Abstract. Whether setting the index causes a redraw is decided by the concrete binding.
   */
  public abstract void setIndex(@Nullable Integer index);

  @Nullable
  public Integer getIndex() {
    return mIndex;
  }

  public abstract void setLast(@Nullable Boolean last);

  @Nullable
  public Boolean getLast() {
    return mLast;
  }

  @NonNull
  public static ItemGridPicBinding inflate(@NonNull LayoutInflater inflater) {
    // This ends in inflateInternal with no parent and attachToRoot false, so the returned root is
    // not yet in any hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGridPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGridPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.item_grid_pic is fixed. The component argument is untyped Object here.
    return ViewDataBinding.<ItemGridPicBinding>inflateInternal(inflater, R.layout.item_grid_pic, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemGridPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGridPicBinding>inflateInternal(inflater, R.layout.item_grid_pic, null, false, component);
  }

  public static ItemGridPicBinding bind(@NonNull View view) {
    // view must be the root of an item_grid_pic layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGridPicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGridPicBinding)bind(component, view, R.layout.item_grid_pic);
  }
}
