/*
 * Stand-in for Groupie (com.github.lisawray.groupie), which the registry does not serve: a group
 * of groups whose content can be replaced in place; the adapter that shows it then updates its rows.
 */
package com.xwray.groupie;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Section implements Group {
    private final List<Group> children = new ArrayList<>();
    private GroupAdapter<?> adapter;

    /** Shows [groups] in place of this section's content. */
    public void update(@NonNull Collection<? extends Group> groups) {
        children.clear();
        children.addAll(groups);
        if (adapter != null) {
            attachTo(adapter);
            adapter.refresh();
        }
    }

    /** The adapter that shows this section, told of each update. */
    void attachTo(GroupAdapter<?> adapter) {
        this.adapter = adapter;
        for (Group child : children) {
            if (child instanceof Section) {
                ((Section) child).attachTo(adapter);
            }
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group child : children) {
            count += child.getItemCount();
        }
        return count;
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        int start = 0;
        for (Group child : children) {
            int count = child.getItemCount();
            if (position < start + count) {
                return child.getItem(position - start);
            }
            start += count;
        }
        throw new IndexOutOfBoundsException("Section has " + start + " items, asked for " + position);
    }
}
