/*
 * Binding holder for the fragment_dream_add_second layout. It exposes the text input, seek bar,
 * length label and two included common_info bindings as public final fields, set once in the
 * constructor. Callers get an instance in one of two ways: bind on a view that is already
 * inflated, or one of the inflate overloads. Every route ends in ViewDataBinding.bind or
 * inflateInternal with this layout's id, and the result is cast to this type. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package com.calvilix.dream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.databinding.CommonInfoBinding;
import com.calvilix.dream.R;
import com.warkiz.widget.IndicatorSeekBar;

public abstract class FragmentDreamAddSecondBinding extends ViewDataBinding {
  @NonNull
  public final EditText recommendInput;

  @NonNull
  public final IndicatorSeekBar seekBar;

  @NonNull
  public final TextView textLength;

  @NonNull
  public final CommonInfoBinding timeInfo;

  @NonNull
  public final CommonInfoBinding progressInfo;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its listener slots from it. The
   * remaining arguments are the views a subclass has already pulled out of the layout.
   */
  protected FragmentDreamAddSecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText recommendInput, IndicatorSeekBar seekBar, TextView textLength,
      CommonInfoBinding timeInfo, CommonInfoBinding progressInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendInput = recommendInput;
    this.seekBar = seekBar;
    this.textLength = textLength;
    this.timeInfo = timeInfo;
    this.progressInfo = progressInfo;
  }

  public static FragmentDreamAddSecondBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDreamAddSecondBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when the view was inflated from fragment_dream_add_second, because bind
    // looks the binding up by this layout id.
    return (FragmentDreamAddSecondBinding)bind(bindingComponent, view, R.layout.fragment_dream_add_second);
  }

  @NonNull
  public static FragmentDreamAddSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDreamAddSecondBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // With attachToParent false, a non-null container is still handed to the inflater. It supplies
    // layout params but the root is not added to it.
    return inflateWithParentAndComponent(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDreamAddSecondBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (FragmentDreamAddSecondBinding)inflateInternal(inflater,R.layout.fragment_dream_add_second, container, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentDreamAddSecondBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false mean the root is neither attached nor given layout params from a
    // parent.
    return (FragmentDreamAddSecondBinding)inflateInternal(inflater,R.layout.fragment_dream_add_second,
        null, false, bindingComponent);
  }
}
