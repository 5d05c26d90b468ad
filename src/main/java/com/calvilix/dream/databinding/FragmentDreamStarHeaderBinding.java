/*
 * Declares the typed handle for the fragment_dream_star_header layout, exposing its progress bar,
 * recommendation text, scroll view and star image, and three bindable variables: a Dream, an
 * Integer progress and a Boolean open flag. Each getter returns the last stored value, while the
 * abstract setters let the concrete binding decide which views to refresh. The inflate and bind
 * overloads resolve to R.layout.fragment_dream_star_header, with the shorter forms supplying
 * DataBindingUtil's default component.
 */
package com.calvilix.dream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.db.Dream;
import com.calvilix.dream.R;
import com.calvilix.dream.view.MyCircleProgressBar;
import com.calvilix.dream.view.StarImageView;

public abstract class FragmentDreamStarHeaderBinding extends ViewDataBinding {
  @NonNull
  public final MyCircleProgressBar progressBar;

  @NonNull
  public final TextView recommendText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final StarImageView starImage;

  /**
   * May be null; the concrete binding then clears the texts and shows zero progress.
   */
  @Bindable
  protected Dream mDream;

  /**
   * Boxed, so null is a possible value distinct from 0.
   */
  @Bindable
  protected Integer mProgress;

  /**
   * The concrete binding treats null here as false when choosing the progress bar's visibility.
   */
  @Bindable
  protected Boolean mOpen;

  /**
   * Only stores the views; the subclass passes them already located and cast from its binding
   * array.
   */
  protected FragmentDreamStarHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyCircleProgressBar progressBar, TextView recommendText,
      ScrollView scrollView, StarImageView starImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recommendText = recommendText;
    this.scrollView = scrollView;
    this.starImage = starImage;
  }

  public abstract void setDream(@Nullable Dream dream);

  @Nullable
  public Dream getDream() {
    return mDream;
  }

  public abstract void setProgress(@Nullable Integer progress);

  @Nullable
  public Integer getProgress() {
    return mProgress;
  }

  public abstract void setOpen(@Nullable Boolean open);

  @Nullable
  public Boolean getOpen() {
    return mOpen;
  }

  @NonNull
  public static FragmentDreamStarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDreamStarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding's root is attached to root only when attachToRoot is true and root is
    // non-null.
    return ViewDataBinding.<FragmentDreamStarHeaderBinding>inflateInternal(inflater, R.layout.fragment_dream_star_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDreamStarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDreamStarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDreamStarHeaderBinding>inflateInternal(inflater, R.layout.fragment_dream_star_header, null, false, component);
  }

  public static FragmentDreamStarHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDreamStarHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the view to be the root of a fragment_dream_star_header layout.
    return (FragmentDreamStarHeaderBinding)bind(component, view, R.layout.fragment_dream_star_header);
  }
}
