/*
 * Abstract binding for the item_msg_text_own layout with a single Msg variable, which a subclass
 * shows in the views. inflate builds the layout, optionally under a parent, and bind wraps a view
 * already inflated from it. The overloads without a component pass DataBindingUtil's default
 * component on, so every route ends in ViewDataBinding's inflateInternal or bind.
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
public abstract class ItemMsgTextOwnBinding extends ViewDataBinding {
  @Bindable
  protected Msg mMsg;

  protected ItemMsgTextOwnBinding(Object _bindingComponent, View _root, int _localFieldCount) {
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
  public static ItemMsgTextOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMsgTextOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the view stays out of root, which then only supplies layout
    // params.
    return ViewDataBinding.<ItemMsgTextOwnBinding>inflateInternal(inflater, R.layout.item_msg_text_own, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMsgTextOwnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMsgTextOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no layout params from a container.
    return ViewDataBinding.<ItemMsgTextOwnBinding>inflateInternal(inflater, R.layout.item_msg_text_own, null, false, component);
  }

  public static ItemMsgTextOwnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgTextOwnBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMsgTextOwnBinding)bind(component, view, R.layout.item_msg_text_own);
  }
}
