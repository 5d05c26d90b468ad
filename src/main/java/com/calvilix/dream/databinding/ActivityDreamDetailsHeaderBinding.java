/*
 * Gives typed access to the dream-details header layout, activity_dream_details_header. The layout
 * holds a title bar and a like widget as nested bindings, plus image, expandable description, more
 * button, date, content and bottom layouts, photo and icon views. It also carries one bindable
 * variable, a DreamBo, stored in mDream. setDream is abstract, so the concrete binding decides how
 * a new value reaches the views, while getDream returns whatever mDream holds. The static inflate
 * and bind overloads follow the same pattern with this layout id and the default component.
 */
package com.calvilix.dream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.bean.DreamBo;
import com.calvilix.common.databinding.CommonTitleBinding;
import com.calvilix.common.databinding.SubviewDreamLikeBinding;
import com.calvilix.dream.R;
import com.calvilix.lib.view.CommonImageView;
import com.calvilix.lib.view.ExpandableTextView;

/**
 * 梦境详情
 * 
*/
public abstract class ActivityDreamDetailsHeaderBinding extends ViewDataBinding {
  /**
   * Binding of the included like subview from the common module, so its state is set through that
   * binding.
   */
  @NonNull
  public final SubviewDreamLikeBinding subviewDreamLike;

  @NonNull
  public final ImageView dreamImage;

  /**
   * The description view, a library ExpandableTextView rather than a plain TextView.
   */
  @NonNull
  public final ExpandableTextView expandableDescription;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CommonImageView photoView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView iconImage;

  /**
   * A second nested binding for the included common title layout.
   */
  @NonNull
  public final CommonTitleBinding titleBar;

  /**
   * Backing value for the dream variable; it is null until setDream assigns it, and getDream reads
   * it.
   */
  @Bindable
  protected DreamBo mDream;

  /**
   * The concrete binding passes the located views in this exact order, and each is stored in a
   * final field.
   */
  protected ActivityDreamDetailsHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SubviewDreamLikeBinding subviewDreamLike, ImageView dreamImage,
      ExpandableTextView expandableDescription, ImageButton moreButton, TextView dateText,
      LinearLayout contentLayout, CommonImageView photoView, LinearLayout bottomLayout,
      ImageView iconImage, CommonTitleBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subviewDreamLike = subviewDreamLike;
    this.dreamImage = dreamImage;
    this.expandableDescription = expandableDescription;
    this.moreButton = moreButton;
    this.dateText = dateText;
    this.contentLayout = contentLayout;
    this.photoView = photoView;
    this.bottomLayout = bottomLayout;
    this.iconImage = iconImage;
    this.titleBar = titleBar;
  }

  /**
   * The concrete binding implements this; null is an accepted value.
   */
  public abstract void setDream(@Nullable DreamBo dream);

  @Nullable
  public DreamBo getDream() {
    return mDream;
  }

  @NonNull
  public static ActivityDreamDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the header view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_dream_details_header, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDreamDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDreamDetailsHeaderBinding>inflateInternal(inflater, R.layout.activity_dream_details_header, root, attachToRoot, component);
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_dream_details_header, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDreamDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivityDreamDetailsHeaderBinding>inflateInternal(inflater, R.layout.activity_dream_details_header, null, false, component);
  }

  @NonNull
  public static ActivityDreamDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDreamDetailsHeaderBinding bind(@NonNull View view) {
    // Binds an already inflated header view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityDreamDetailsHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_dream_details_header.
    return (ActivityDreamDetailsHeaderBinding)bind(component, view, R.layout.activity_dream_details_header);
  }
}
