/*
 * Declares typed view handles for the dream settings screen: two switches, a recommendation text
 * field, a length label and the included title bar, plus a bindable Dream. Subclasses fill the
 * fields through the constructor and implement setDream. The static inflate and bind overloads all
 * end in the library's inflateInternal or bind for the activity_dream_setting layout, and the
 * non-deprecated ones supply the default binding component.
 */
package com.calvilix.dream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.databinding.CommonTitleBinding;
import com.calvilix.common.db.Dream;
import com.calvilix.dream.R;
import com.suke.widget.SwitchButton;

public abstract class ActivityDreamSettingBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton mainSwitch;

  @NonNull
  public final SwitchButton openSwitch;

  @NonNull
  public final EditText recommendEdit;

  @NonNull
  public final TextView textLength;

  @NonNull
  public final CommonTitleBinding titleBinding;

  /**
   * Holds the last Dream passed to setDream; it is null until one is set, and getDream returns it
   * as is.
   */
  @Bindable
  protected Dream mDream;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * views are stored in the order they are passed, so subclasses must follow this argument order.
   */
  protected ActivityDreamSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton mainSwitch, SwitchButton openSwitch, EditText recommendEdit,
      TextView textLength, CommonTitleBinding titleBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainSwitch = mainSwitch;
    this.openSwitch = openSwitch;
    this.recommendEdit = recommendEdit;
    this.textLength = textLength;
    this.titleBinding = titleBinding;
  }

  /**
   * The implementation in this package stores the value, sets its dirty bit, notifies observers
   * and requests a rebind.
   */
  public abstract void setDream(@Nullable Dream dream);

  @Nullable
  public Dream getDream() {
    return mDream;
  }

  @NonNull
  public static ActivityDreamSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component-taking overload, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDreamSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDreamSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDreamSettingBinding>inflateInternal(inflater, R.layout.activity_dream_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDreamSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDreamSettingBinding>inflateInternal(inflater, R.layout.activity_dream_setting, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one; the cast expects a view
   * built from activity_dream_setting.
   */
  public static ActivityDreamSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDreamSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDreamSettingBinding)bind(component, view, R.layout.activity_dream_setting);
  }
}
