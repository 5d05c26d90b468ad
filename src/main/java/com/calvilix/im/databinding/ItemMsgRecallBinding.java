/*
 * Typed base for the binding of the item_msg_recall layout. It holds two bound inputs, a Msg and a
 * ChatDo, each with a getter and an abstract setter implemented by ItemMsgRecallBindingImpl. The
 * static factories inflate that layout through ViewDataBinding.inflateInternal, or wrap an
 * existing view through ViewDataBinding.bind and cast the result. Overloads without a component
 * use DataBindingUtil's default one.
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

public abstract class ItemMsgRecallBinding extends ViewDataBinding {
  /**
   * Decides whether the self or the other variant of the recall text is shown, and supplies the
   * content text.
   */
  @Bindable
  protected Msg mMsg;

  /**
   * Supplies the nickname, through getUser and getUserBase, for the other-sender text; either may
   * be null.
   */
  @Bindable
  protected ChatDo mChatDo;

  @NonNull
  public static ItemMsgRecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMsgRecallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMsgRecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attachToRoot produce a detached root.
    return ViewDataBinding.<ItemMsgRecallBinding>inflateInternal(inflater, com.calvilix.im.R.layout.item_msg_recall, null, false, component);
  }

  public static ItemMsgRecallBinding bindView(@NonNull View view) {
    // The cast inside bindViewWithComponent gives the typed binding for item_msg_recall.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public ChatDo getChatDo() {
    return mChatDo;
  }

  @Nullable
  public Msg getMsg() {
    return mMsg;
  }

  /**
   * In the subclass, this setter and setMsg each set their own dirty bit and request a rebind.
   */
  public abstract void setChatDo(@Nullable ChatDo chatDo);

  public abstract void setMsg(@Nullable Msg msg);

  protected ItemMsgRecallBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The subclass passes 0 local fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Deprecated
  public static ItemMsgRecallBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemMsgRecallBinding)ViewDataBinding.bind(component, view, com.calvilix.im.R.layout.item_msg_recall);
  }

  @Deprecated
  @NonNull
  public static ItemMsgRecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root.
    return ViewDataBinding.<ItemMsgRecallBinding>inflateInternal(inflater, com.calvilix.im.R.layout.item_msg_recall, root, attachToRoot, component);
  }
}
