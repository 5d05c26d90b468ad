/*
 * Binds a MsgDo and a ChatDo onto a voice message row. Each setter records its input in a bit mask
 * and requests a rebind. executeBindings later reads and clears that mask and updates only the
 * views those inputs affect. From msg it picks the own or opposite status block, the unread dot,
 * the duration text and the width of the duration area. From the sex of chat's user it picks the
 * background for received messages. The mask is read and written under the object's lock, while
 * the views are updated from a local copy of it.
 */
package com.calvilix.im.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.calvilix.common.bean.User;
import com.calvilix.common.bean.UserBase;
import com.calvilix.common.bean.im.Msg;
import com.calvilix.common.bean.im.MsgContent;
import com.calvilix.im.BR;
import com.calvilix.im.R;

import status.ReadStatus;

import adapter.DurationAdapters;

public class ItemMsgAudioBindingImpl extends ItemMsgAudioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id go to slots 8 to 13 of the array that mapBindings fills, and the
        // constructor casts each slot to its widget type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_voice_status_anim_me, 8);
        sViewsWithIds.put(R.id.img_voice_status_me, 9);
        sViewsWithIds.put(R.id.progress_me, 10);
        sViewsWithIds.put(R.id.img_voice_status_you, 11);
        sViewsWithIds.put(R.id.img_voice_status_anim_you, 12);
        sViewsWithIds.put(R.id.progress_you, 13);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout durationLayout;
    @NonNull
    private final android.widget.FrameLayout contentLayout;
    @NonNull
    private final android.widget.LinearLayout ownStatusLayout;
    @NonNull
    private final android.widget.LinearLayout oppositeStatusLayout;
    /**
     * Slot 7; the view whose visibility executeBindings sets from statusImageVisibility.
     */
    @NonNull
    private final android.widget.ImageView statusImage;

    public ItemMsgAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, one for each view the constructor casts, slots 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemMsgAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange returning false; the eight slots passed up become the public view fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) drops the marker the inflated view carried, so the view's tag is left
        // free once it is bound.
        this.rootLayout.setTag(null);
        this.durationLayout = (android.widget.FrameLayout) bindings[1];
        this.durationLayout.setTag(null);
        this.contentLayout = (android.widget.FrameLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.ownStatusLayout = (android.widget.LinearLayout) bindings[3];
        this.ownStatusLayout.setTag(null);
        this.oppositeStatusLayout = (android.widget.LinearLayout) bindings[5];
        this.oppositeStatusLayout.setTag(null);
        this.statusImage = (android.widget.ImageView) bindings[7];
        this.statusImage.setTag(null);
        // These two fields were assigned by the base constructor, so their tags can only be
        // cleared here, after super returns.
        this.texVoiceDurationMe.setTag(null);
        this.texVoiceDurationYou.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even if msg and
        // chat are never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces any pending bits and falls inside every mask executeBindings tests
                // (0x6 and 0x7), so all views are rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false and changes nothing; a value of the wrong type fails the cast
        // with ClassCastException.
        boolean variableSet = true;
        if (BR.chat == variableId) {
            setChat((com.calvilix.common.bean.im.ChatDo) variable);
        }
        else if (BR.msg == variableId) {
            setMsg((com.calvilix.common.bean.im.MsgDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChat(@Nullable com.calvilix.common.bean.im.ChatDo Chat) {
        // The field is written before the bit is set. A chat-only change (0x1) refreshes only the
        // background, not the text, visibility or width.
        this.chat = Chat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.chat);
        super.requestRebind();
    }
    @Override
    public void setMsg(@Nullable com.calvilix.common.bean.im.MsgDo Msg) {
        // 0x2 makes the next pass recompute every msg-dependent view as well as the background.
        this.msg = Msg;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.msg);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable local fields, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under one lock means a setter that runs during binding sets
        // a fresh bit for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvilix.common.bean.im.ChatDo chat = this.chat;
        com.calvilix.common.bean.im.MsgDo msg = this.msg;
        // 0x6 means msg changed or everything was invalidated; text, visibility and width are
        // recomputed only then.
        long msgDirtyFlags = dirtyFlags & 0x6L;
        // The unread constant is fetched only when it will be compared; otherwise 0 is a
        // placeholder that is never read.
        int readStatusValue = msgDirtyFlags != 0 ? ReadStatus.INSTANCE.getUnread() : 0;
        boolean isSelf;
        int durationSecond;
        String timeYouString;
        String timeMeString;
        int statusImageVisibility;
        int ownStatusVisibility;
        int oppositeStatusVisibility;

        if ((dirtyFlags & 0x7L) != 0) {
                // A null msg counts as not self, so it binds like a received message.
                if (msg != null) {
                    // read msg.isSelf()
                    isSelf = msg.isSelf();
                } else {
                    isSelf = false;
                }
                if (msgDirtyFlags != 0) {
                    dirtyFlags |= isSelf ? 0x1100L : 0x880L;
                }
                if((dirtyFlags & 0x7L) != 0) {
                    // This test repeats the outer one and the mask has only gained bits, so
                    // exactly one of 0x400 and 0x200 is added. 0x200 requests the received-message
                    // background.
                    if(isSelf) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                long msgChangedFlags = dirtyFlags & 0x6L;
                if (msgChangedFlags != 0) {
                    // Exactly one of the two status blocks is visible: the own block for self
                    // messages, the opposite block otherwise.
                    ownStatusVisibility = isSelf ? View.VISIBLE : View.GONE;
                    oppositeStatusVisibility = isSelf ? View.GONE : View.VISIBLE;
                } else {
                    // These are placeholders for a chat-only pass; the views that would use them
                    // are written only under 0x6.
                    ownStatusVisibility = 0;
                    oppositeStatusVisibility = 0;
                }
                if (msgChangedFlags != 0) {
                    Msg msgMessage;
                    int msgReadStatus;
                    boolean msgIsSelf;
                    if (msg != null) {
                        msgReadStatus = msg.getReadStatus();
                        msgIsSelf = msg.isSelf();
                        msgMessage = msg.getMsg();
                    } else {
                        msgMessage = null;
                        // A missing msg gives read status 0, no message and not self.
                        msgReadStatus = 0;
                        msgIsSelf = false;
                    }
                    // Unread is an exact match against the unread constant; any other read status
                    // counts as read.
                    boolean isUnread = msgReadStatus == readStatusValue;
                    boolean isOpposite = !msgIsSelf;
                    MsgContent msgContentMessage;
                    if (msgMessage != null) {
                        msgContentMessage = msgMessage.getContent();
                    } else {
                        msgContentMessage = null;
                    }
                    // the status image (the dot of a voice not heard yet) is shown only for received unread messages
                    boolean showStatusImage = isUnread & isOpposite;
                    if (msgChangedFlags != 0) {
                        dirtyFlags |= showStatusImage ? 0x40L : 0x20L;
                    }
                    if (msgContentMessage != null) {
                        // A missing msg, message or content gives 0 seconds, which still produces
                        // a duration text and a width.
                        durationSecond = msgContentMessage.getDurationSecond();
                    } else {
                        durationSecond = 0;
                    }
                    statusImageVisibility = showStatusImage ? View.VISIBLE : View.GONE;
                    // Both texts use the format_voice_time string with the seconds as their one
                    // argument, so Me and You show the same value; each is read through its own
                    // view's resources.
                    Resources resources = this.texVoiceDurationYou.getResources();
                    int formatVoiceTime = R.string.format_voice_time;
                    timeYouString = resources.getString(formatVoiceTime, Integer.valueOf(durationSecond));
                    timeMeString = this.texVoiceDurationMe.getResources().getString(formatVoiceTime, Integer.valueOf(durationSecond));
                } else {
                    timeYouString = null;
                    timeMeString = null;
                    durationSecond = 0;
                    statusImageVisibility = 0;
                }
        } else {
            // Reached only when the mask is empty; none of these values is written to a view,
            // because the 0x6, 0x7 and 0x200 tests below all fail.
            timeYouString = null;
            timeMeString = null;
            durationSecond = 0;
            statusImageVisibility = 0;
            ownStatusVisibility = 0;
            isSelf = false;
            oppositeStatusVisibility = 0;
        }
        // 0x200 is set above only for messages that are not self, so the chat lookup is skipped
        // whenever the own background applies.
        long oppositeBgFlags = 0x200L & dirtyFlags;
        Drawable oppositeMsgTextBg;
        if (oppositeBgFlags != 0) {
                User chatUser;
                if (chat != null) {
                    // read chat.getUser()
                    chatUser = chat.getUser();
                } else {
                    chatUser = null;
                }
                UserBase userBaseUserBase;
                if (chatUser != null) {
                    // read chat.user.getUserBase()
                    userBaseUserBase = chatUser.getUserBase();
                } else {
                    userBaseUserBase = null;
                }
                // A missing user, user base or sex unboxes to 0, so only a sex of exactly 1 picks
                // the boy background; for example 2 or null picks the girl one.
                boolean isBoy = ViewDataBinding.safeUnbox(userBaseUserBase != null ? userBaseUserBase.getSex() : null) == 1;
                if (oppositeBgFlags != 0) {
                    dirtyFlags |= isBoy ? 0x10L : 0x8L;
                }
                oppositeMsgTextBg = AppCompatResources.getDrawable(this.contentLayout.getContext(),
                        isBoy ? R.drawable.msg_text_opposite_boy_bg : R.drawable.msg_text_opposite_girl_bg);
        } else {
            oppositeMsgTextBg = null;
        }
        long backgroundFlags = 0x7L & dirtyFlags;
        // Self messages always use the own background, whatever chat holds. Other messages use the
        // drawable resolved above, which exists because 0x200 was set in the same pass.
        Drawable MsgTextBg = backgroundFlags != 0
                ? isSelf ? AppCompatResources.getDrawable(this.contentLayout.getContext(), R.drawable.msg_text_own_bg) : oppositeMsgTextBg
                : null;
        // Width, status visibility and both texts are written only when msg changed or everything
        // was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {
            DurationAdapters.setDurationWidth(this.durationLayout, durationSecond);
            this.ownStatusLayout.setVisibility(ownStatusVisibility);
            this.oppositeStatusLayout.setVisibility(oppositeStatusVisibility);
            this.statusImage.setVisibility(statusImageVisibility);
            TextViewBindingAdapter.setText(this.texVoiceDurationMe, timeMeString);
            TextViewBindingAdapter.setText(this.texVoiceDurationYou, timeYouString);
        }
        // Applied on any change, chat alone included, because the received-message background
        // depends on chat's user.
        if (backgroundFlags != 0) {
            ViewBindingAdapter.setBackground(this.contentLayout, MsgTextBg);
        }
    }
    // dirty flags: 0x1 chat, 0x2 msg, 0x4 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
