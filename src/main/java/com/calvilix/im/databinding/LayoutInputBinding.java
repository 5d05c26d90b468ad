/*
 * Declares the input bar's typed view fields and the static factories that produce its binding;
 * the concrete subclass supplies the view instances and implements setSendEnabled. Every inflate
 * and bind path ends in ViewDataBinding, and the non-deprecated overloads fill in
 * DataBindingUtil's default component.
 */
package com.calvilix.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.im.R;

/**
 * Base binding for layout_input, the chat's input bar: text field, hold-to-talk button, the voice,
 * emoji and more buttons and send. sendEnabled enables the send button.
 */
public abstract class LayoutInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText content;

  @NonNull
  public final ImageView emoji;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView msgSend;

  @NonNull
  public final TextView postVoiceRecord;

  @NonNull
  public final ImageView switchModel;

  @Bindable
  protected Boolean mSendEnabled;

  /**
   * Only the generated subclass calls this, with views it has already looked up; the fields are
   * final, so they stay fixed for the binding's lifetime.
   */
  protected LayoutInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText content, ImageView emoji, ImageView more, TextView msgSend,
      TextView postVoiceRecord, ImageView switchModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.emoji = emoji;
    this.more = more;
    this.msgSend = msgSend;
    this.postVoiceRecord = postVoiceRecord;
    this.switchModel = switchModel;
  }

  public abstract void setSendEnabled(@Nullable Boolean sendEnabled);

  @Nullable
  public Boolean getSendEnabled() {
    // Returns the last value given to setSendEnabled, which may be null; it is not unboxed here.
    return mSendEnabled;
  }

  @NonNull
  public static LayoutInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller must add
    // the root view itself.
    return ViewDataBinding.<LayoutInputBinding>inflateInternal(inflater, R.layout.layout_input, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<LayoutInputBinding>inflateInternal(inflater, R.layout.layout_input, null, false, component);
  }

  public static LayoutInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from layout_input instead of inflating a new one; the cast
    // assumes the binding made for it is of this type.
    return (LayoutInputBinding)bind(component, view, R.layout.layout_input);
  }
}
