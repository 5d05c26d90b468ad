/*
 * Abstract data-binding holder for the fragment_dream_add_complete layout. It exposes three
 * switches, a container and two nested info bindings as public final fields, which the subclass
 * constructor fills once. The static bind methods attach to a view tree that already exists, and
 * the inflate methods build a new one. Overloads without a component pass DataBindingUtil's
 * default component. Every path ends in ViewDataBinding.bind or inflateInternal, and the result is
 * cast to this type.
 */
package com.calvilix.dream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.databinding.CommonInfoBinding;
import com.calvilix.dream.R;
import com.suke.widget.SwitchButton;

public abstract class FragmentDreamAddCompleteBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton mainSwitch;

  @NonNull
  public final SwitchButton openSwitch;

  @NonNull
  public final SwitchButton remindSwitch;

  @NonNull
  public final LinearLayout remindContainer;

  /**
   * A nested binding of an included layout, not a plain view, so its title and flags are set
   * through its own setters rather than on a widget.
   */
  @NonNull
  public final CommonInfoBinding remindPeriodInfo;

  @NonNull
  public final CommonInfoBinding remindTimeInfo;

  /**
   * _localFieldCount is the number of observed field slots the base class tracks; the concrete
   * subclass passes 2.
   */
  protected FragmentDreamAddCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton mainSwitch, SwitchButton openSwitch, SwitchButton remindSwitch,
      LinearLayout remindContainer, CommonInfoBinding remindPeriodInfo,
      CommonInfoBinding remindTimeInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainSwitch = mainSwitch;
    this.openSwitch = openSwitch;
    this.remindSwitch = remindSwitch;
    this.remindContainer = remindContainer;
    this.remindPeriodInfo = remindPeriodInfo;
    this.remindTimeInfo = remindTimeInfo;
  }

  public static FragmentDreamAddCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDreamAddCompleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only succeeds when the view tree was inflated from fragment_dream_add_complete,
    // because the base bind picks the binding class from that layout id.
    return (FragmentDreamAddCompleteBinding)bind(component, view, R.layout.fragment_dream_add_complete);
  }

  @NonNull
  public static FragmentDreamAddCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDreamAddCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDreamAddCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is not
    // added to it.
    return (FragmentDreamAddCompleteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dream_add_complete, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDreamAddCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach give a detached tree with no parent layout parameters, to be
    // added by the caller.
    return (FragmentDreamAddCompleteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dream_add_complete, null, false, component);
  }
}
