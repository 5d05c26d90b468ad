/*
 * Fills a chat list row from a ChatDo. The preview text comes from ChatSummary, the avatar and
 * nickname come from chat.user.userBase, and the unread badge shows its count only when that count
 * is above zero. setChat stores the chat and marks bit 0x1, and executeBindings recomputes and
 * writes every view whenever 0x1 or the full-rebind bit 0x2 is set. No fields are observed, so
 * changes inside a ChatDo appear only after setChat is called again or the binding is invalidated.
 */
package com.calvilix.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvilix.common.bean.User;
import com.calvilix.common.bean.UserBase;
import com.calvilix.common.bean.im.ChatDo;
import com.calvilix.im.BR;
import com.calvilix.im.ChatSummary;
import com.calvilix.lib.image.ImageLoader2;
import com.calvilix.lib.view.CommonImageView;

public class ItemChatBindingImpl extends ItemChatBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null means the layout has no includes and no views that carry only an id; all six mapped slots
   * are bound views.
   */
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final TextView mboundView2;

  /**
   * Bits: 0x1 is a new chat and 0x2 is a full rebind. 0x4 and 0x8 are set only on the local copy
   * in executeBindings, to record the unread branch.
   */
  private long mDirtyFlags = -1L;

  public ItemChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (CommonImageView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        );
    this.content.setTag(null);
    this.head.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.msgNum.setTag(null);
    this.time.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // The variable id is item, the name CommonRecyclerViewAdapter binds rows under.
    if (com.calvilix.im.BR.item == variableId) {
      setChat((ChatDo) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChat(@Nullable ChatDo Chat) {
    this.mChat = Chat;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    ChatDo chat = mChat;
    String contentGetLastMsgTextChatJavaLangObjectNull = null;
    String chatUserNickName = null;
    String chatUserPortraitUrl = null;
    int chatUnReadNumGreaterThan0UIVISIBLEUIINVISIBLE = 0;
    String chatTimeStr = null;
    User chatUser = null;
    int chatUnReadNum = 0;
    String chatUnReadNumGreaterThan0StringValueOfChatUnReadNum = null;
    UserBase chatUserUserBase = null;
    boolean chatUnReadNumGreaterThan0 = false;

    // With a null chat, unReadNum stays 0 and user stays null, so the badge turns invisible and
    // the name, avatar url and time become null. ChatSummary is still called with the null chat.
    if ((dirtyFlags & 0x3L) != 0) {

        if (chat != null) {
            // read chat.user
            chatUser = chat.getUser();
            // read chat.timeStr
            chatTimeStr = chat.getTimeStr();
            // read chat.unReadNum
            chatUnReadNum = chat.getUnReadNum();
        }

        // read ChatSummary.INSTANCE.getLastMsgText(chat)
        contentGetLastMsgTextChatJavaLangObjectNull = ChatSummary.INSTANCE.getLastMsgText(chat);

        if (chatUser != null) {
            // read chat.user.userBase
            chatUserUserBase = chatUser.getUserBase();
        }

        // read String.valueOf(chat.unReadNum)
        chatUnReadNumGreaterThan0StringValueOfChatUnReadNum = String.valueOf(chatUnReadNum);
        // read chat.unReadNum > 0
        chatUnReadNumGreaterThan0 = (chatUnReadNum) > (0);
    if((dirtyFlags & 0x3L) != 0) {
        if(chatUnReadNumGreaterThan0) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
    }

        // read chat.unReadNum > 0 ? View.VISIBLE : View.INVISIBLE
        chatUnReadNumGreaterThan0UIVISIBLEUIINVISIBLE = ((chatUnReadNumGreaterThan0) ? (View.VISIBLE) : (View.INVISIBLE));

        if (chatUserUserBase != null) {
            // read chat.user.userBase.nickName
            chatUserNickName = chatUserUserBase.getNickName();
            // read chat.user.userBase.portraitUrl
            chatUserPortraitUrl = chatUserUserBase.getPortraitUrl();
        }
    }
    // All writes run together, so binding a new chat to a reused row overwrites every view,
    // including with nulls when fields are missing.
    if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.content, contentGetLastMsgTextChatJavaLangObjectNull);
            ImageLoader2.loadImage(this.head, chatUserPortraitUrl, null, 0, 0.0F, null);
            TextViewBindingAdapter.setText(this.mboundView2, chatUserNickName);
            TextViewBindingAdapter.setText(this.msgNum, chatUnReadNumGreaterThan0StringValueOfChatUnReadNum);
            this.msgNum.setVisibility(chatUnReadNumGreaterThan0UIVISIBLEUIINVISIBLE);
            TextViewBindingAdapter.setText(this.time, chatTimeStr);
    }
  }
}
