package com.calvilix.im.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.calvilix.common.bean.im.ChatDo;
import com.calvilix.common.bean.im.MsgDo;
import com.calvilix.im.R;

/**
 * Binding for the {@code item_msg_common_other} layout.
 */
public abstract class ItemMsgCommonOtherBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The message this View represents.
   */
  @androidx.databinding.Bindable
  protected MsgDo msg;
  /**
   * The chat this message belongs to. The shown implementation stores it without binding any view
   * to it.
   */
  @androidx.databinding.Bindable
  protected ChatDo chat;
  /**
   * Time label text; the label is hidden when it is null or empty.
   */
  @androidx.databinding.Bindable
  protected String showTimeStr;

  /**
   * contentLayout is the view mapBindings found by id. _localFieldCount is 0 in the shown
   * implementation.
   */
  protected ItemMsgCommonOtherBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount,
      FrameLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
  }

  /**
   * The shown implementation only stores msg and schedules no rebind.
   */
  public abstract void setMsg(@Nullable MsgDo msg);

  @Nullable
  public MsgDo getMsg() {
    return msg;
  }

  /**
   * The shown implementation only stores chat and schedules no rebind.
   */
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
  public final FrameLayout contentLayout;

  /**
   * Inflates the layout with the default binding component.
   */
  @androidx.annotation.NonNull
  public static ItemMsgCommonOtherBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // The layout is not attached to any parent, because the overload called passes a null root and
    // false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout into {@code root} with the default binding component.
   */
  @androidx.annotation.NonNull
  public static ItemMsgCommonOtherBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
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
  public static ItemMsgCommonOtherBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The cast holds only if the layout resource maps to this binding type.
    return ((ItemMsgCommonOtherBinding)inflateInternal(inflater, R.layout.item_msg_common_other, root, attachToRoot, component));
  }

  /**
   * Inflates the layout with the given binding component.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static ItemMsgCommonOtherBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ((ItemMsgCommonOtherBinding)inflateInternal(inflater, R.layout.item_msg_common_other, null, false, component));
  }

  /**
   * Binds an already inflated view hierarchy with the default binding component.
   */
  public static ItemMsgCommonOtherBinding bindView(@androidx.annotation.NonNull android.view.View view) {
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view hierarchy with the given binding component.
   */
  @Deprecated
  public static ItemMsgCommonOtherBinding bindView(@androidx.annotation.NonNull android.view.View view,
      @androidx.annotation.Nullable java.lang.Object bindingComponent) {
    // view must be the root of an item_msg_common_other hierarchy.
    return (ItemMsgCommonOtherBinding)bind(bindingComponent, view, R.layout.item_msg_common_other);
  }
}
