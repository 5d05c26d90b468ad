/*
 * Holds the views of the fragment_login_info layout as final fields: a portrait image inside an
 * upload container, a nickname edit field and its layout, a sex radio group with male and female
 * buttons, and a submit text view. It also holds the binding of an included title layout and the
 * LoginViewModel variable the layout reads. Static factories inflate or bind that layout and cast
 * the result; forms without a component argument use DataBindingUtil.getDefaultComponent(). The
 * subclass implements setViewModel, which schedules the view update. getViewModel only reads back
 * the stored reference.
 */
package com.calvilix.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.databinding.CommonTitleBinding;
import com.calvilix.lib.view.CommonImageView;
import com.calvilix.profile.R;
import com.calvilix.profile.viewmodel.LoginViewModel;

public abstract class FragmentLoginInfoBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton femaleRadio;

  @NonNull
  public final CommonImageView portraitImage;

  @NonNull
  public final RadioButton maleRadio;

  @NonNull
  public final EditText nickNameEdit;

  @NonNull
  public final LinearLayout nicknameEditLayout;

  @NonNull
  public final RadioGroup sexGroup;

  @NonNull
  public final TextView submit;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Holds the binding object of the included title layout, not a view; the subclass sets its
   * title, back flag and background during a rebind.
   */
  @NonNull
  public final CommonTitleBinding titleBinding;

  @NonNull
  public final RelativeLayout uploadPortrait;

  /**
   * Arguments follow this field order, not the slot order of the mapped view array, so the
   * subclass casts each slot to fit.
   */
  protected FragmentLoginInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton femaleRadio, CommonImageView portraitImage, RadioButton maleRadio,
      EditText nickNameEdit, LinearLayout nicknameEditLayout, RadioGroup sexGroup,
      TextView submit, CommonTitleBinding titleBinding, RelativeLayout uploadPortrait) {
    super(_bindingComponent, _root, _localFieldCount);
    this.femaleRadio = femaleRadio;
    this.portraitImage = portraitImage;
    this.maleRadio = maleRadio;
    this.nickNameEdit = nickNameEdit;
    this.nicknameEditLayout = nicknameEditLayout;
    this.sexGroup = sexGroup;
    this.submit = submit;
    this.titleBinding = titleBinding;
    this.uploadPortrait = uploadPortrait;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the portrait
   * reloads on the next pass.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentLoginInfoBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLoginInfoBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from fragment_login_info.
    return (FragmentLoginInfoBinding)bind(bindingComponent, view, R.layout.fragment_login_info);
  }

  @NonNull
  public static FragmentLoginInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Following LayoutInflater, parent provides the layout parameters, and the root is added to it
   * only when attachToParent is true.
   */
  @NonNull
  public static FragmentLoginInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentLoginInfoBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (FragmentLoginInfoBinding)inflateInternal(inflater, R.layout.fragment_login_info, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentLoginInfoBinding inflateWithoutParent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Without a parent, the root is neither attached nor given parent layout parameters.
    return (FragmentLoginInfoBinding)inflateInternal(inflater, R.layout.fragment_login_info, null, false, bindingComponent);
  }
}
