/*
 * Declares the binding for one comment row: two public views for the like area, plus two bindable
 * variables, expanded and comment, that drive what the row shows. The getters return the stored
 * values. The setters are abstract so the concrete binding can mark its dirty bits and schedule a
 * rebind whenever a variable changes. Static inflate and bind entry points build a row from the
 * item_comment layout or wrap a row that is already inflated.
 */
package com.calvilix.dream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.bean.Comment;
import com.calvilix.dream.R;

public abstract class ItemCommentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout zanLayout;

  @NonNull
  public final AppCompatTextView zanText;

  /**
   * Nullable Boolean; when the row is drawn, a null value counts as not expanded.
   */
  @Bindable
  protected Boolean expanded;

  /**
   * The comment being shown; every rebind reads its texts, counts and user from it, and the click
   * handlers read it at the moment of the tap.
   */
  @Bindable
  protected Comment comment;

  protected ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout zanLayout, AppCompatTextView zanText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zanLayout = zanLayout;
    this.zanText = zanText;
  }

  @Nullable
  public Boolean getExpanded() {
    return this.expanded;
  }

  /**
   * Implementations must store the value and request a rebind; assigning the field directly would
   * not update the views.
   */
  public abstract void setExpanded(@Nullable Boolean expanded);

  @Nullable
  public Comment getComment() {
    return this.comment;
  }

  public abstract void setComment(@Nullable Comment comment);

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates item_comment with no parent and without attaching it.
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, null, false, component);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, root, attachToRoot, component);
  }

  public static ItemCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommentBinding)bind(component, view, R.layout.item_comment);
  }
}
