/*
 * Declares the typed binding for the item_dream_markerbo layout, whose item is a DreamMarkerBo
 * instead of a DreamMarker. It exposes four views for direct use: an included comment subview, a
 * container LinearLayout, a CommonRecyclerView and a MyCircleProgressBar. It holds three bindable
 * inputs: the DreamMarkerBo, an Integer flag and a Boolean expanded state. The setters are
 * abstract, so a concrete subclass stores the values and updates the views, while the getters
 * return the stored fields unchanged. Instances come from inflate, which builds the view tree from
 * the layout resource, or from bind, which wraps a view already inflated from it.
 */
package com.calvilix.dream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.bean.DreamMarkerBo;
import com.calvilix.common.databinding.SubviewCommentBinding;
import com.calvilix.dream.R;
import com.calvilix.dream.view.MyCircleProgressBar;
import com.calvilix.lib.view.CommonRecyclerView;

public abstract class ItemDreamMarkerboBinding extends ViewDataBinding {
    /**
     * Child binding for the included comment subview; code outside can set its values through it.
     */
    @NonNull
    public final SubviewCommentBinding commentBinding;

    /**
     * Exposed so outside code can reach this layout's container directly; ItemDreamMarkerBinding
     * has no such field.
     */
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final CommonRecyclerView commentList;

    @NonNull
    public final MyCircleProgressBar progressBar;

    /**
     * Holds the last value given to setDreamMarkerBo; null until set, and null is a valid input.
     */
    @Bindable
    protected DreamMarkerBo mDreamMarkerBo;

    @Bindable
    protected Integer mFlag;

    @Bindable
    protected Boolean mExpanded;

    /**
     * The subclass supplies the views found while mapping the layout; _localFieldCount is the
     * number of observed fields for the base class to track.
     */
    protected ItemDreamMarkerboBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SubviewCommentBinding commentBinding, LinearLayout containerLayout,
            CommonRecyclerView commentList, MyCircleProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentBinding = commentBinding;
        this.containerLayout = containerLayout;
        this.commentList = commentList;
        this.progressBar = progressBar;
    }

    public abstract void setDreamMarkerBo(@Nullable DreamMarkerBo dreamMarkerBo);

    @Nullable
    public DreamMarkerBo getDreamMarkerBo() {
        return mDreamMarkerBo;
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
    public static ItemDreamMarkerboBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent container is given, and the application-wide default binding component is
        // used.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDreamMarkerboBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDreamMarkerboBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload reaches inflateInternal with item_dream_markerbo as the fixed
        // layout resource.
        return ViewDataBinding.<ItemDreamMarkerboBinding>inflateInternal(inflater, R.layout.item_dream_markerbo, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemDreamMarkerboBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemDreamMarkerboBinding>inflateInternal(inflater, R.layout.item_dream_markerbo, null, false, component);
    }

    public static ItemDreamMarkerboBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDreamMarkerboBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from item_dream_markerbo; bind finds or
        // creates the binding registered for that layout.
        return (ItemDreamMarkerboBinding) ViewDataBinding.bind(component, view, R.layout.item_dream_markerbo);
    }
}
