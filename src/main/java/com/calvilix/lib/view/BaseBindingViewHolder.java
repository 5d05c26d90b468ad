package com.calvilix.lib.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A list row holding the data binding of its layout, or null for rows without one (the adapter's
 * header, footer and load-more views).
 * <p>
 * Java, because getBinding() here replaces BaseViewHolder's generic {@code <B> B getBinding()}
 * with a plain one that Kotlin callers can use without naming a type; Kotlin can't declare that.
 */
public class BaseBindingViewHolder extends BaseViewHolder {
    @Nullable
    private final ViewDataBinding binding;

    public BaseBindingViewHolder(@NonNull View view) {
        super(view);
        ViewDataBinding found = DataBindingUtil.getBinding(view);
        if (found == null) {
            try {
                found = DataBindingUtil.bind(view);
            } catch (IllegalArgumentException e) {
                // not a data binding layout
            }
        }
        binding = found;
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public ViewDataBinding getBinding() {
        return binding;
    }

    @Nullable
    public ViewDataBinding binding() {
        return binding;
    }
}
