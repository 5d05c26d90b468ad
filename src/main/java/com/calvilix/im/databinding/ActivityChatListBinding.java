/*
 * Provides the typed binding for the chat list screen layout and the static entry points that
 * create it, either by inflating that layout or by attaching to a view that is already inflated.
 * Every overload ends in one ViewDataBinding call keyed to R.layout.activity_chat_list. The
 * overloads that take no component pass DataBindingUtil's default component on.
 */
package com.calvilix.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.im.R;

public abstract class ActivityChatListBinding extends ViewDataBinding {
    /**
     * Passes the component, the root view and the count of observed local fields straight to
     * ViewDataBinding; the subclass supplies that count.
     */
    protected ActivityChatListBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public static ActivityChatListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChatListBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view hierarchy that was inflated from activity_chat_list; the cast depends
        // on that layout id mapping to this binding type.
        return (ActivityChatListBinding) ViewDataBinding.bind(component, view, R.layout.activity_chat_list);
    }

    @NonNull
    public static ActivityChatListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChatListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (ActivityChatListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_chat_list, viewGroup, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityChatListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached.
        return (ActivityChatListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_chat_list, null, false, component);
    }
}
