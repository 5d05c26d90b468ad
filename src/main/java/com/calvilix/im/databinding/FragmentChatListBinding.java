/*
 * Declares the typed view handles and the bindable User of the chat-list fragment layout, with
 * static inflate and bind factories that all resolve to R.layout.fragment_chat_list. The overloads
 * without a component pass DataBindingUtil's default component on to the deprecated forms that
 * take one, and those call inflateInternal or the base bind. A subclass supplies setUser and
 * decides how the user shapes the views.
 */
package com.calvilix.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.bean.User;
import com.calvilix.common.databinding.CommonTitleBinding;
import com.calvilix.im.R;
import com.calvilix.lib.view.CommonRecyclerView;

public abstract class FragmentChatListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView allReadView;

  @NonNull
  public final ImageView notDisturbView;

  @NonNull
  public final CommonRecyclerView recyclerView;

  /**
   * The binding of the included title layout, so its properties are set through this object and
   * not on a plain view.
   */
  @NonNull
  public final CommonTitleBinding titleBinding;

  /**
   * Written by a subclass's setUser and read back by getUser; null until a user is set.
   */
  @Bindable
  protected User mUser;

  protected FragmentChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView allReadView, ImageView notDisturbView, CommonRecyclerView recyclerView,
      CommonTitleBinding titleBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allReadView = allReadView;
    this.notDisturbView = notDisturbView;
    this.recyclerView = recyclerView;
    this.titleBinding = titleBinding;
  }

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setUser(@Nullable User user);

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller must add
    // the returned root itself.
    return ViewDataBinding.<FragmentChatListBinding>inflateInternal(inflater, R.layout.fragment_chat_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentChatListBinding>inflateInternal(inflater, R.layout.fragment_chat_list, null, false, component);
  }

  public static FragmentChatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_chat_list, whose layout id picks this
    // binding type.
    return (FragmentChatListBinding)bind(component, view, R.layout.fragment_chat_list);
  }
}
