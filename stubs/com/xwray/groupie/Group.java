/*
 * Stand-in for Groupie (com.github.lisawray.groupie), which the registry does not serve: the part
 * of its API that the app calls. A group is a run of items in a GroupAdapter.
 */
package com.xwray.groupie;

import androidx.annotation.NonNull;

public interface Group {
    int getItemCount();

    @NonNull
    Item getItem(int position);
}
