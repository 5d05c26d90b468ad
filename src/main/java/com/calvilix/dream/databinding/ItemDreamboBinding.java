/*
 * Abstract binding for the item_dreambo layout. It holds a DreamBo variable and public references
 * to the header, avatar, media, like, graph and bottom views, plus two included subview bindings
 * for comments and likes. The protected constructor receives these views already resolved by a
 * subclass and stores them, and setDreamBo is left to that subclass. Static inflate and bind
 * methods load or attach item_dreambo through ViewDataBinding, with the default component when
 * none is passed.
 */
package com.calvilix.dream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.bean.DreamBo;
import com.calvilix.common.databinding.SubviewCommentBinding;
import com.calvilix.common.databinding.SubviewDreamLikeBinding;
import com.calvilix.common.jgraph.graph.JcoolGraph;
import com.calvilix.dream.R;
import com.calvilix.lib.view.CommonImageView;
import com.calvilix.lib.view.CommonRecyclerView;

public abstract class ItemDreamboBinding extends ViewDataBinding {
    /**
     * Set only through a subclass's setDreamBo and returned by getDreamBo; it is null until the
     * first set.
     */
    @Bindable
    protected DreamBo mDreamBo;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final JcoolGraph graphView;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageView likeIcon;

    @NonNull
    public final CommonImageView mediaImage;

    @NonNull
    public final CommonRecyclerView mediaRecycler;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Bindings of the included comment and like subviews; callers reach those views and variables
     * through these fields rather than through view lookups.
     */
    @NonNull
    public final SubviewCommentBinding commentBinding;
    @NonNull
    public final SubviewDreamLikeBinding dreamLikeBinding;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks; each
     * view argument is stored exactly as given, with no null check.
     */
    protected ItemDreamboBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, SubviewCommentBinding commentBinding, SubviewDreamLikeBinding dreamLikeBinding, ImageView avatarImage, CommonImageView mediaImage, LinearLayout bottomLayout, CommonRecyclerView mediaRecycler, ImageView likeIcon, RelativeLayout headerLayout, JcoolGraph graphView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.commentBinding = commentBinding;
        this.dreamLikeBinding = dreamLikeBinding;
        this.avatarImage = avatarImage;
        this.mediaImage = mediaImage;
        this.bottomLayout = bottomLayout;
        this.mediaRecycler = mediaRecycler;
        this.likeIcon = likeIcon;
        this.headerLayout = headerLayout;
        this.graphView = graphView;
    }

    public abstract void setDreamBo(@Nullable DreamBo DreamBo);

    @Nullable
    public DreamBo getDreamBo() {
        return mDreamBo;
    }

    @NonNull
    public static ItemDreamboBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDreamboBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the item root receives no parent layout parameters; the ViewGroup
        // overloads let a parent supply them.
        return ViewDataBinding.<ItemDreamboBinding>inflateInternal(inflater, R.layout.item_dreambo, null, false, component);
    }

    @NonNull
    public static ItemDreamboBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDreamboBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the root gets layout parameters from root but is not added
        // to it.
        return ViewDataBinding.<ItemDreamboBinding>inflateInternal(inflater, R.layout.item_dreambo, root, attachToRoot, component);
    }

    public static ItemDreamboBinding bind(@NonNull View view) {
        // Reuses an already inflated item_dreambo view, mapping its views instead of inflating new
        // ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDreamboBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDreamboBinding)bind(component, view, R.layout.item_dreambo);
    }
}
