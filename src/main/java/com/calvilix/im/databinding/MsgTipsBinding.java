/*
 * Holds the popup's delete and recall views and the pressed message, and offers the same inflate
 * and bind factories as the other layout bindings. The concrete subclass implements setMsg and
 * derives recall's visibility from the message.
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

import com.calvilix.common.bean.im.MsgDo;
import com.calvilix.im.R;

/**
 * Base binding for msg_tips, the popup over a long-pressed message with delete and recall. The msg
 * variable is the pressed message.
 */
public abstract class MsgTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView recall;

  /**
   * Written only through setMsg and may be null, in which case the subclass hides recall.
   */
  @Bindable
  protected MsgDo mMsg;

  /**
   * The subclass passes views it has already looked up; delete and recall are final for the
   * binding's lifetime.
   */
  protected MsgTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView delete, TextView recall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.recall = recall;
  }

  public abstract void setMsg(@Nullable MsgDo msg);

  @Nullable
  public MsgDo getMsg() {
    // Returns the stored message, possibly null, without triggering a rebind.
    return mMsg;
  }

  @NonNull
  public static MsgTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths use R.layout.msg_tips; the overloads differ only in parent handling and
    // component.
    return ViewDataBinding.<MsgTipsBinding>inflateInternal(inflater, R.layout.msg_tips, root, attachToRoot, component);
  }

  @NonNull
  public static MsgTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MsgTipsBinding>inflateInternal(inflater, R.layout.msg_tips, null, false, component);
  }

  public static MsgTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MsgTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from msg_tips; the cast assumes the binding made for it is of
    // this type.
    return (MsgTipsBinding)bind(component, view, R.layout.msg_tips);
  }
}
