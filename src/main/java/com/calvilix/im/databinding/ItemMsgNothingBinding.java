/*
 * Typed base for the binding of the item_msg_nothing layout. It carries a Msg field and static
 * factories that inflate or bind that layout. Each inflate path ends in
 * ViewDataBinding.inflateInternal with the item_msg_nothing id, and overloads without a component
 * use DataBindingUtil's default one. bindView passes an existing view to ViewDataBinding.bind and
 * casts the result. setMsg is implemented by ItemMsgNothingBindingImpl, which only stores the
 * value.
 */
package com.calvilix.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.bean.im.Msg;

public abstract class ItemMsgNothingBinding extends ViewDataBinding {
  /**
   * Set through the subclass's setMsg; no view reads it in the subclass's executeBindings.
   */
  @Bindable
  protected Msg mMsg;

  @NonNull
  public static ItemMsgNothingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMsgNothingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMsgNothingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and is not attached.
    return ViewDataBinding.<ItemMsgNothingBinding>inflateInternal(inflater, com.calvilix.im.R.layout.item_msg_nothing, null, false, component);
  }

  public static ItemMsgNothingBinding bindView(@NonNull View view) {
    // Forwards with the default component; the view should come from the item_msg_nothing layout.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public Msg getMsg() {
    return mMsg;
  }

  public abstract void setMsg(@Nullable Msg msg);

  protected ItemMsgNothingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The subclass passes 0 local fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Deprecated
  public static ItemMsgNothingBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemMsgNothingBinding)ViewDataBinding.bind(component, view, com.calvilix.im.R.layout.item_msg_nothing);
  }

  @Deprecated
  @NonNull
  public static ItemMsgNothingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root receives the view or only supplies layout params.
    return ViewDataBinding.<ItemMsgNothingBinding>inflateInternal(inflater, com.calvilix.im.R.layout.item_msg_nothing, root, attachToRoot, component);
  }
}
