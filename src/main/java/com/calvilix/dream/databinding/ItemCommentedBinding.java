/*
 * Holds typed handles to four views of the item_commented layout and two bindable values: a
 * ResCommented record and an authorLiked flag. Static factories inflate the layout or attach to an
 * existing view. Callers obtain a binding and set the values, and the concrete subclass turns them
 * into view state.
 */
package com.calvilix.dream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.bean.ResCommented;
import com.calvilix.dream.R;
import com.calvilix.lib.view.CommonImageView;

@SuppressWarnings("unchecked")
public abstract class ItemCommentedBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout btnZan;
    @NonNull
    public final CommonImageView cover;
    @NonNull
    public final LinearLayout llInfo;
    @NonNull
    public final RelativeLayout contentLayout;
    /**
     * Value last passed to setResCommented, returned by getResCommented. It is null until set.
     */
    @Bindable
    protected ResCommented mResCommented;
    /**
     * Boxed so it can be null. The subclass unboxes null as false.
     */
    @Bindable
    protected Boolean mAuthorLiked;

    /**
     * Stores views resolved by the subclass. _localFieldCount goes straight to ViewDataBinding.
     */
    protected ItemCommentedBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout btnZan
            , CommonImageView cover
            , LinearLayout llInfo
            , RelativeLayout contentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnZan = btnZan;
        this.cover = cover;
        this.llInfo = llInfo;
        this.contentLayout = contentLayout;
    }

    public static ItemCommentedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCommentedBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Finds the binding registered for the item_commented layout id and casts it to this type.
        return (ItemCommentedBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.item_commented);
    }

    @NonNull
    public static ItemCommentedBinding inflate(@NonNull LayoutInflater _inflater) {
        return inflate(_inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCommentedBinding inflate(@NonNull LayoutInflater _inflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent and without attaching, so the root gets no parent layout params.
        return ViewDataBinding.inflateInternal(_inflater, R.layout.item_commented, null, false, _bindingComponent);
    }

    @NonNull
    public static ItemCommentedBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean attachToRoot) {
        return inflate(_inflater, _root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCommentedBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(_inflater, R.layout.item_commented, _root, attachToRoot, _bindingComponent);
    }

    @Nullable
    public ResCommented getResCommented() {
        return mResCommented;
    }

    /**
     * Implementations store the record, mark it dirty and request a rebind that recomputes every
     * record-derived view value.
     */
    public abstract void setResCommented(@Nullable ResCommented resCommented);

    @Nullable
    public Boolean getAuthorLiked() {
        return mAuthorLiked;
    }

    /**
     * Implementations store the flag and request a rebind. In the subclass, that rebind changes
     * only the visibility of the view that depends on the flag.
     */
    public abstract void setAuthorLiked(@Nullable Boolean authorLiked);
}
