/*
 * Base binding type for the search item layout, exposing its text view and a bindable String. The
 * inflate variants and bind turn the item_search layout, or an existing view of it, into a binding
 * through the default or a given component. The concrete subclass implements setText to store the
 * string and push it into textView.
 */
package com.calvilix.dream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvilix.dream.R;

public abstract class ItemSearchBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView textView;

  // variables
  @Bindable
  protected String text;

  // constructor
  protected ItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    // textView is fixed at construction and is the view that receives the bound string.
    this.textView = textView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
    boolean attachToRoot) {
    return inflateWithParentAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
    boolean attachToRoot, @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false, as inflateWithComponent passes, gives a detached row.
    return (ItemSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemSearchBinding inflateWithComponent(@NonNull LayoutInflater inflater,
    @Nullable Object bindingComponent) {
    return (ItemSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search, null, false, bindingComponent);
  }

  public static ItemSearchBinding bind(@NonNull View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated item_search view; the cast assumes the library returns this type
    // for that layout.
    return (ItemSearchBinding) ViewDataBinding.bind(component, view, R.layout.item_search);
  }

  // getters and setters
  @Nullable
  public String getText() {
    // Returns the string last passed to setText, which may be null.
    return text;
  }

  public abstract void setText(@Nullable String text);
}
