/*
 * Abstract binding for the input dialog layout that exposes its four views as final fields and
 * offers static ways to inflate the layout or attach to an existing view. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.dialog_input, using DataBindingUtil's
 * default component when none is given. Both bind overloads pass through the module's mapper,
 * which builds the concrete DialogInputBindingImpl.
 */
package com.calvilix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.lib.R;

/**
 * Binding of R.layout.dialog_input: a title, an input field and cancel / confirm buttons (ids title, content, cancel, confirm); no variables.
 */
public abstract class DialogInputBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final android.widget.EditText contentEdit;

  @NonNull
  public final android.widget.TextView cancelView;

  @NonNull
  public final android.widget.TextView confirmView;

  /**
   * Receives views that a subclass has already located; _localFieldCount is the number of
   * observable fields that subclass watches.
   */
  protected DialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView titleView, android.widget.EditText contentEdit,
      android.widget.TextView cancelView, android.widget.TextView confirmView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.contentEdit = contentEdit;
    this.cancelView = cancelView;
    this.confirmView = confirmView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInputBinding>inflateInternal(inflater, R.layout.dialog_input, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because DataBinderMapperImpl returns a DialogInputBindingImpl for this layout
    // id, and throws when the view's root tag is not that layout's tag.
    return (DialogInputBinding)bind(component, view, R.layout.dialog_input);
  }
}
