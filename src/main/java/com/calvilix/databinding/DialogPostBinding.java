/*
 * Declares the two tab buttons of the dialog_post layout and two nullable Integer values,
 * selectedIndex and selectedType. The setters are abstract, and the getters return whatever the
 * protected fields last held. Every inflate overload reduces to inflateInternal with layout
 * dialog_post. The bind overloads cast the binding found for an existing view to this type.
 */
package com.calvilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.R;
import com.calvilix.lib.view.TabRadioButton;

public abstract class DialogPostBinding extends ViewDataBinding {
  @NonNull
  public final TabRadioButton shunjianButton;

  @NonNull
  public final TabRadioButton xingyuanButton;

  @Bindable
  protected Integer selectedIndex;

  @Bindable
  protected Integer selectedType;

  protected DialogPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabRadioButton shunjianButton, TabRadioButton xingyuanButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shunjianButton = shunjianButton;
    this.xingyuanButton = xingyuanButton;
  }

  /**
   * The subclass only stores the value; no view in this layout is updated from it.
   */
  public abstract void setSelectedIndex(@Nullable Integer selectedIndex);

  @Nullable
  public Integer getSelectedIndex() {
    return this.selectedIndex;
  }

  public abstract void setSelectedType(@Nullable Integer selectedType);

  @Nullable
  public Integer getSelectedType() {
    return this.selectedType;
  }

  @NonNull
  public static DialogPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached through the overload that takes a component, using the default one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned view is not added
    // to it.
    return ViewDataBinding.<DialogPostBinding>inflateInternal(inflater, R.layout.dialog_post, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPostBinding>inflateInternal(inflater, R.layout.dialog_post, null, false, component);
  }

  public static DialogPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from dialog_post, because the lookup is keyed
    // by that layout id.
    return (DialogPostBinding)bind(component, view, R.layout.dialog_post);
  }
}
