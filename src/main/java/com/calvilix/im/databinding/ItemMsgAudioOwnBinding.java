/*
 * Declares the binding for the item_msg_audio_own layout. It has no view fields and carries only
 * the bindable msg and chat variables, whose setters a subclass implements. Instances come from
 * the inflate or bind factories, and the overloads without a component pass DataBindingUtil's
 * default component to the deprecated variants that do the work. The getters return the last value
 * set, or null.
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
import com.calvilix.common.bean.im.MsgDo;
import com.calvilix.im.R;

public abstract class ItemMsgAudioOwnBinding extends ViewDataBinding {
  @Bindable
  protected MsgDo msg;

  @Bindable
  protected ChatDo chat;

  /**
   * Passes the root and local field count straight to ViewDataBinding; no views are stored here.
   */
  protected ItemMsgAudioOwnBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMsg(@Nullable MsgDo msg);

  @Nullable
  public MsgDo getMsg() {
    return msg;
  }

  public abstract void setChat(@Nullable ChatDo chat);

  @Nullable
  public ChatDo getChat() {
    return chat;
  }

  @NonNull
  public static ItemMsgAudioOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMsgAudioOwnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMsgAudioOwnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMsgAudioOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_msg_audio_own, adding it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemMsgAudioOwnBinding>inflateInternal(inflater, R.layout.item_msg_audio_own, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMsgAudioOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<ItemMsgAudioOwnBinding>inflateInternal(inflater, R.layout.item_msg_audio_own, null, false, component);
  }

  @Deprecated
  public static ItemMsgAudioOwnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding was created for item_msg_audio_own.
    return (ItemMsgAudioOwnBinding)bind(component, view, R.layout.item_msg_audio_own);
  }
}
