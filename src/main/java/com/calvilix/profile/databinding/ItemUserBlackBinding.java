/*
 * Declares the item_user_black row binding: blockIcon as its one public view, the bindable User
 * and isBlack values, and static helpers that inflate or bind that layout. The setters are
 * abstract and ItemUserBlackBindingImpl supplies them, rebinding the row when they run. Overloads
 * without a component use DataBindingUtil's default component, and every path ends in
 * inflateInternal or the base bind with R.layout.item_user_black.
 */
package com.calvilix.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.bean.User;
import com.calvilix.profile.R;

public abstract class ItemUserBlackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView blockIcon;

  @Bindable
  protected User mUser;

  @Bindable
  protected Boolean mIsBlack;

  protected ItemUserBlackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView blockIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    // Filled by the Impl from the view found by id in binding slot 5.
    this.blockIcon = blockIcon;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setIsBlack(@Nullable Boolean isBlack);

  @Nullable
  public Boolean getIsBlack() {
    return mIsBlack;
  }

  @NonNull
  public static ItemUserBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUserBlackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the row is inflated detached, as this overload passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserBlackBinding>inflateInternal(inflater, R.layout.item_user_black, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemUserBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUserBlackBinding>inflateInternal(inflater, R.layout.item_user_black, null, false, component);
  }

  public static ItemUserBlackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserBlackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding made for this view being of this type.
    return (ItemUserBlackBinding)bind(component, view, R.layout.item_user_black);
  }
}
