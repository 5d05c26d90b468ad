/*
 * Declares typed handles to the views of the item_comment_input layout and one bindable Comment,
 * plus static factories that inflate that layout or attach to an existing view and return the
 * concrete binding. Callers get a binding from bind or inflate, then call setComment. The subclass
 * decides how the comment reaches the views.
 */
package com.calvilix.dream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.bean.Comment;
import com.calvilix.dream.R;
import com.github.ybq.android.spinkit.SpinKitView;

@SuppressWarnings("unchecked")
public abstract class ItemCommentInputBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText content;
    @NonNull
    public final View inputMask;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final ItemCommentBinding commentInclude;
    @NonNull
    public final AppCompatTextView send;
    @NonNull
    public final View sendMask;
    @NonNull
    public final SpinKitView spinKit;
    /**
     * Last value passed to setComment, returned unchanged by getComment. It is null until a
     * comment is set.
     */
    @Bindable
    protected Comment mComment;

    /**
     * Receives views the subclass has already resolved and keeps them in final fields.
     * _localFieldCount goes straight to ViewDataBinding.
     */
    protected ItemCommentInputBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatEditText content
            , View inputMask
            , LinearLayout llContent
            , ItemCommentBinding commentInclude
            , AppCompatTextView send
            , View sendMask
            , SpinKitView spinKit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.inputMask = inputMask;
        this.llContent = llContent;
        this.commentInclude = commentInclude;
        this.send = send;
        this.sendMask = sendMask;
        this.spinKit = spinKit;
    }

    /**
     * Uses the app-wide default binding component for a view that was inflated from
     * item_comment_input.
     */
    public static ItemCommentInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCommentInputBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // ViewDataBinding.bind looks up the binding registered for the item_comment_input layout
        // id, and the result is cast to this type.
        return (ItemCommentInputBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.item_comment_input);
    }

    @NonNull
    public static ItemCommentInputBinding inflate(@NonNull LayoutInflater _inflater) {
        return inflate(_inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCommentInputBinding inflate(@NonNull LayoutInflater _inflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent and without attaching, so the root view gets no parent layout
        // params.
        return ViewDataBinding.inflateInternal(_inflater, R.layout.item_comment_input, null, false, _bindingComponent);
    }

    @NonNull
    public static ItemCommentInputBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean attachToRoot) {
        // Same as the four-argument form with the default component. When attachToRoot is true,
        // the inflated root is added to _root.
        return inflate(_inflater, _root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCommentInputBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(_inflater, R.layout.item_comment_input, _root, attachToRoot, _bindingComponent);
    }

    @Nullable
    public Comment getComment() {
        return mComment;
    }

    /**
     * Implementations store the comment, which may be null, and schedule a rebind.
     */
    public abstract void setComment(@Nullable Comment comment);
}
