package com.calvilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.R;
import com.calvilix.common.bean.User;
import com.calvilix.lib.view.CommonImageView;
import com.calvilix.lib.view.CommonViewPager;

/**
 * Declares the typed views of the activity_main_tab layout, including the nested binding of an
 * included bottom-tab layout, plus a bindable user value. setUser is left to the subclass, which
 * stores the value in the protected field and schedules a rebind; getUser reads the field back.
 * The static inflate and bind overloads all resolve to layout activity_main_tab. They take the
 * component from DataBindingUtil's default when the caller gives none.
 */
public abstract class ActivityMainTabBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CommonImageView avatarImage;

  @NonNull
  public final ConstraintLayout tabContainer;

  /**
   * This holds the binding object of the included widget_buttom_tab layout, not a plain view, so
   * its own pending work runs as part of this binding's pass.
   */
  @NonNull
  public final WidgetButtomTabBinding buttomTab;

  @NonNull
  public final CommonViewPager viewPager;

  @Bindable
  protected User user;

  protected ActivityMainTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, CommonImageView avatarImage, ConstraintLayout tabContainer,
      WidgetButtomTabBinding buttomTab, CommonViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.avatarImage = avatarImage;
    this.tabContainer = tabContainer;
    this.buttomTab = buttomTab;
    this.viewPager = viewPager;
  }

  /**
   * The implementation must also mark the binding dirty, or the avatar would not reload for the
   * new value.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    // Returns the last value given to setUser, or null before any call.
    return this.user;
  }

  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned view is not added
    // to it.
    return ViewDataBinding.<ActivityMainTabBinding>inflateInternal(inflater, R.layout.activity_main_tab, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainTabBinding>inflateInternal(inflater, R.layout.activity_main_tab, null, false, component);
  }

  public static ActivityMainTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_main_tab, because the lookup is
    // keyed by that layout id.
    return (ActivityMainTabBinding)bind(component, view, R.layout.activity_main_tab);
  }
}
