/*
 * Binds the empty-state layout R.layout.empty_view. It holds the layout's button text view and its
 * empty image view, plus one bindable text value whose setter is left to the concrete subclass.
 * The static inflate and bind methods pass that layout id to ViewDataBinding, using the default
 * binding component unless one is given.
 */
package com.calvilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.R;

public abstract class EmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView empty;

  /**
   * Null until setText runs; EmptyViewBindingImpl writes it into the button view rather than into
   * a separate label.
   */
  @Bindable
  protected String text;

  protected EmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button, ImageView empty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.empty = empty;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return text;
  }

  /**
   * Returns a detached view tree, because no parent is passed and attachToRoot is false.
   */
  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyViewBinding>inflateInternal(inflater, R.layout.empty_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmptyViewBinding>inflateInternal(inflater, R.layout.empty_view, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast expects the view to come from empty_view.
   */
  public static EmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmptyViewBinding)bind(component, view, R.layout.empty_view);
  }
}
