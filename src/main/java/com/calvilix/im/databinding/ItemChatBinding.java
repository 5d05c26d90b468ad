/*
 * Declares the views of a chat list row (message preview, avatar, unread count and time) and its
 * bindable ChatDo, with static inflate and bind factories fixed to R.layout.item_chat. The
 * overloads without a component use DataBindingUtil's default component and delegate to the
 * deprecated forms that take one. A subclass's setChat fills the row.
 */
package com.calvilix.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.bean.im.ChatDo;
import com.calvilix.im.R;
import com.calvilix.lib.view.CommonImageView;

public abstract class ItemChatBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final CommonImageView head;

  @NonNull
  public final TextView msgNum;

  @NonNull
  public final TextView time;

  /**
   * Null until setChat stores a chat; getChat returns whatever was set last.
   */
  @Bindable
  protected ChatDo mChat;

  protected ItemChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, CommonImageView head, TextView msgNum, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.head = head;
    this.msgNum = msgNum;
    this.time = time;
  }

  @Nullable
  public ChatDo getChat() {
    return mChat;
  }

  public abstract void setChat(@Nullable ChatDo chat);

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing the parent with attachToRoot false gives the row its layout parameters without
    // adding it, so the caller adds the returned root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatBinding>inflateInternal(inflater, R.layout.item_chat, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChatBinding>inflateInternal(inflater, R.layout.item_chat, null, false, component);
  }

  public static ItemChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_chat.
    return (ItemChatBinding)bind(component, view, R.layout.item_chat);
  }
}
