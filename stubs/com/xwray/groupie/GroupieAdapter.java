/*
 * Stand-in for Groupie (com.github.lisawray.groupie), which the registry does not serve: the
 * adapter with plain view holders.
 */
package com.xwray.groupie;

public class GroupieAdapter extends GroupAdapter<GroupieViewHolder> {
}
