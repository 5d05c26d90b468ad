/*
 * Abstract data-binding holder for the fragment_dream_add_first layout. It exposes a cover image,
 * a list, a selectable container, a tag button, a title field and its length label as public final
 * fields, which the subclass constructor sets once. The bind overloads attach to an existing view
 * tree and the inflate overloads build one. Calls without a component use DataBindingUtil's
 * default component. Each path ends in ViewDataBinding.bind or inflateInternal, cast to this type.
 */
package com.calvilix.dream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.dream.R;
import com.calvilix.lib.view.CommonRecyclerView;
import com.calvilix.lib.view.TabRadioButton;

public abstract class FragmentDreamAddFirstBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final CommonRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout selectImage;

  @NonNull
  public final TabRadioButton tagAdd;

  @NonNull
  public final EditText title;

  @NonNull
  public final TextView titleLength;

  /**
   * The subclass passes zero for _localFieldCount, since this layout observes no fields.
   */
  protected FragmentDreamAddFirstBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cover, CommonRecyclerView recyclerView,
      ConstraintLayout selectImage, TabRadioButton tagAdd, EditText title, TextView titleLength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.recyclerView = recyclerView;
    this.selectImage = selectImage;
    this.tagAdd = tagAdd;
    this.title = title;
    this.titleLength = titleLength;
  }

  public static FragmentDreamAddFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDreamAddFirstBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view tree inflated from fragment_dream_add_first, because the base
    // bind chooses the binding class by that layout id.
    return (FragmentDreamAddFirstBinding)bind(component, view, R.layout.fragment_dream_add_first);
  }

  @NonNull
  public static FragmentDreamAddFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDreamAddFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDreamAddFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root contributes layout parameters only and the new tree is not
    // added to it.
    return (FragmentDreamAddFirstBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dream_add_first, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDreamAddFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the inflated tree has no parent layout parameters; the caller is expected
    // to attach it.
    return (FragmentDreamAddFirstBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dream_add_first, null, false, component);
  }
}
