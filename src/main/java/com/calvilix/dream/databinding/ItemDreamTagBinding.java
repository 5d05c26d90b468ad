/*
 * Abstract binding for the item_dream_tag layout that exposes the name TextView and holds one
 * DreamTag variable. Subclasses implement setDreamTag and apply its value to the view. All static
 * inflate and bind methods end in ViewDataBinding and use the default binding component when none
 * is passed.
 */
package com.calvilix.dream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.bean.DreamTag;
import com.calvilix.dream.R;

public abstract class ItemDreamTagBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @Bindable
    protected DreamTag mDreamTag;

    protected ItemDreamTagBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }

    public abstract void setDreamTag(@Nullable DreamTag DreamTag);

    @Nullable
    public DreamTag getDreamTag() {
        return mDreamTag;
    }

    @NonNull
    public static ItemDreamTagBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached to anything and receives no parent
        // layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDreamTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemDreamTagBinding>inflateInternal(inflater, R.layout.item_dream_tag, null, false, component);
    }

    @NonNull
    public static ItemDreamTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // When attachToRoot is false, the view gets layout parameters from root but is not added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDreamTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDreamTagBinding>inflateInternal(inflater, R.layout.item_dream_tag, root, attachToRoot, component);
    }

    public static ItemDreamTagBinding bind(@NonNull View view) {
        // Binds an already inflated item_dream_tag view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDreamTagBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDreamTagBinding)bind(component, view, R.layout.item_dream_tag);
    }
}
