package com.calvilix.im.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.calvilix.common.bean.im.ChatDo;
import com.calvilix.common.bean.im.MsgDo;
import com.calvilix.im.R;
import com.calvilix.im.view.LongClickableLinearLayout;
import com.calvilix.lib.view.CommonImageView;

/**
 * Binding for the {@code item_msg_common_opposite} layout.
 */
public abstract class ItemMsgCommonOppositeBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The message this View represents.
   */
  @androidx.databinding.Bindable
  protected MsgDo msg;
  /**
   * The chat this message belongs to. The implementation reads the avatar URL from
   * chat.user.userBase and the profile id from chat.getUId().
   */
  @androidx.databinding.Bindable
  protected ChatDo chat;
  /**
   * Time label text; the label is hidden when it is null or empty.
   */
  @androidx.databinding.Bindable
  protected String showTimeStr;

  /**
   * _localFieldCount is the number of observed fields, and the shown implementation passes 0. The
   * views are the ones already found by mapBindings.
   */
  protected ItemMsgCommonOppositeBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount,
      LongClickableLinearLayout contentLayout, CommonImageView headImage) {
    super(_bindingComponent, _root, _localFieldCount);
    // These fields are assigned here because the subclass constructor calls headImage.setTag right
    // after super returns.
    this.contentLayout = contentLayout;
    this.headImage = headImage;
  }

  /**
   * The shown implementation only stores msg and schedules no rebind.
   */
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
   * Container for the message content.
   */
  @androidx.annotation.NonNull
  public final LongClickableLinearLayout contentLayout;
  /**
   * The avatar of the other user in the chat.
   */
  @androidx.annotation.NonNull
  public final CommonImageView headImage;

  /**
   * Inflates the layout with the default binding component.
   */
  @androidx.annotation.NonNull
  public static ItemMsgCommonOppositeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // The layout is not attached to any parent, because the overload called passes a null root and
    // false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout into {@code root} with the default binding component.
   */
  @androidx.annotation.NonNull
  public static ItemMsgCommonOppositeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root. A non-null root also
    // supplies the layout params.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout into {@code root} with the given binding component.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static ItemMsgCommonOppositeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The cast holds only if the layout resource maps to this binding type.
    return ((ItemMsgCommonOppositeBinding)inflateInternal(inflater, R.layout.item_msg_common_opposite, root, attachToRoot, component));
  }

  /**
   * Inflates the layout with the given binding component.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static ItemMsgCommonOppositeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ((ItemMsgCommonOppositeBinding)inflateInternal(inflater, R.layout.item_msg_common_opposite, null, false, component));
  }

  /**
   * Binds an already inflated view hierarchy with the default binding component.
   */
  public static ItemMsgCommonOppositeBinding bindView(@androidx.annotation.NonNull android.view.View view) {
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view hierarchy with the given binding component.
   */
  @Deprecated
  public static ItemMsgCommonOppositeBinding bindView(@androidx.annotation.NonNull android.view.View view,
      @androidx.annotation.Nullable java.lang.Object bindingComponent) {
    // view must be the root of an item_msg_common_opposite hierarchy.
    return (ItemMsgCommonOppositeBinding)bind(bindingComponent, view, R.layout.item_msg_common_opposite);
  }
}
