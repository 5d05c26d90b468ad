/*
 * Declares typed handles for the star header layout: a circular progress bar, a title label, a
 * scroll view and a star image. It also declares three bindable variables: a Dream, a like count
 * and a liked flag. Subclasses supply the views through the constructor and implement the three
 * setters, and each getter returns the last stored value. The static inflate and bind overloads
 * resolve to the library's inflateInternal or bind for activity_dream_star_header, and the
 * non-deprecated ones pass the default binding component.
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

public abstract class ActivityDreamStarHeaderBinding extends ViewDataBinding {
  @NonNull
  public final MyCircleProgressBar progressBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final StarImageView starImage;

  @Bindable
  protected Dream mDream;

  /**
   * Boxed, so it is null until a value is set; readers must handle null rather than assume zero.
   */
  @Bindable
  protected Integer mLikeNum;

  /**
   * Likewise null until set, not false.
   */
  @Bindable
  protected Boolean mHasLiked;

  /**
   * The views are stored in the argument order progressBar, titleView, scrollView, starImage, and
   * subclasses must pass them in that order.
   */
  protected ActivityDreamStarHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyCircleProgressBar progressBar, TextView titleView,
      ScrollView scrollView, StarImageView starImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.scrollView = scrollView;
    this.starImage = starImage;
  }

  public abstract void setDream(@Nullable Dream dream);

  @Nullable
  public Dream getDream() {
    return mDream;
  }

  public abstract void setLikeNum(@Nullable Integer likeNum);

  @Nullable
  public Integer getLikeNum() {
    return mLikeNum;
  }

  public abstract void setHasLiked(@Nullable Boolean hasLiked);

  @Nullable
  public Boolean getHasLiked() {
    return mHasLiked;
  }

  @NonNull
  public static ActivityDreamStarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDreamStarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDreamStarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDreamStarHeaderBinding>inflateInternal(inflater, R.layout.activity_dream_star_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDreamStarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDreamStarHeaderBinding>inflateInternal(inflater, R.layout.activity_dream_star_header, null, false, component);
  }

  /**
   * Wraps an existing view inflated from activity_dream_star_header instead of creating one.
   */
  public static ActivityDreamStarHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDreamStarHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDreamStarHeaderBinding)bind(component, view, R.layout.activity_dream_star_header);
  }
}
