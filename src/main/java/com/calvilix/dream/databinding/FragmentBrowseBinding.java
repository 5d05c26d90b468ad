/*
 * Holds typed references to the three views of the fragment_browse layout (a tab indicator, a
 * search image and a view pager) and offers static inflate and bind entry points. No Bindable
 * variables are declared, so the class only gives callers direct access to the views. Overloads
 * without a component argument use DataBindingUtil's default component. They pass on to overloads
 * that call inflateInternal or the base bind with the fragment_browse layout id.
 */
package com.calvilix.dream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.calvilix.dream.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentBrowseBinding extends ViewDataBinding {
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ImageView search;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The subclass supplies the local field count and the three views it pulled out of its
     * bindings array.
     */
    protected FragmentBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MagicIndicator magicIndicator, ImageView search, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.search = search;
        this.viewPager = viewPager;
    }
    @NonNull
    public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentBrowseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_browse, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentBrowseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_browse, root, attachToRoot, bindingComponent);
    }
    /**
     * The view must be the root of an inflated fragment_browse layout.
     */
    public static FragmentBrowseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBrowseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentBrowseBinding)bind(bindingComponent, view, R.layout.fragment_browse);
    }
}
