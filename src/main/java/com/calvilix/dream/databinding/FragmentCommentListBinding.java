/*
 * Gives typed access to the views of the fragment_comment_list layout: a close button, a comment
 * count, a list inside a refresh layout, a mask view and the binding of an included comment input
 * row. The included row is held as its own ItemCommentInputBinding, so its views and variables are
 * reached through that object, not directly. Static inflate and bind methods use DataBindingUtil's
 * default component when none is given. They end in inflateInternal or the base bind with the
 * fragment_comment_list layout id.
 */
package com.calvilix.dream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.dream.R;
import com.calvilix.lib.view.CommonRecyclerView;
import com.calvilix.lib.view.CommonRefreshLayout;

public abstract class FragmentCommentListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView btnClose;
    /**
     * This is a nested binding, not a view; the subclass registers it so that its changes and
     * pending work are followed by this binding.
     */
    @NonNull
    public final ItemCommentInputBinding commentInput;
    @NonNull
    public final AppCompatTextView commentNum;
    @NonNull
    public final CommonRecyclerView list;
    @NonNull
    public final View mask;
    @NonNull
    public final CommonRefreshLayout refreshlayout;

    /**
     * Arguments arrive in the order the subclass casts them out of its bindings array.
     */
    protected FragmentCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView btnClose, ItemCommentInputBinding commentInput
        , AppCompatTextView commentNum, CommonRecyclerView list, View mask
        , CommonRefreshLayout refreshlayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.commentInput = commentInput;
        this.commentNum = commentNum;
        this.list = list;
        this.mask = mask;
        this.refreshlayout = refreshlayout;
    }
    @NonNull
    public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentCommentListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comment_list, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentCommentListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comment_list, root, attachToRoot, bindingComponent);
    }
    /**
     * The view must be the root of an inflated fragment_comment_list layout.
     */
    public static FragmentCommentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCommentListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentCommentListBinding)bind(bindingComponent, view, R.layout.fragment_comment_list);
    }
}
