// Stand-in for the architecture library's SimpleBaseBindingAdapter: a RecyclerView adapter that inflates one item layout into its binding.
package com.kunminx.architecture.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleBaseBindingAdapter<M, B extends ViewDataBinding> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context mContext;
    private final int mLayoutId;
    private List<M> mList = new ArrayList<>();

    public SimpleBaseBindingAdapter(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
    }

    /** Keeps the list object itself: later changes to it show after notifyDataSetChanged. */
    public void setList(List<M> list) {
        mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), mLayoutId, parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onSimpleBindItem((B) ((BindingViewHolder) holder).binding, mList.get(position), holder);
    }

    protected abstract void onSimpleBindItem(B binding, M item, RecyclerView.ViewHolder holder);

    private static class BindingViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
