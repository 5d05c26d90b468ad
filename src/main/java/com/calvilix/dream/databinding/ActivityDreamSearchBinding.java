/*
 * Holds the three views of the dream search screen and offers static helpers that inflate or bind
 * R.layout.activity_dream_search. It declares no bindable variables. The forms without a component
 * pass DataBindingUtil's default component to the forms that take one, and those do the work
 * through ViewDataBinding.
 */
package com.calvilix.dream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.dream.R;

public abstract class ActivityDreamSearchBinding extends ViewDataBinding {
    @NonNull
    public final TextView searchTitle;

    @NonNull
    public final FrameLayout searchContainer;

    @NonNull
    public final EditText searchInput;

    /**
     * The views arrive already mapped from the layout and are stored once in final fields.
     */
    protected ActivityDreamSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView searchTitle, FrameLayout searchContainer, EditText searchInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchTitle = searchTitle;
        this.searchContainer = searchContainer;
        this.searchInput = searchInput;
    }

    @NonNull
    public static ActivityDreamSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies the layout parameters, and the returned root
        // is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDreamSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDreamSearchBinding>inflateInternal(inflater, R.layout.activity_dream_search, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDreamSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDreamSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the view is inflated without a parent's layout parameters and is left
        // unattached.
        return ViewDataBinding.<ActivityDreamSearchBinding>inflateInternal(inflater, R.layout.activity_dream_search, null, false, component);
    }

    public static ActivityDreamSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDreamSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view having been inflated from activity_dream_search.
        return (ActivityDreamSearchBinding)bind(component, view, R.layout.activity_dream_search);
    }
}
