/*
 * Declares the binding for the common_share_dialog layout and exposes its five TextViews as public
 * final fields. It declares no bindable variables. The static helpers pass DataBindingUtil's
 * default component when none is given and find the layout by its resource id.
 */
package com.calvilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.R;

public abstract class CommonShareDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView close;

  @NonNull
  public final TextView shareQq;

  @NonNull
  public final TextView shareQzone;

  @NonNull
  public final TextView shareWx;

  @NonNull
  public final TextView shareWxFriend;

  /**
   * The views come in the order close, shareQq, shareQzone, shareWx, shareWxFriend. All five share
   * one type, so a subclass passing them in another order would still compile.
   */
  protected CommonShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView close, TextView shareQq, TextView shareQzone, TextView shareWx,
      TextView shareWxFriend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.shareQq = shareQq;
    this.shareQzone = shareQzone;
    this.shareWx = shareWx;
    this.shareWxFriend = shareWxFriend;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static CommonShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonShareDialogBinding>inflateInternal(inflater, R.layout.common_share_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommonShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonShareDialogBinding>inflateInternal(inflater, R.layout.common_share_dialog, null, false, component);
  }

  public static CommonShareDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view's binding was created for common_share_dialog.
   */
  @Deprecated
  public static CommonShareDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonShareDialogBinding)bind(component, view, R.layout.common_share_dialog);
  }
}
