/*
 * Declares the typed binding for the dialog_show_score layout: it exposes the adText view, holds
 * the score and message values that a subclass binds, and offers static inflate and bind entry
 * points. Each overload without a component argument passes DataBindingUtil's default component to
 * an overload that does the work. Every entry point therefore ends in inflateInternal or the base
 * bind with the same layout id.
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

import com.calvilix.dream.R;

public abstract class DialogShowScoreBinding extends ViewDataBinding {
    @NonNull
    public final TextView adText;

    /**
     * Both values are Bindable; the getters return these fields, while the abstract setters left
     * to subclasses also trigger a rebind.
     */
    @Bindable
    protected Integer mScore;
    @Bindable
    protected String mMessage;

    protected DialogShowScoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView adText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adText = adText;
    }
    public abstract void setScore(@Nullable Integer Score);
    @Nullable
    public Integer getScore() {
        return mScore;
    }
    public abstract void setMessage(@Nullable String Message);
    @Nullable
    public String getMessage() {
        return mMessage;
    }
    @NonNull
    public static DialogShowScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attaching, through the overload that passes null and false.
     */
    @NonNull
    public static DialogShowScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogShowScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // inflateInternal returns the base binding type, so the result is cast to this class.
        return (DialogShowScoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_show_score, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static DialogShowScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogShowScoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_show_score, root, attachToRoot, bindingComponent);
    }
    /**
     * The view must be the root of an inflated dialog_show_score layout.
     */
    public static DialogShowScoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogShowScoreBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogShowScoreBinding)bind(bindingComponent, view, R.layout.dialog_show_score);
    }
}
