/*
 * Wires the chat list header: four clickable RelativeLayout rows, each with an included
 * common_remind badge, and four TextViews located by id. mapBindings fills a 13-slot array that
 * the constructor casts into fields: root at 0, rows at 1 to 4, badges at 5 to 8 and TextViews at
 * 9 to 12. Two dirty bits drive executeBindings. Bit 0x2 is a full refresh that attaches click
 * listeners and zeroes the first three badges, and bit 0x1 marks a new unread-comment value that
 * only the fourth badge shows. Clicks come back as source ids and go to ProfileRouter. Included
 * bindings are invalidated, checked, given the lifecycle owner and executed along with this one.
 */
package com.calvilix.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.router.ProfileRouter;
import com.calvilix.im.BR;
import com.calvilix.im.R;

/**
 * Four RelativeLayout entries each hold an included common_remind badge. Clicks go through
 * OnClickCallback with source ids 1 to 4 back into _internalCallbackOnClick.
 */
public class ChatListHeaderBindingImpl extends ChatListHeaderBinding implements com.calvilix.im.generated.callback.OnClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots. Each setIncludes call names the row index holding the include, the slot
        // its binding lands in and the layout it inflates, so row 1 gets its badge in slot 5 and
        // row 4 in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"common_remind"},
            new int[] {5},
            new int[] {com.calvilix.common.R.layout.common_remind});
        sIncludes.setIncludes(2, 
            new String[] {"common_remind"},
            new int[] {6},
            new int[] {com.calvilix.common.R.layout.common_remind});
        sIncludes.setIncludes(3, 
            new String[] {"common_remind"},
            new int[] {7},
            new int[] {com.calvilix.common.R.layout.common_remind});
        sIncludes.setIncludes(4, 
            new String[] {"common_remind"},
            new int[] {8},
            new int[] {com.calvilix.common.R.layout.common_remind});
        // Maps view ids that carry no binding expressions to their slots so mapBindings can still
        // find them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_follow, 9);
        sViewsWithIds.put(R.id.follow_my, 10);
        sViewsWithIds.put(R.id.like, 11);
        sViewsWithIds.put(R.id.reply, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @Nullable
    private final com.calvilix.common.databinding.CommonRemindBinding mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @Nullable
    private final com.calvilix.common.databinding.CommonRemindBinding mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @Nullable
    private final com.calvilix.common.databinding.CommonRemindBinding mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @Nullable
    private final com.calvilix.common.databinding.CommonRemindBinding mboundView8;
    // listeners
    private final android.view.View.OnClickListener mOpenReplyCallback;
    private final android.view.View.OnClickListener mOpenFollowedListCallback;
    private final android.view.View.OnClickListener mOpenLikedListCallback;
    private final android.view.View.OnClickListener mOpenFollowListCallback;

    public ChatListHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ChatListHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The TextViews go out in the superclass parameter order, not slot order: slot 10 is
        // followMyView, 11 likeView, 9 myFollowView and 12 replyView. A local field count of 0
        // means nothing here is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (com.calvilix.common.databinding.CommonRemindBinding) bindings[5];
        // Registers each included binding as a child so it is rebound with this one.
        setContainedBinding(this.mboundView5);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (com.calvilix.common.databinding.CommonRemindBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (com.calvilix.common.databinding.CommonRemindBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (com.calvilix.common.databinding.CommonRemindBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        // Tags the root with this binding so a later bind on the same view returns it.
        setRootTag(root);
        // listeners
        mOpenReplyCallback = new com.calvilix.im.generated.callback.OnClickCallback(this, 4);
        mOpenFollowedListCallback = new com.calvilix.im.generated.callback.OnClickCallback(this, 2);
        mOpenLikedListCallback = new com.calvilix.im.generated.callback.OnClickCallback(this, 3);
        mOpenFollowListCallback = new com.calvilix.im.generated.callback.OnClickCallback(this, 1);
        // Runs last in construction, so the first binding pass sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit; the unread count is still rebound because
                // executeBindings tests it with mask 0x3.
                mDirtyFlags = 0x2L;
        }
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included badge also counts as pending for this binding.
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than BR.unReadComment so callers can tell the
        // value was not taken.
        boolean variableSet = true;
        if (BR.unReadComment == variableId) {
            setUnReadComment((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnReadComment(@Nullable Integer UnReadComment) {
        this.mUnReadComment = UnReadComment;
        synchronized(this) {
            // Bit 0x1 alone triggers only the badge update, not a listener reattach.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.unReadComment);
        // The rebind is scheduled rather than run here, and bits from several sets are OR-ed
        // together for that one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // sets them again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer unReadComment = mUnReadComment;
        // Only a full refresh attaches the click listeners and resets the first three badges to 0.
        // After setUnReadComment(5) the flags are 0x1, this block is skipped and only the fourth
        // badge gets 5.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mOpenFollowListCallback);
            this.mboundView2.setOnClickListener(mOpenFollowedListCallback);
            this.mboundView3.setOnClickListener(mOpenLikedListCallback);
            this.mboundView4.setOnClickListener(mOpenReplyCallback);
            this.mboundView5.setCount(0);
            this.mboundView6.setCount(0);
            this.mboundView7.setCount(0);
        }
        // Mask 0x3 matches both a new unread value and a full refresh, so the fourth badge is also
        // written after invalidateAll, with whatever mUnReadComment holds, including null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView8.setCount(unReadComment);
        }
        // Runs the included badges' own pending bindings after their counts were set above.
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView8);
    }

    // Routes each header entry's click, identified by its source id, to the profile router
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View instance) {
        // Ids match the constructor: 1 is the first row (follow list), 2 the second (followed
        // list), 3 the third (liked list) and 4 the fourth (reply). An id outside 1 to 4 does
        // nothing, and so does a click while ProfileRouter.INSTANCE is null.
        switch(sourceId) {
            case 2: {
               ProfileRouter router = ProfileRouter.INSTANCE;
               if (router != null) {
                   router.openFollowedList(getRoot().getContext());
               }
               break;
            }
            case 1: {
               ProfileRouter router = ProfileRouter.INSTANCE;
               if (router != null) {
                   router.openFollowList(getRoot().getContext());
               }
               break;
            }
            case 4: {
               ProfileRouter router = ProfileRouter.INSTANCE;
               if (router != null) {
                   router.openReply(getRoot().getContext());
               }
               break;
            }
            case 3: {
               ProfileRouter router = ProfileRouter.INSTANCE;
               if (router != null) {
                   router.openLikedList(getRoot().getContext());
               }
               break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
