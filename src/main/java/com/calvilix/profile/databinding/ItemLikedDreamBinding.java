/*
 * Declares the typed view holder for the item_liked_dream layout. It exposes three public views
 * (coverImage, infoLayout, coverLayout), the bindable variables liked and hidden, and the static
 * inflate and bind entry points. The setters are abstract so a subclass supplies the binding
 * logic, and the getters return the stored fields. All inflate overloads reach inflateInternal
 * with item_liked_dream, and all bind overloads reach the component-aware one. When no component
 * is passed, DataBindingUtil's default component is used.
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

import com.calvilix.common.bean.ResDreamLiked;
import com.calvilix.lib.view.CommonImageView;
import com.calvilix.profile.R;

public abstract class ItemLikedDreamBinding extends ViewDataBinding {
  /**
   * A public view that the subclass also binds: it receives the dream cover image, unlike the two
   * layout views below.
   */
  @NonNull
  public final CommonImageView coverImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RelativeLayout coverLayout;

  @Bindable
  protected ResDreamLiked liked;

  /**
   * A boxed Boolean that may be null; the subclass decides what null means for visibility.
   */
  @Bindable
  protected Boolean hidden;

  /**
   * The three views are passed in already cast from the subclass's mapped array, in this order:
   * cover image, info layout, cover layout.
   */
  protected ItemLikedDreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonImageView coverImage, LinearLayout infoLayout, RelativeLayout coverLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.infoLayout = infoLayout;
    this.coverLayout = coverLayout;
  }

  public abstract void setLiked(@Nullable ResDreamLiked liked);

  @Nullable
  public ResDreamLiked getLiked() {
    return liked;
  }

  public abstract void setHidden(@Nullable Boolean hidden);

  @Nullable
  public Boolean getHidden() {
    return hidden;
  }

  @NonNull
  public static ItemLikedDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so an app-wide DataBindingComponent is used without the
    // caller passing it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLikedDreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLikedDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLikedDreamBinding>inflateInternal(inflater, R.layout.item_liked_dream, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLikedDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root is returned unattached, and the root
    // element's layout params are ignored by LayoutInflater.
    return ViewDataBinding.<ItemLikedDreamBinding>inflateInternal(inflater, R.layout.item_liked_dream, null, false, component);
  }

  public static ItemLikedDreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLikedDreamBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects the binding class, so the view must come from
    // item_liked_dream or the cast fails.
    return (ItemLikedDreamBinding)bind(component, view, R.layout.item_liked_dream);
  }
}
