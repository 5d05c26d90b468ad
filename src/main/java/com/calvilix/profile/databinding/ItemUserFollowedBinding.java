/*
 * Declares the item_user_followed row binding: three public views (a cover avatar, an info
 * container and a cover container), the bindable ResFollowed and isFollowed values, and static
 * helpers that inflate or bind that layout. The setters are abstract and
 * ItemUserFollowedBindingImpl supplies them; the getters only return the stored fields. Overloads
 * without a component use DataBindingUtil's default component and end in inflateInternal or the
 * base bind with R.layout.item_user_followed.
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

import com.calvilix.common.bean.ResFollowed;
import com.calvilix.lib.view.CommonImageView;
import com.calvilix.profile.R;

public abstract class ItemUserFollowedBinding extends ViewDataBinding {
  @NonNull
  public final CommonImageView avatarView;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final RelativeLayout coverContainer;

  @Bindable
  protected ResFollowed mResFollowed;

  @Bindable
  protected Boolean mIsFollowed;

  protected ItemUserFollowedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonImageView avatarView, LinearLayout infoContainer, RelativeLayout coverContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.infoContainer = infoContainer;
    this.coverContainer = coverContainer;
  }

  public abstract void setResFollowed(@Nullable ResFollowed resFollowed);

  @Nullable
  public ResFollowed getResFollowed() {
    return mResFollowed;
  }

  public abstract void setIsFollowed(@Nullable Boolean isFollowed);

  @Nullable
  public Boolean getIsFollowed() {
    return mIsFollowed;
  }

  @NonNull
  public static ItemUserFollowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUserFollowedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the row is inflated detached, as this overload passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserFollowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserFollowedBinding>inflateInternal(inflater, R.layout.item_user_followed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemUserFollowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUserFollowedBinding>inflateInternal(inflater, R.layout.item_user_followed, null, false, component);
  }

  public static ItemUserFollowedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserFollowedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding made for this view being of this type.
    return (ItemUserFollowedBinding)bind(component, view, R.layout.item_user_followed);
  }
}
