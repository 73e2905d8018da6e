/*
 * Holds its own copy of the suggestion strings; submitData replaces them wholesale, and a tap
 * reports the tapped row's displayed text to the single registered listener.
 */
package com.kunminx.musipro35.l_ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The suggestion list under the search field: one text row per suggestion.
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.Holder> {

    private final LayoutInflater inflater;
    /**
     * The adapter's own list, so later changes to the caller's list do not reach it until the next
     * submitData.
     */
    private final List<String> items = new ArrayList<>();
    private IOnItemClickListener listener;

    public SearchHistoryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void submitData(List<String> data) {
        items.clear();
        items.addAll(data);
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Holder holder = new Holder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false));
        // Attached once per holder at creation rather than on each bind; the text is read at tap
        // time, so it always matches the row the holder is currently bound to.
        holder.itemView.setOnClickListener(v -> {
            // The field is read on each tap, so a listener set after rows exist still receives
            // taps; taps before any listener is set are ignored.
            if (listener != null) {
                listener.onItemClick(holder.text.getText().toString());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.text.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            // android.R.id.text1 is the TextView inside the platform simple_list_item_1 layout
            // inflated above.
            text = itemView.findViewById(android.R.id.text1);
        }
    }
}
