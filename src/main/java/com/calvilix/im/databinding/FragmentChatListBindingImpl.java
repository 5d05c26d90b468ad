/*
 * Fills the chat-list fragment layout from a User. The do-not-disturb icon shows a selected or a
 * normal drawable depending on user.userBase.notDisturb. On a full rebind the included title
 * binding gets a transparent background, the IM title string and a highlight text colour. setUser
 * marks bit 0x2, and invalidateAll sets 0x4 and also invalidates the title. executeBindings reads
 * and clears the bits, applies what they select and then runs the title binding's own pending
 * work.
 */
package com.calvilix.im.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.calvilix.common.R;
import com.calvilix.common.bean.User;
import com.calvilix.common.bean.UserBase;
import com.calvilix.common.databinding.CommonTitleBinding;
import com.calvilix.im.BR;
import com.calvilix.lib.view.CommonRecyclerView;

public class FragmentChatListBindingImpl extends FragmentChatListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Slot 1, the RelativeLayout, contains the common_title include, whose binding is placed in
    // slot 3 of the mapped array.
    sIncludes.setIncludes(1, 
          new String[] {"common_title"},
          new int[] {3},
          new int[] {com.calvilix.common.R.layout.common_title});
    sViewsWithIds = new SparseIntArray();
    // Slots 4 and 5 hold the all-read image and the recycler view, which have ids but no
    // expressions.
    sViewsWithIds.put(com.calvilix.im.R.id.all_read, 4);
    sViewsWithIds.put(com.calvilix.im.R.id.recycler_view, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final RelativeLayout mboundView1;

  /**
   * Bits: 0x1 is a title state change, 0x2 is a new user and 0x4 is a full rebind. 0x8 and 0x10
   * are set only on the local copy in executeBindings, to record which drawable branch was taken.
   */
  private long mDirtyFlags = -1L;

  public FragmentChatListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentChatListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 covers slot 0, which onFieldChange routes to onTitleChanged.
    super(bindingComponent, root, 1
        , (ImageView) bindings[4]
        , (ImageView) bindings[2]
        , (CommonRecyclerView) bindings[5]
        , (CommonTitleBinding) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    // notDisturbView, slot 2, is the one public view driven by an expression, so its tag is
    // cleared too.
    this.notDisturbView.setTag(null);
    // Makes the title binding part of this one, so both update in the pass that ends with
    // executeBindingsOn.
    setContainedBinding(this.titleBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Invalidating the include too means a full rebind also reapplies whatever the title layout
    // binds internally.
    titleBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included title counts as pending for this binding.
    if (titleBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.user is accepted; other ids return false.
    if (BR.user == variableId) {
      setUser((User) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUser(@Nullable User User) {
    // No observer is registered for the user, so changes inside the User object do not refresh the
    // icon until setUser or invalidateAll runs again.
    this.mUser = User;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.user);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include gets the same owner, so it observes under the same lifecycle as this binding.
    titleBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTitleChanged((CommonTitleBinding) object, fieldId);
    }
    return false;
  }

  private boolean onTitleChanged(CommonTitleBinding Title, int fieldId) {
    if (fieldId == BR.state) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    User user = mUser;
    boolean userUserBaseNotDisturb = false;
    UserBase userUserBase = null;
    Drawable notDisturbViewDrawable = null;

    // Either a new user (0x2) or a full rebind (0x4) recomputes the icon. A null user or null
    // userBase leaves notDisturb false, so the normal drawable is chosen. Example: setUser with
    // notDisturb true sets 0x2, the check passes, and not_disturb_sel is loaded.
    if ((dirtyFlags & 0x6L) != 0) {
        if (user != null) {
            // read user.userBase
            userUserBase = user.getUserBase();
        }

        if (userUserBase != null) {
            // read user.userBase.notDisturb
            userUserBaseNotDisturb = userUserBase.getNotDisturb();
        }
    if((dirtyFlags & 0x6L) != 0) {
        if(userUserBaseNotDisturb) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
    }
        if(userUserBaseNotDisturb) {
            notDisturbViewDrawable = AppCompatResources.getDrawable(notDisturbView.getContext(), com.calvilix.im.R.drawable.not_disturb_sel);
        }
        else {
            notDisturbViewDrawable = AppCompatResources.getDrawable(notDisturbView.getContext(), com.calvilix.im.R.drawable.not_disturb_nor);
        }
    }

    if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.notDisturbView, notDisturbViewDrawable);
    }
    // The title styling depends on no variable, so it is applied only on a full rebind, which the
    // constructor's invalidateAll guarantees once.
    if ((dirtyFlags & 0x4L) != 0) {
        this.titleBinding.setBackgroundColor(getColorFromResource(getRoot(), R.color.trans));
        this.titleBinding.setTitle(getRoot().getResources().getString(com.calvilix.im.R.string.im_title));
        this.titleBinding.setTextColor(getColorFromResource(getRoot(), R.color.common_select));
    }
    // Runs the included binding's pending work after its properties were set above, so its views
    // show them in this same pass.
    executeBindingsOn(titleBinding);
  }
}
