/*
 * Typed base for the binding of the item_msg_none_own layout. It holds the bound Msg and offers
 * static factories. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id, and DataBindingUtil's default component fills in when none is given. bindView looks
 * up a binding for an already-inflated view through ViewDataBinding.bind and casts it. setMsg is
 * implemented by ItemMsgNoneOwnBindingImpl, which also schedules the rebind.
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

public abstract class ItemMsgNoneOwnBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setMsg and read in executeBindings; it may be null.
   */
  @Bindable
  protected Msg mMsg;

  @NonNull
  public static ItemMsgNoneOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMsgNoneOwnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMsgNoneOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the view detached.
    return ViewDataBinding.<ItemMsgNoneOwnBinding>inflateInternal(inflater, com.calvilix.im.R.layout.item_msg_none_own, null, false, component);
  }

  public static ItemMsgNoneOwnBinding bindView(@NonNull View view) {
    // Uses the default component; the result of ViewDataBinding.bind is cast to this type.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public Msg getMsg() {
    return mMsg;
  }

  public abstract void setMsg(@Nullable Msg msg);

  protected ItemMsgNoneOwnBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The subclass passes 0 here.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Deprecated
  public static ItemMsgNoneOwnBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemMsgNoneOwnBinding)ViewDataBinding.bind(component, view, com.calvilix.im.R.layout.item_msg_none_own);
  }

  @Deprecated
  @NonNull
  public static ItemMsgNoneOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ItemMsgNoneOwnBinding>inflateInternal(inflater, com.calvilix.im.R.layout.item_msg_none_own, root, attachToRoot, component);
  }
}
