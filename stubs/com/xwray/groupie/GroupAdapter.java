/*
 * Stand-in for Groupie (com.github.lisawray.groupie), which the registry does not serve: a
 * RecyclerView adapter over groups of items; update() diffs the new items against the shown ones,
 * and shows a section's new rows when that section among them changes later.
 */
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<Item> items = new ArrayList<>();
    private List<Group> groups = new ArrayList<>();

    /** Shows the items of [groups] in place of the current ones. */
    public void update(@NonNull Collection<? extends Group> groups) {
        this.groups = new ArrayList<>(groups);
        for (Group group : this.groups) {
            if (group instanceof Section) {
                ((Section) group).onChanged = () -> update(this.groups);
            }
        }
        final List<Item> newItems = flatten(groups);
        final List<Item> oldItems = new ArrayList<>(items);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            @SuppressWarnings("unchecked")
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return newItems.get(newPosition).isSameAs(oldItems.get(oldPosition));
            }

            @Override
            @SuppressWarnings("unchecked")
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return newItems.get(newPosition).hasSameContentAs(oldItems.get(oldPosition));
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object getChangePayload(int oldPosition, int newPosition) {
                return oldItems.get(oldPosition).getChangePayload(newItems.get(newPosition));
            }
        });
        items.clear();
        items.addAll(newItems);
        result.dispatchUpdatesTo(this);
    }

    public void add(@NonNull Group group) {
        int start = items.size();
        List<Item> added = flatten(java.util.Collections.singletonList(group));
        items.addAll(added);
        notifyItemRangeInserted(start, added.size());
    }

    public void addAll(@NonNull Collection<? extends Group> groups) {
        int start = items.size();
        List<Item> added = flatten(groups);
        items.addAll(added);
        notifyItemRangeInserted(start, added.size());
    }

    public void clear() {
        int count = items.size();
        items.clear();
        notifyItemRangeRemoved(0, count);
    }

    @NonNull
    public Item getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Item item = itemForViewType(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(item.getLayout(), parent, false);
        return (VH) item.createViewHolder(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Item item = items.get(position);
        holder.setItem(item);
        item.bind(holder, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        Item item = items.get(position);
        holder.setItem(item);
        item.bind(holder, position, payloads);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(@NonNull VH holder) {
        Item item = holder.getItem();
        if (item != null) {
            item.unbind(holder);
        }
    }

    private Item itemForViewType(int viewType) {
        for (Item item : items) {
            if (item.getViewType() == viewType) {
                return item;
            }
        }
        throw new IllegalStateException("No item for view type " + viewType);
    }

    private static List<Item> flatten(Collection<? extends Group> groups) {
        List<Item> result = new ArrayList<>();
        for (Group group : groups) {
            for (int i = 0; i < group.getItemCount(); i++) {
                result.add(group.getItem(i));
            }
        }
        return result;
    }
}
