package com.calvilix.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.databinding.CommonTitleBinding;
import com.calvilix.lib.view.CommonRecyclerView;
import com.calvilix.moment.R;

public abstract class ActivityMomentAddBinding extends ViewDataBinding {
  @NonNull
  public final EditText content;

  @NonNull
  public final CommonRecyclerView photos;

  @NonNull
  public final CheckBox status;

  @NonNull
  public final TextView textLength;

  @NonNull
  public final CommonTitleBinding titleBinding;

  protected ActivityMomentAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText content,
      CommonRecyclerView photos,
      CheckBox status,
      TextView textLength,
      CommonTitleBinding titleBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.photos = photos;
    this.status = status;
    this.textLength = textLength;
    this.titleBinding = titleBinding;
  }

  @NonNull
  public static ActivityMomentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivityMomentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMomentAddBinding>inflateInternal(inflater, R.layout.activity_moment_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMomentAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivityMomentAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMomentAddBinding>inflateInternal(inflater, R.layout.activity_moment_add, null, false, component);
  }

  public static ActivityMomentAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  public static ActivityMomentAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMomentAddBinding)bind(component, view, R.layout.activity_moment_add);
  }
}
