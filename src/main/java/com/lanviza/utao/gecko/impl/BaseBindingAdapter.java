/*
 * Base RecyclerView adapter in which every row is inflated from one layout through data binding
 * and wrapped in a holder that keeps the binding. Subclasses only fill the binding for an item;
 * the base then runs pending bindings at once, so the row shows its values before layout.
 */
package com.lanviza.utao.gecko.impl;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * DataBinding 列表适配器基类：每行由 layoutId 布局生成，子类在 doBindViewHolder 中绑定数据
 */
public abstract class BaseBindingAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<BaseViewHolder<B>> {

    /**
     * Kept as the same list object, so the count and the items follow outside changes to it,
     * though callers still have to notify the adapter.
     */
    private final List<T> data;
    private final int layoutId;

    public BaseBindingAdapter(List<T> data, int layoutId) {
        this.data = data;
        this.layoutId = layoutId;
    }

    public abstract void doBindViewHolder(BaseViewHolder<B> holder, T item);

    @Override
    public BaseViewHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<B> holder, int position) {
        doBindViewHolder(holder, data.get(position));
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
