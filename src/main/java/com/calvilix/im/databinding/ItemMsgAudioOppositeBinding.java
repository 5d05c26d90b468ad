/*
 * Declares the binding for the item_msg_audio_opposite layout. It exposes no view fields and
 * carries only the bindable msg and chat variables, whose setters and view binding a subclass
 * implements. Callers get an instance from the inflate or bind factories, set msg and chat, and
 * can read them back through the getters, which return null until set.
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

public abstract class ItemMsgAudioOppositeBinding extends ViewDataBinding {
  @Bindable
  protected MsgDo msg;

  @Bindable
  protected ChatDo chat;

  /**
   * No views are passed up; the implementing class keeps its own private view references.
   */
  protected ItemMsgAudioOppositeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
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
  public static ItemMsgAudioOppositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the deprecated variant that does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMsgAudioOppositeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMsgAudioOppositeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMsgAudioOppositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true; the two-argument form
    // passes no parent and false.
    return ViewDataBinding.<ItemMsgAudioOppositeBinding>inflateInternal(inflater, R.layout.item_msg_audio_opposite, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMsgAudioOppositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMsgAudioOppositeBinding>inflateInternal(inflater, R.layout.item_msg_audio_opposite, null, false, component);
  }

  @Deprecated
  public static ItemMsgAudioOppositeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding was created for item_msg_audio_opposite.
    return (ItemMsgAudioOppositeBinding)bind(component, view, R.layout.item_msg_audio_opposite);
  }
}
