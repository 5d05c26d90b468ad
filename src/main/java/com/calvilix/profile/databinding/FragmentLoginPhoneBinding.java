/*
 * Holds the views of the fragment_login_phone layout as final fields: title and tip text views,
 * phone and code edit fields, the form container and a CuntdownButton. It also holds the binding
 * of an included title layout and a nullable Boolean variable named checked. Static factories
 * inflate or bind that layout and cast the result to this type. Forms without a component argument
 * use DataBindingUtil.getDefaultComponent(). The subclass supplies setChecked, and getChecked only
 * reads back the stored value.
 */
package com.calvilix.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.databinding.CommonTitleBinding;
import com.calvilix.profile.R;
import com.calvilix.profile.fragment.CuntdownButton;

public abstract class FragmentLoginPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final CuntdownButton sendCodeButton;

  @Bindable
  protected Boolean mChecked;

  @NonNull
  public final TextView loginTip;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final LinearLayout formLayout;

  /**
   * Holds the binding object of the included title layout rather than a view, so its own variables
   * are set through it.
   */
  @NonNull
  public final CommonTitleBinding titleBinding;

  /**
   * The subclass passes the views in this order, and each is stored once in a final field.
   */
  protected FragmentLoginPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loginTitle, CuntdownButton sendCodeButton, TextView loginTip, EditText phoneEdit,
      EditText codeEdit, LinearLayout formLayout, CommonTitleBinding titleBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginTitle = loginTitle;
    this.sendCodeButton = sendCodeButton;
    this.loginTip = loginTip;
    this.phoneEdit = phoneEdit;
    this.codeEdit = codeEdit;
    this.formLayout = formLayout;
    this.titleBinding = titleBinding;
  }

  /**
   * Abstract, so the concrete subclass decides how the value is stored and when the views refresh.
   */
  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  public static FragmentLoginPhoneBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLoginPhoneBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from fragment_login_phone.
    return (FragmentLoginPhoneBinding)bind(bindingComponent, view, R.layout.fragment_login_phone);
  }

  @NonNull
  public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater, parent supplies the layout parameters, and the root is added to it
   * only when attachToParent is true.
   */
  @NonNull
  public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentLoginPhoneBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (FragmentLoginPhoneBinding)inflateInternal(inflater, R.layout.fragment_login_phone, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentLoginPhoneBinding inflateWithoutParent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root gets no parent layout parameters and remains detached.
    return (FragmentLoginPhoneBinding)inflateInternal(inflater, R.layout.fragment_login_phone, null, false, bindingComponent);
  }
}
