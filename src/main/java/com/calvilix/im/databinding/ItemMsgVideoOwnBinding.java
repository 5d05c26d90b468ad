/*
 * Abstract binding for the item_msg_video_own layout, carrying one Msg variable that a subclass
 * writes into the views. inflate creates the layout, either under a parent or standalone, and bind
 * wraps a view inflated from it. The overloads without a component pass DataBindingUtil's default
 * component to their twins, so each path ends in ViewDataBinding.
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
import com.calvilix.im.R;

@SuppressWarnings("unchecked")
public abstract class ItemMsgVideoOwnBinding extends ViewDataBinding {
  @Bindable
  protected Msg mMsg;

  protected ItemMsgVideoOwnBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value in mMsg, which getMsg returns, and schedule a rebind.
   */
  public abstract void setMsg(@Nullable Msg msg);

  @Nullable
  public Msg getMsg() {
    return mMsg;
  }

  @NonNull
  public static ItemMsgVideoOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMsgVideoOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only contributes layout params and the view is not added to
    // it.
    return ViewDataBinding.<ItemMsgVideoOwnBinding>inflateInternal(inflater, R.layout.item_msg_video_own, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMsgVideoOwnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMsgVideoOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container.
    return ViewDataBinding.<ItemMsgVideoOwnBinding>inflateInternal(inflater, R.layout.item_msg_video_own, null, false, component);
  }

  public static ItemMsgVideoOwnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgVideoOwnBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMsgVideoOwnBinding)bind(component, view, R.layout.item_msg_video_own);
  }
}
