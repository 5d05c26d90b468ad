/*
 * Declares the views of the widget_buttom_tab layout: an add button, a radio group, four tab
 * buttons, a chatMask button, and a bindable Integer count. setCount is abstract; the subclass
 * stores the count and uses it to show or hide a view that has no public field here. The inflate
 * and bind overloads all resolve to layout widget_buttom_tab, taking the default component from
 * DataBindingUtil when none is passed. This binding is also used as an included binding inside the
 * main tab layout.
 */
package com.calvilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.R;
import com.calvilix.lib.view.TabRadioButton;

public abstract class WidgetButtomTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addButton;

  /**
   * Typed like the four tabs but held in its own field, so callers reach it apart from the tab
   * buttons.
   */
  @NonNull
  public final TabRadioButton chatMask;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TabRadioButton chatTab;

  @NonNull
  public final TabRadioButton homeTab;

  @NonNull
  public final TabRadioButton spaceTab;

  @NonNull
  public final TabRadioButton squareTab;

  @Bindable
  protected Integer count;

  protected WidgetButtomTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addButton, TabRadioButton chatMask, RadioGroup radioGroup,
      TabRadioButton chatTab, TabRadioButton homeTab, TabRadioButton spaceTab,
      TabRadioButton squareTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.chatMask = chatMask;
    this.radioGroup = radioGroup;
    this.chatTab = chatTab;
    this.homeTab = homeTab;
    this.spaceTab = spaceTab;
    this.squareTab = squareTab;
  }

  /**
   * The implementation must mark the binding dirty and request a rebind, or the count view keeps
   * its old visibility.
   */
  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public Integer getCount() {
    // Returns the last value given to setCount, or null before any call.
    return this.count;
  }

  @NonNull
  public static WidgetButtomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetButtomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the returned view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetButtomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetButtomTabBinding>inflateInternal(inflater, R.layout.widget_buttom_tab, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetButtomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetButtomTabBinding>inflateInternal(inflater, R.layout.widget_buttom_tab, null, false, component);
  }

  public static WidgetButtomTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetButtomTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from widget_buttom_tab, because the lookup is
    // keyed by that layout id.
    return (WidgetButtomTabBinding)bind(component, view, R.layout.widget_buttom_tab);
  }
}
