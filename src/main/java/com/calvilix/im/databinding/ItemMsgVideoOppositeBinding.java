/*
 * Abstract binding for the item_msg_video_opposite layout with one Msg variable that a subclass
 * writes into the views. inflate builds the layout, either under a parent or alone, and bind wraps
 * a view already inflated from it. The overloads that take no component forward DataBindingUtil's
 * default component, so all paths end in ViewDataBinding.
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

import com.calvilix.common.bean.im.Msg;
import com.calvilix.im.R;

@SuppressWarnings("unchecked")
public abstract class ItemMsgVideoOppositeBinding extends ViewDataBinding {
  @Bindable
  protected Msg mMsg;

  protected ItemMsgVideoOppositeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations keep the value in mMsg, which getMsg returns, and request a rebind.
   */
  public abstract void setMsg(@Nullable Msg msg);

  @Nullable
  public Msg getMsg() {
    return mMsg;
  }

  @NonNull
  public static ItemMsgVideoOppositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMsgVideoOppositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params and the view is not added to
    // it.
    return ViewDataBinding.<ItemMsgVideoOppositeBinding>inflateInternal(inflater, R.layout.item_msg_video_opposite, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMsgVideoOppositeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMsgVideoOppositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container.
    return ViewDataBinding.<ItemMsgVideoOppositeBinding>inflateInternal(inflater, R.layout.item_msg_video_opposite, null, false, component);
  }

  public static ItemMsgVideoOppositeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgVideoOppositeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMsgVideoOppositeBinding)bind(component, view, R.layout.item_msg_video_opposite);
  }
}
