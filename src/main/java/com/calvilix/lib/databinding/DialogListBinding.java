/*
 * Abstract binding for the list dialog layout, exposing the choices list and the cancel button as
 * final fields set once by the constructor. Its inflate overloads all load R.layout.dialog_list
 * through ViewDataBinding.inflateInternal, with the default component when none is given. Its bind
 * overloads go through DataBinderMapperImpl, which returns a DialogListBindingImpl.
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
 * Binding of R.layout.dialog_list: the list of choices (id list) and a cancel button (id cancel); no variables.
 */
public abstract class DialogListBinding extends ViewDataBinding {
  @NonNull
  public final com.calvilix.lib.view.CommonRecyclerView listView;

  @NonNull
  public final android.widget.TextView cancelView;

  protected DialogListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.calvilix.lib.view.CommonRecyclerView listView, android.widget.TextView cancelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.cancelView = cancelView;
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogListBinding>inflateInternal(inflater, R.layout.dialog_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller places getRoot() in a container itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogListBinding bind(@NonNull View view, @Nullable Object component) {
    // A root view whose tag is not the dialog_list tag makes the mapper throw
    // IllegalArgumentException, and an untagged one a RuntimeException.
    return (DialogListBinding)bind(component, view, R.layout.dialog_list);
  }
}
