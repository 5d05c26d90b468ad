/*
 * Abstract binding for the expand_emoji_layout layout, holding its back FrameLayout and
 * CommonRecyclerView and declaring no variables. The static inflate and bind overloads all resolve
 * to inflateInternal or bind with R.layout.expand_emoji_layout. They fill in DataBindingUtil's
 * default component when the caller gives none. A subclass supplies the views found in the
 * inflated layout.
 */
package com.calvilix.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.im.R;
import com.calvilix.lib.view.CommonRecyclerView;

public abstract class ExpandEmojiLayoutBinding extends ViewDataBinding {
  protected ExpandEmojiLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backLayout, CommonRecyclerView recyclerView) {
    // _localFieldCount goes straight to ViewDataBinding; the two views are assigned once here and
    // never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final CommonRecyclerView recyclerView;

  @NonNull
  public static ExpandEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExpandEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExpandEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExpandEmojiLayoutBinding>inflateInternal(inflater, R.layout.expand_emoji_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ExpandEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false the inflated view is returned detached from any
    // parent.
    return ViewDataBinding.<ExpandEmojiLayoutBinding>inflateInternal(inflater, R.layout.expand_emoji_layout, null, false, component);
  }

  public static ExpandEmojiLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpandEmojiLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of an expand_emoji_layout layout.
    return (ExpandEmojiLayoutBinding)bind(component, view, R.layout.expand_emoji_layout);
  }
}
