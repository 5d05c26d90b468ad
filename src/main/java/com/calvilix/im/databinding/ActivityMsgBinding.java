/*
 * Declares the typed binding for the message screen: public handles to its background frame, input
 * bar, mask, recorder, message list, refresh container and title bar, plus one bindable ChatDo
 * variable. The static bind and inflate overloads resolve views through R.layout.activity_msg, and
 * the ones without a component pass DataBindingUtil's default component. The subclass fills the
 * view fields through the constructor and implements setChatDo, which is how a chat reaches the
 * views.
 */
package com.calvilix.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.bean.im.ChatDo;
import com.calvilix.common.databinding.CommonTitleBinding;
import com.calvilix.im.R;
import com.calvilix.im.voice.RecordView;
import com.calvilix.lib.view.CommonRecyclerView;
import com.calvilix.lib.view.CommonRefreshLayout;

public abstract class ActivityMsgBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout backgroundLayout;
    @NonNull
    public final CommonTitleBinding commonTitle;
    /**
     * The chat shown by the screen; it stays null until setChatDo is called and can be read
     * through getChatDo.
     */
    @Bindable
    protected ChatDo chatDo;
    /**
     * Binding of the included input layout, so its views are reached through this object rather
     * than through a plain View.
     */
    @NonNull
    public final LayoutInputBinding layoutInput;
    @NonNull
    public final View maskView;
    @NonNull
    public final RecordView recordView;
    @NonNull
    public final CommonRecyclerView recyclerView;
    @NonNull
    public final CommonRefreshLayout refreshLayout;

    /**
     * The implementation stores the chat and schedules a rebind so that the title follows it.
     */
    public abstract void setChatDo(@Nullable ChatDo chatDo);

    /**
     * Takes the views in a fixed parameter order, and the subclass must match that order when it
     * pulls them out of its mapped bindings array.
     */
    protected ActivityMsgBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout frameLayout, LayoutInputBinding layoutInputBinding, View mask, RecordView recordView, CommonRecyclerView commonRecyclerView, CommonRefreshLayout commonRefreshLayout, CommonTitleBinding commonTitleBinding) {
        super(bindingComponent, view, localFieldCount);
        this.backgroundLayout = frameLayout;
        this.layoutInput = layoutInputBinding;
        this.maskView = mask;
        this.recordView = recordView;
        this.recyclerView = commonRecyclerView;
        this.refreshLayout = commonRefreshLayout;
        this.commonTitle = commonTitleBinding;
    }

    public static ActivityMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMsgBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMsgBinding) ViewDataBinding.bind(component, view, R.layout.activity_msg);
    }

    @NonNull
    public static ActivityMsgBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMsgBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMsgBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMsgBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_msg, viewGroup, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMsgBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Same as the attaching overload, but with a null parent and attachToRoot false.
        return (ActivityMsgBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_msg, null, false, component);
    }

    @Nullable
    public ChatDo getChatDo() {
        return this.chatDo;
    }
}
