/*
 * Declares the binding for the item_msg_image_opposite layout. Its static methods inflate that
 * layout or attach to an existing view, and each returns this type, which holds one bindable Msg
 * that a concrete subclass turns into view updates.
 */
package com.calvilix.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.bean.im.Msg;
import com.calvilix.im.R;

public abstract class ItemMsgImageOppositeBinding extends ViewDataBinding {
    @NonNull

    public static ItemMsgImageOppositeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull

    public static ItemMsgImageOppositeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds as long as the layout resolves to a subclass of this binding.
        return (ItemMsgImageOppositeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_image_opposite, root, attachToRoot, component);
    }
    @NonNull

    public static ItemMsgImageOppositeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull

    public static ItemMsgImageOppositeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root is inflated without parent layout params and stays detached.
        return (ItemMsgImageOppositeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_image_opposite, null, false, component);
    }

    public static ItemMsgImageOppositeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated

    public static ItemMsgImageOppositeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMsgImageOppositeBinding)ViewDataBinding.bind(component, view, R.layout.item_msg_image_opposite);
    }

    /**
     * Written by the subclass's setMsg, which also marks it dirty and schedules a rebind; getMsg
     * returns it as stored.
     */
    @Bindable
    protected Msg mMsg;

    protected ItemMsgImageOppositeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMsg(@Nullable Msg msg);

    @Nullable
    public Msg getMsg() {
        return mMsg;
    }
}
