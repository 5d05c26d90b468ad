/*
 * Abstract binding for the chat_list_header layout. It holds the four header TextViews found in
 * that layout and a nullable unread-comment count, and leaves the count setter to a subclass that
 * pushes the value into the views. Every static inflate and bind overload ends in inflateInternal
 * or bind with R.layout.chat_list_header, using DataBindingUtil's default component when none is
 * given.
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

import com.calvilix.im.R;

public abstract class ChatListHeaderBinding extends ViewDataBinding {
  /**
   * _localFieldCount is handed straight to ViewDataBinding and must equal the number of observable
   * fields the subclass registers.
   */
  protected ChatListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView followMyView, TextView likeView, TextView myFollowView, TextView replyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followMyView = followMyView;
    this.likeView = likeView;
    this.myFollowView = myFollowView;
    this.replyView = replyView;
  }

  /**
   * Stays null until setUnReadComment runs; getUnReadComment returns it exactly as stored.
   */
  @Bindable
  protected Integer mUnReadComment;

  @NonNull
  public final TextView followMyView;

  @NonNull
  public final TextView likeView;

  @NonNull
  public final TextView myFollowView;

  @NonNull
  public final TextView replyView;

  /**
   * Implementations store the value in mUnReadComment and schedule a rebind, so the views only
   * change on the next binding pass.
   */
  public abstract void setUnReadComment(@Nullable Integer unReadComment);

  @Nullable
  public Integer getUnReadComment() {
    return mUnReadComment;
  }

  @NonNull
  public static ChatListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatListHeaderBinding>inflateInternal(inflater, R.layout.chat_list_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChatListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view whose own layout parameters are
    // not resolved against any parent.
    return ViewDataBinding.<ChatListHeaderBinding>inflateInternal(inflater, R.layout.chat_list_header, null, false, component);
  }

  public static ChatListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a chat_list_header layout.
    return (ChatListHeaderBinding)bind(component, view, R.layout.chat_list_header);
  }
}
