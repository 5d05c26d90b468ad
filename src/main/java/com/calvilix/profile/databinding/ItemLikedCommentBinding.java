/*
 * Declares the typed view holder for the item_liked_comment layout. It exposes two public views
 * (infoLayout and coverLayout), two bindable variables (liked and hidden), and the static inflate
 * and bind entry points. The setters are abstract and left to a subclass that holds the binding
 * logic, while the getters just return the stored fields. Every inflate overload ends in
 * inflateInternal with the same layout id, and every bind overload ends in the component-aware
 * one. When no component is given, DataBindingUtil's default component is supplied.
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

import com.calvilix.common.bean.ResCommentLiked;
import com.calvilix.profile.R;

public abstract class ItemLikedCommentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RelativeLayout coverLayout;

  @Bindable
  protected ResCommentLiked liked;

  /**
   * A boxed Boolean, so it can be null as well as true or false; the subclass decides how null
   * maps to a visible state.
   */
  @Bindable
  protected Boolean hidden;

  /**
   * The two layout views arrive already cast from the subclass's mapped array and are kept as
   * final public references.
   */
  protected ItemLikedCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout infoLayout, RelativeLayout coverLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoLayout = infoLayout;
    this.coverLayout = coverLayout;
  }

  public abstract void setLiked(@Nullable ResCommentLiked liked);

  @Nullable
  public ResCommentLiked getLiked() {
    return liked;
  }

  public abstract void setHidden(@Nullable Boolean hidden);

  @Nullable
  public Boolean getHidden() {
    return hidden;
  }

  @NonNull
  public static ItemLikedCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so a DataBindingComponent set for the whole app is used
    // without the caller passing it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLikedCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLikedCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLikedCommentBinding>inflateInternal(inflater, R.layout.item_liked_comment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLikedCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is attached nowhere, and
    // LayoutInflater ignores the root element's layout params.
    return ViewDataBinding.<ItemLikedCommentBinding>inflateInternal(inflater, R.layout.item_liked_comment, null, false, component);
  }

  public static ItemLikedCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLikedCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_liked_comment, because this layout id picks the binding class
    // the result is cast to.
    return (ItemLikedCommentBinding)bind(component, view, R.layout.item_liked_comment);
  }
}
