/*
 * Declares the binding for the item_msg_none_opposite layout, which holds a single bindable Msg.
 * Static inflate and bind methods create or attach it, and a subclass supplies setMsg to apply the
 * value to the views.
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

public abstract class ItemMsgNoneOppositeBinding extends ViewDataBinding {
    @NonNull

    public static ItemMsgNoneOppositeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull

    public static ItemMsgNoneOppositeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the layout resolving to a subclass of this binding.
        return (ItemMsgNoneOppositeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_none_opposite, root, attachToRoot, component);
    }
    @NonNull

    public static ItemMsgNoneOppositeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull

    public static ItemMsgNoneOppositeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root is inflated detached and without parent layout params.
        return (ItemMsgNoneOppositeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_none_opposite, null, false, component);
    }

    public static ItemMsgNoneOppositeBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from item_msg_none_opposite, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated

    public static ItemMsgNoneOppositeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMsgNoneOppositeBinding)ViewDataBinding.bind(component, view, R.layout.item_msg_none_opposite);
    }

    /**
     * The subclass's setMsg writes this field, marks it dirty and schedules a rebind; getMsg
     * returns it as stored.
     */
    @Bindable
    protected Msg mMsg;

    protected ItemMsgNoneOppositeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMsg(@Nullable Msg msg);

    @Nullable
    public Msg getMsg() {
        return mMsg;
    }
}
