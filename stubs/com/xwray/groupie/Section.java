/*
 * Stand-in for Groupie (com.github.lisawray.groupie), which the registry does not serve: a group of
 * groups whose rows update() replaces. The adapter that shows it, or the section that holds it, is
 * told of each change, so the shown rows follow.
 */
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Section implements Group {
    private final List<Group> groups = new ArrayList<>();

    /** Told of each change: set by the adapter that shows this section or the section that holds it. */
    @Nullable
    Runnable onChanged;

    public void update(@NonNull Collection<? extends Group> newGroups) {
        groups.clear();
        groups.addAll(newGroups);
        for (Group group : groups) {
            if (group instanceof Section) {
                ((Section) group).onChanged = this::notifyChanged;
            }
        }
        notifyChanged();
    }

    private void notifyChanged() {
        if (onChanged != null) {
            onChanged.run();
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) {
            count += group.getItemCount();
        }
        return count;
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        int index = position;
        for (Group group : groups) {
            if (index < group.getItemCount()) {
                return group.getItem(index);
            }
            index -= group.getItemCount();
        }
        throw new IndexOutOfBoundsException("No row " + position + " in a section of " + getItemCount());
    }
}
