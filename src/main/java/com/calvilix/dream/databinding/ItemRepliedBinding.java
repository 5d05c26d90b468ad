/*
 * Base binding type for the replied-comment row, holding the bindable Comment and offering static
 * ways to create or attach a binding. Each inflate variant ends in inflateInternal with
 * item_replied, using a null parent and no attaching when no parent is given. bind and
 * bindWithComponent wrap a view that is already inflated from that layout. setComment is left to
 * the concrete subclass.
 */
package com.calvilix.dream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.bean.Comment;
import com.calvilix.dream.R;

public abstract class ItemRepliedBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected Comment comment;

  // constructor
  protected ItemRepliedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRepliedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, as inflateWithParent and bind also do.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRepliedBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
    boolean attachToRoot) {
    return inflateWithParentAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRepliedBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
    boolean attachToRoot, @Nullable Object bindingComponent) {
    // Returns whatever binding class the library maps to item_replied; the cast assumes it is this
    // type.
    return (ItemRepliedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_replied, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemRepliedBinding inflateWithComponent(@NonNull LayoutInflater inflater,
    @Nullable Object bindingComponent) {
    return (ItemRepliedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_replied, null, false, bindingComponent);
  }

  public static ItemRepliedBinding bind(@NonNull View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRepliedBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    // Wraps an existing item_replied view rather than inflating a new one.
    return (ItemRepliedBinding) ViewDataBinding.bind(component, view, R.layout.item_replied);
  }

  // getters and setters
  @Nullable
  public Comment getComment() {
    // Returns the last value passed to setComment, or null if none was set.
    return comment;
  }

  public abstract void setComment(@Nullable Comment comment);
}
