/*
 * Wraps one row's binding and uses the binding's root as the item view, so adapters reach the
 * row's bound views through getBinding.
 */
package com.lanviza.utao.gecko.impl;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 持有一行 Binding 的 ViewHolder
 */
public class BaseViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private final B binding;

    public BaseViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public B getBinding() {
        return binding;
    }
}
