/*
 * Abstract binding for the item_msg_text_opposite layout that holds a ChatDo and a Msg for a
 * subclass to write into the views. The static inflate overloads inflate that layout and return
 * the binding, either under a parent or on its own. The bind overloads wrap a view that was
 * already inflated from the layout. Each overload without a component argument passes
 * DataBindingUtil's default component to its twin, so every route ends in ViewDataBinding.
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

import com.calvilix.common.bean.im.ChatDo;
import com.calvilix.common.bean.im.Msg;
import com.calvilix.im.R;

@SuppressWarnings("unchecked")
public abstract class ItemMsgTextOppositeBinding extends ViewDataBinding {
  @Bindable
  protected ChatDo mChatDo;

  @Bindable
  protected Msg mMsg;

  protected ItemMsgTextOppositeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value in mChatDo, which getChatDo returns, and schedule a rebind of
   * the views.
   */
  public abstract void setChatDo(@Nullable ChatDo chatDo);

  @Nullable
  public ChatDo getChatDo() {
    return mChatDo;
  }

  public abstract void setMsg(@Nullable Msg msg);

  @Nullable
  public Msg getMsg() {
    return mMsg;
  }

  @NonNull
  public static ItemMsgTextOppositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMsgTextOppositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<ItemMsgTextOppositeBinding>inflateInternal(inflater, R.layout.item_msg_text_opposite, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMsgTextOppositeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMsgTextOppositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no layout params from a container.
    return ViewDataBinding.<ItemMsgTextOppositeBinding>inflateInternal(inflater, R.layout.item_msg_text_opposite, null, false, component);
  }

  public static ItemMsgTextOppositeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgTextOppositeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMsgTextOppositeBinding)bind(component, view, R.layout.item_msg_text_opposite);
  }
}
