/*
 * Gives callers typed references to the recording overlay's views, including the VolView, set once
 * by the subclass constructor. Factories inflate or bind record_view_layout through
 * ViewDataBinding, and callers then update these views in code.
 */
package com.calvilix.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.im.R;
import com.calvilix.im.voice.VolView;

/**
 * Base binding for record_view_layout, the voice recording overlay. It exposes its views and has
 * no variables.
 */
public abstract class RecordViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView mic;

  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final TextView remindText;

  @NonNull
  public final VolView vol;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because nothing is
   * observed.
   */
  protected RecordViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView mic, LinearLayout recordLayout, TextView remindText, VolView vol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.mic = mic;
    this.recordLayout = recordLayout;
    this.remindText = remindText;
    this.vol = vol;
  }

  @NonNull
  public static RecordViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root at once; false only uses root for layout
    // parameters.
    return ViewDataBinding.<RecordViewLayoutBinding>inflateInternal(inflater, R.layout.record_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RecordViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and must be added by the caller.
    return ViewDataBinding.<RecordViewLayoutBinding>inflateInternal(inflater, R.layout.record_view_layout, null, false, component);
  }

  public static RecordViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from record_view_layout; the cast assumes the
    // binding made for it is of this class.
    return (RecordViewLayoutBinding)bind(component, view, R.layout.record_view_layout);
  }
}
