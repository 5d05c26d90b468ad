/*
 * Declares the typed binding for the item_dream_marker layout. It exposes three views that other
 * code reaches directly: an included comment subview, a CommonRecyclerView and a
 * MyCircleProgressBar. It also holds three bindable inputs: a DreamMarker, an Integer flag and a
 * Boolean expanded state. The setters are abstract, so a concrete subclass stores each value and
 * redraws the views, while the getters only return the stored field. Callers get an instance from
 * inflate, which builds the view tree from the layout, or from bind, which attaches to a view
 * already inflated from it.
 */
package com.calvilix.dream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.databinding.SubviewCommentBinding;
import com.calvilix.common.db.DreamMarker;
import com.calvilix.dream.R;
import com.calvilix.dream.view.MyCircleProgressBar;
import com.calvilix.lib.view.CommonRecyclerView;

public abstract class ItemDreamMarkerBinding extends ViewDataBinding {
    /**
     * Binding of the included comment subview rather than a plain view, so its own setters, such
     * as a comment count, can be driven from this binding.
     */
    @NonNull
    public final SubviewCommentBinding commentBinding;

    @NonNull
    public final CommonRecyclerView commentList;

    @NonNull
    public final MyCircleProgressBar progressBar;

    /**
     * Last value passed to setDreamMarker; stays null until a value is set, and null is a valid
     * input.
     */
    @Bindable
    protected DreamMarker mDreamMarker;

    @Bindable
    protected Integer mFlag;

    @Bindable
    protected Boolean mExpanded;

    /**
     * The subclass passes the views it found while mapping the layout; _localFieldCount tells the
     * base class how many observed fields it must track.
     */
    protected ItemDreamMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SubviewCommentBinding commentBinding, CommonRecyclerView commentList,
            MyCircleProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentBinding = commentBinding;
        this.commentList = commentList;
        this.progressBar = progressBar;
    }

    public abstract void setDreamMarker(@Nullable DreamMarker dreamMarker);

    @Nullable
    public DreamMarker getDreamMarker() {
        return mDreamMarker;
    }

    public abstract void setFlag(@Nullable Integer flag);

    @Nullable
    public Integer getFlag() {
        return mFlag;
    }

    public abstract void setExpanded(@Nullable Boolean expanded);

    @Nullable
    public Boolean getExpanded() {
        return mExpanded;
    }

    @NonNull
    public static ItemDreamMarkerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent container, using the application-wide default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDreamMarkerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDreamMarkerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both public inflate overloads end here, so the layout resource is fixed to
        // item_dream_marker for every instance.
        return ViewDataBinding.<ItemDreamMarkerBinding>inflateInternal(inflater, R.layout.item_dream_marker, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemDreamMarkerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemDreamMarkerBinding>inflateInternal(inflater, R.layout.item_dream_marker, null, false, component);
    }

    public static ItemDreamMarkerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDreamMarkerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view was inflated from item_dream_marker; bind looks up or
        // creates the binding registered for that layout.
        return (ItemDreamMarkerBinding) ViewDataBinding.bind(component, view, R.layout.item_dream_marker);
    }
}
