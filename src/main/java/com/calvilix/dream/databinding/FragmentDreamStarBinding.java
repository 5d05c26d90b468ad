/*
 * Declares the typed handle for the fragment_dream_star layout: public final references to its
 * image, recycler list, frame container and included title binding, plus a bindable Dream variable
 * whose setter a subclass supplies. The static inflate and bind overloads all resolve to
 * R.layout.fragment_dream_star; the shorter forms fill in DataBindingUtil's default component and
 * forward to the deprecated overloads that take a component explicitly.
 */
package com.calvilix.dream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.databinding.CommonTitleBinding;
import com.calvilix.common.db.Dream;
import com.calvilix.dream.R;
import com.calvilix.lib.view.CommonRecyclerView;

public abstract class FragmentDreamStarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView more;

  @NonNull
  public final CommonRecyclerView recyclerView;

  @NonNull
  public final FrameLayout container;

  @Bindable
  protected Dream mDream;

  @NonNull
  public final CommonTitleBinding commonTitle;

  /**
   * Receives views a subclass has already located; setContainedBinding makes the included title
   * binding report to this one as its parent, so rebind requests for the title are routed through
   * this binding.
   */
  protected FragmentDreamStarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView more, CommonRecyclerView recyclerView, FrameLayout container,
      CommonTitleBinding commonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.more = more;
    this.recyclerView = recyclerView;
    this.container = container;
    this.commonTitle = commonTitle;
    setContainedBinding(this.commonTitle);
  }

  /**
   * Abstract so the concrete binding decides whether assigning a Dream marks any views for
   * rebinding; getDream just returns whatever was last stored in mDream.
   */
  public abstract void setDream(@Nullable Dream dream);

  @Nullable
  public Dream getDream() {
    return mDream;
  }

  @NonNull
  public static FragmentDreamStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDreamStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater attaches the inflated tree only when root is non-null and attachToRoot is
    // true; otherwise the root comes back detached.
    return ViewDataBinding.<FragmentDreamStarBinding>inflateInternal(inflater, R.layout.fragment_dream_star, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDreamStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDreamStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied and the caller must attach
    // the root view itself.
    return ViewDataBinding.<FragmentDreamStarBinding>inflateInternal(inflater, R.layout.fragment_dream_star, null, false, component);
  }

  public static FragmentDreamStarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDreamStarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_dream_star layout; the cast relies on bind returning
    // this binding type for that layout id.
    return (FragmentDreamStarBinding)bind(component, view, R.layout.fragment_dream_star);
  }
}
