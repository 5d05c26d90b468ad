/*
 * Declares the binding for the item_msg_image_own layout. Its static methods inflate that layout
 * or attach to an existing view and return this type, which holds one bindable Msg for a subclass
 * to apply to the views.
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

public abstract class ItemMsgImageOwnBinding extends ViewDataBinding {
    @NonNull

    public static ItemMsgImageOwnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull

    public static ItemMsgImageOwnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Takes layout params from the given parent; the view joins that parent only when
        // attachToRoot is true.
        return (ItemMsgImageOwnBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_image_own, root, attachToRoot, component);
    }
    @NonNull

    public static ItemMsgImageOwnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull

    public static ItemMsgImageOwnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view is inflated detached and without parent layout params.
        return (ItemMsgImageOwnBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_image_own, null, false, component);
    }

    public static ItemMsgImageOwnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated

    public static ItemMsgImageOwnBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMsgImageOwnBinding)ViewDataBinding.bind(component, view, R.layout.item_msg_image_own);
    }

    /**
     * Set by the subclass's setMsg, which marks it dirty and schedules a rebind; getMsg returns it
     * unchanged.
     */
    @Bindable
    protected Msg mMsg;

    protected ItemMsgImageOwnBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMsg(@Nullable Msg msg);

    @Nullable
    public Msg getMsg() {
        return mMsg;
    }
}
