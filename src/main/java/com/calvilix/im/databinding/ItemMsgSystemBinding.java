/*
 * Typed base for the binding of the item_msg_system layout. It holds one bound Msg, with a getter
 * and an abstract setter implemented by ItemMsgSystemBindingImpl. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the item_msg_system id, and DataBindingUtil's default
 * component is used when none is given. bindView gets a binding for an existing view from
 * ViewDataBinding.bind and casts it to this type.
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

public abstract class ItemMsgSystemBinding extends ViewDataBinding {
  /**
   * Read in the subclass's executeBindings to get the content text; may be null.
   */
  @Bindable
  protected Msg mMsg;

  @NonNull
  public static ItemMsgSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMsgSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMsgSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no layout params from one.
    return ViewDataBinding.<ItemMsgSystemBinding>inflateInternal(inflater, com.calvilix.im.R.layout.item_msg_system, null, false, component);
  }

  public static ItemMsgSystemBinding bindView(@NonNull View view) {
    // The view must belong to item_msg_system for the cast in bindViewWithComponent to match.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public Msg getMsg() {
    return mMsg;
  }

  public abstract void setMsg(@Nullable Msg msg);

  protected ItemMsgSystemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The subclass passes 0 local fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Deprecated
  public static ItemMsgSystemBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemMsgSystemBinding)ViewDataBinding.bind(component, view, com.calvilix.im.R.layout.item_msg_system);
  }

  @Deprecated
  @NonNull
  public static ItemMsgSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ItemMsgSystemBinding>inflateInternal(inflater, com.calvilix.im.R.layout.item_msg_system, root, attachToRoot, component);
  }
}
