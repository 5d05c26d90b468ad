/*
 * Declares the binding for the item_msg_audio layout. A subclass receives the eight status,
 * progress and duration views through the constructor, and they are exposed here as final fields.
 * The msg and chat bindable variables are held here too, but their setters are left for the
 * subclass. Callers get an instance from inflate or bind, set msg and chat, and read them back
 * through the getters. The views come in Me and You pairs, and the implementing class decides from
 * msg which side's block is visible.
 */
package com.calvilix.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.bean.im.ChatDo;
import com.calvilix.common.bean.im.MsgDo;
import com.calvilix.im.R;

public abstract class ItemMsgAudioBinding extends ViewDataBinding {
  @Bindable
  protected MsgDo msg;

  @Bindable
  protected ChatDo chat;

  @NonNull
  public final ImageView imgVoiceStatusAnimMe;

  @NonNull
  public final ImageView imgVoiceStatusAnimYou;

  @NonNull
  public final ImageView imgVoiceStatusMe;

  @NonNull
  public final ImageView imgVoiceStatusYou;

  @NonNull
  public final ProgressBar progressMe;

  @NonNull
  public final ProgressBar progressYou;

  @NonNull
  public final TextView texVoiceDurationMe;

  @NonNull
  public final TextView texVoiceDurationYou;

  /**
   * Only the view references are stored here; the local field count goes to ViewDataBinding
   * unchanged, and msg and chat stay null until their setters run.
   */
  protected ItemMsgAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVoiceStatusAnimMe, ImageView imgVoiceStatusAnimYou,
      ImageView imgVoiceStatusMe, ImageView imgVoiceStatusYou, ProgressBar progressMe,
      ProgressBar progressYou, TextView texVoiceDurationMe, TextView texVoiceDurationYou) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVoiceStatusAnimMe = imgVoiceStatusAnimMe;
    this.imgVoiceStatusAnimYou = imgVoiceStatusAnimYou;
    this.imgVoiceStatusMe = imgVoiceStatusMe;
    this.imgVoiceStatusYou = imgVoiceStatusYou;
    this.progressMe = progressMe;
    this.progressYou = progressYou;
    this.texVoiceDurationMe = texVoiceDurationMe;
    this.texVoiceDurationYou = texVoiceDurationYou;
  }

  /**
   * Implementations store the value and schedule a rebind; getMsg then returns whatever was last
   * set, null included.
   */
  public abstract void setMsg(@Nullable MsgDo msg);

  @Nullable
  public MsgDo getMsg() {
    return msg;
  }

  public abstract void setChat(@Nullable ChatDo chat);

  @Nullable
  public ChatDo getChat() {
    return chat;
  }

  /**
   * The overloads without a component pass DataBindingUtil's default component to the deprecated
   * variants below, which do the actual inflation or binding.
   */
  @NonNull
  public static ItemMsgAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMsgAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is inflated unattached, so layout params that a parent would supply
    // are not applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static ItemMsgAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMsgAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_msg_audio and returns its binding, adding it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemMsgAudioBinding>inflateInternal(inflater, R.layout.item_msg_audio, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMsgAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMsgAudioBinding>inflateInternal(inflater, R.layout.item_msg_audio, null, false, component);
  }

  @Deprecated
  public static ItemMsgAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view was created for item_msg_audio.
    return (ItemMsgAudioBinding)bind(component, view, R.layout.item_msg_audio);
  }
}
