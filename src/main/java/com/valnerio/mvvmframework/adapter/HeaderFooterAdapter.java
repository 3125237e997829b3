/*
 * Adapts the list from getItems into RecyclerView rows, with an optional header row before it and
 * an optional footer row after it. Header and footer rows use their stored holders, reserved view
 * types and their own data and variable ids. Item rows are inflated from getItemLayoutId and bound
 * to getItemVariableId. Adapter positions map to list indexes by subtracting one while a header
 * shows, and every row also gets the listener and an immediate binding flush.
 */
package com.valnerio.mvvmframework.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import com.valnerio.mvvmframework.viewholder.BindingViewHolder;

public abstract class HeaderFooterAdapter extends RecyclerView.Adapter {

    private BindingViewHolder headerHolder;
    private Object headerData;
    private int headerVariableId;
    private boolean headerHidden;

    private BindingViewHolder footerHolder;
    private Object footerData;
    private int footerVariableId;
    private boolean footerHidden;

    private AdapterListener listener;

    /**
     * With a visible header, position 1 becomes list index 0; without a header, positions pass
     * through unchanged.
     */
    private int toDataPosition(int position) {
        return position - (hasHeader() ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        int nrOfItems = getItems().size();
        if (hasHeader())
            nrOfItems++;
        if (hasFooter())
            nrOfItems++;
        return nrOfItems;
    }

    @Override
    public int getItemViewType(int position) {
        // The two highest int values mark the header and footer so they never clash with the item
        // type returned by the superclass.
        if (isHeaderPosition(position))
            return Integer.MAX_VALUE;
        else if (isFooterPosition(position))
            return Integer.MAX_VALUE - 1;
        else
            return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBindingViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BindingViewHolder) holder, position);
    }

    public void setListener(AdapterListener listener) {
        this.listener = listener;
    }

    public void bindViewHolder(BindingViewHolder holder, int position) {
        if (isHeaderPosition(position))
            holder.getBinding().setVariable(headerVariableId, headerData);
        else if (isFooterPosition(position))
            holder.getBinding().setVariable(footerVariableId, footerData);
        else
            holder.getBinding().setVariable(getItemVariableId(), getItems().get(toDataPosition(position)));

        if (listener != null)
            holder.getBinding().setVariable(getListenerVariableId(), listener);

        // Runs the bindings now instead of on the next frame, so a recycled row does not briefly
        // show the previous item's values.
        holder.getBinding().executePendingBindings();
    }

    public BindingViewHolder createBindingViewHolder(ViewGroup parent, int viewType) {
        // Header and footer get their stored holder instances back instead of a newly inflated
        // view.
        if (viewType == Integer.MAX_VALUE)
            return headerHolder;
        else if (viewType == Integer.MAX_VALUE - 1)
            return footerHolder;
        else {
            View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
            return new BindingViewHolder(view);
        }
    }

    public boolean isHeaderPosition(int position) {
        return hasHeader() && position == 0;
    }

    public boolean hasHeader() {
        return headerHolder != null && !headerHidden;
    }

    public boolean isFooterPosition(int position) {
        if (hasFooter()) {
            int nrOfItems = getItems().size();
            // Example: with a header shown and 3 items there are 5 rows, positions 0 to 4, so the
            // footer sits at 3 + 1 = 4; without a header it sits at 3.
            if (position == nrOfItems + (hasHeader() ? 1 : 0))
                return true;
        }
        return false;
    }

    public boolean hasFooter() {
        return footerHolder != null && !footerHidden;
    }

    abstract protected int getItemVariableId();

    abstract protected int getItemLayoutId();

    abstract protected ArrayList getItems();

    abstract protected int getListenerVariableId();
}
