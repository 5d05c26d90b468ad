/*
 * Gives typed access to the cancel and confirm buttons of the dialog title layout, plus a bindable
 * title string. Static factories inflate the layout or attach to an existing view. The title
 * setter is abstract and the concrete subclass implements it, while getTitle reads the stored
 * field directly. An unset title therefore reads as null.
 */
package com.calvilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.R;

public abstract class CommonDialogTitleBinding extends ViewDataBinding {
  @NonNull
  public final Button cancel;

  @NonNull
  public final Button confirm;

  @Bindable
  protected String title;

  protected CommonDialogTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancel, Button confirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
  }

  /**
   * An implementation must store the value in title so that getTitle returns it, and must schedule
   * a rebind so the view follows; null is accepted.
   */
  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return title;
  }

  @NonNull
  public static CommonDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root comes back detached, and the caller is responsible for adding it
    // to a hierarchy.
    return inflateInternal(inflater, R.layout.common_dialog_title, null, false, component);
  }

  @NonNull
  public static CommonDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters even when attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.common_dialog_title, parent, attachToParent, component);
  }

  public static CommonDialogTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from the dialog title layout, because the base bind
    // resolves the binding by that layout id.
    return (CommonDialogTitleBinding)bind(component, view, R.layout.common_dialog_title);
  }
}
