/*
 * Declares the typed view holder for the item_liked_moment layout, with public coverImage,
 * infoLayout and coverLayout views and the bindable variables mLiked and mHidden. setLiked and
 * setHidden are abstract, so a subclass must store into mLiked and mHidden for the getters to
 * return anything other than null. Every inflate overload reaches inflateInternal with
 * item_liked_moment, and each bind overload reaches the component-aware one, with
 * DataBindingUtil's default component filled in when the caller gives none. The resulting object
 * is cast to this abstract type.
 */
package com.calvilix.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.bean.ResMomentLiked;
import com.calvilix.lib.view.CommonImageView;
import com.calvilix.profile.R;

public abstract class ItemLikedMomentBinding extends ViewDataBinding {
  @NonNull
  public final CommonImageView coverImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RelativeLayout coverLayout;

  /**
   * Named with an m prefix, unlike liked in the comment and dream holders. A subclass written
   * against the comment or dream holders must assign mLiked here instead.
   */
  @Bindable
  protected ResMomentLiked mLiked;

  /**
   * A boxed Boolean that may be null; the getter returns it unchanged, so a caller must handle
   * null as well as true and false.
   */
  @Bindable
  protected Boolean mHidden;

  /**
   * The three views come in already cast from the subclass's mapped array, in the order cover
   * image, info layout, cover layout.
   */
  protected ItemLikedMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonImageView coverImage, LinearLayout infoLayout, RelativeLayout coverLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.infoLayout = infoLayout;
    this.coverLayout = coverLayout;
  }

  public abstract void setLiked(@Nullable ResMomentLiked liked);

  @Nullable
  public ResMomentLiked getLiked() {
    // Returns only what a subclass setter stored, and null before any setter has run.
    return mLiked;
  }

  public abstract void setHidden(@Nullable Boolean hidden);

  @Nullable
  public Boolean getHidden() {
    return mHidden;
  }

  @NonNull
  public static ItemLikedMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so an app-wide DataBindingComponent applies without being
    // passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLikedMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLikedMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLikedMomentBinding>inflateInternal(inflater, R.layout.item_liked_moment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLikedMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached root, and LayoutInflater drops
    // the root element's layout params.
    return ViewDataBinding.<ItemLikedMomentBinding>inflateInternal(inflater, R.layout.item_liked_moment, null, false, component);
  }

  public static ItemLikedMomentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLikedMomentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_liked_moment, because this layout id selects the binding class
    // that the cast expects.
    return (ItemLikedMomentBinding)bind(component, view, R.layout.item_liked_moment);
  }
}
