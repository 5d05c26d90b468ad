/*
 * Declares the binding for the item_msg_common_own layout. It holds four bindable variables (msg,
 * chat, showTimeStr, viewModel) with getters, and four views taken from the inflated layout. The
 * setters are abstract, so a generated subclass decides how each change leads to a rebind. Every
 * static inflate and bindView overload ends in inflateInternal or bind with
 * R.layout.item_msg_common_own; the overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.calvilix.im.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.calvilix.common.bean.im.ChatDo;
import com.calvilix.common.bean.im.MsgDo;
import com.calvilix.im.R;
import com.calvilix.im.view.LongClickableLinearLayout;
import com.calvilix.im.viewmodel.MsgViewModel;
import com.calvilix.lib.view.CommonImageView;

/**
 * Binding for the {@code item_msg_common_own} layout.
 */
public abstract class ItemMsgCommonOwnBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The message this View represents.
   */
  @androidx.databinding.Bindable
  protected MsgDo msg;
  @androidx.databinding.Bindable
  protected ChatDo chat;
  @androidx.databinding.Bindable
  protected String showTimeStr;
  @androidx.databinding.Bindable
  protected MsgViewModel viewModel;

  /**
   * The subclass passes the four views already cast from its bindings array. They are kept in
   * final fields and never reassigned.
   */
  protected ItemMsgCommonOwnBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount,
      LongClickableLinearLayout contentLayout, CommonImageView headImage, ProgressBar progress, ImageButton resend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.headImage = headImage;
    this.progress = progress;
    this.resend = resend;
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

  public abstract void setShowTimeStr(@Nullable String showTimeStr);

  @Nullable
  public String getShowTimeStr() {
    return showTimeStr;
  }

  /**
   * Abstract like the other setters, so the subclass decides whether setting the view model marks
   * anything dirty.
   */
  public abstract void setViewModel(@Nullable MsgViewModel viewModel);

  @Nullable
  public MsgViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Container for the message content.
   */
  @androidx.annotation.NonNull
  public final LongClickableLinearLayout contentLayout;
  /**
   * The avatar of the message's sender.
   */
  @androidx.annotation.NonNull
  public final CommonImageView headImage;
  @androidx.annotation.NonNull
  public final ProgressBar progress;
  @androidx.annotation.NonNull
  public final ImageButton resend;

  /**
   * Inflates the layout with the default binding component.
   */
  @androidx.annotation.NonNull
  public static ItemMsgCommonOwnBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with the default component, so it ends in
    // inflateInternal with a null parent and attachToRoot false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout into {@code root} with the default binding component.
   */
  @androidx.annotation.NonNull
  public static ItemMsgCommonOwnBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout into {@code root} with the given binding component.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static ItemMsgCommonOwnBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The cast matches because inflateInternal is given this class's layout id. When attachToRoot
    // is true, the inflated view is added to root.
    return ((ItemMsgCommonOwnBinding)inflateInternal(inflater, R.layout.item_msg_common_own, root, attachToRoot, component));
  }

  /**
   * Inflates the layout with the given binding component.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static ItemMsgCommonOwnBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // With no parent, the inflated view gets no layout params from a container and is not attached
    // anywhere.
    return ((ItemMsgCommonOwnBinding)inflateInternal(inflater, R.layout.item_msg_common_own, null, false, component));
  }

  /**
   * Binds an already inflated view hierarchy with the default binding component.
   */
  public static ItemMsgCommonOwnBinding bindView(@androidx.annotation.NonNull android.view.View view) {
    // For a hierarchy that was inflated without binding; the default component is filled in.
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view hierarchy with the given binding component.
   */
  @Deprecated
  public static ItemMsgCommonOwnBinding bindView(@androidx.annotation.NonNull android.view.View view,
      @androidx.annotation.Nullable java.lang.Object bindingComponent) {
    // bind is given this layout's id, which selects the implementation created for it, so the cast
    // to this class matches.
    return (ItemMsgCommonOwnBinding)bind(bindingComponent, view, R.layout.item_msg_common_own);
  }
}
