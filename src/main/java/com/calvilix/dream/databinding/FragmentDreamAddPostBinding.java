/*
 * Abstract data-binding holder for fragment_dream_add_post. It holds one TextView and one bindable
 * Dream variable. setDream is abstract so the concrete class can mark itself dirty and rebind when
 * the value changes, while getDream simply returns the last stored value, which is null before any
 * set. The bind and inflate overloads resolve the layout through ViewDataBinding, using
 * DataBindingUtil's default component when none is given.
 */
package com.calvilix.dream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.db.Dream;
import com.calvilix.dream.R;

public abstract class FragmentDreamAddPostBinding extends ViewDataBinding {
  @NonNull
  public final TextView post;

  @Bindable
  protected Dream mDream;

  protected FragmentDreamAddPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView post) {
    super(_bindingComponent, _root, _localFieldCount);
    this.post = post;
  }

  /**
   * The concrete class stores the value and schedules a rebind, so callers must go through this
   * setter rather than assign mDream.
   */
  public abstract void setDream(@Nullable Dream dream);

  @Nullable
  public Dream getDream() {
    return mDream;
  }

  public static FragmentDreamAddPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDreamAddPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view tree inflated from fragment_dream_add_post.
    return (FragmentDreamAddPostBinding)bind(component, view, R.layout.fragment_dream_add_post);
  }

  @NonNull
  public static FragmentDreamAddPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDreamAddPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDreamAddPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the tree is returned
    // unattached.
    return (FragmentDreamAddPostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dream_add_post, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDreamAddPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentDreamAddPostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dream_add_post, null, false, component);
  }
}
