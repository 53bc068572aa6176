/*
 * Stand-in for Groupie's viewbinding module (com.github.lisawray.groupie), which the registry does
 * not serve: an item that binds its row through a view binding.
 */
package com.xwray.groupie.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.Item;

import java.util.List;

public abstract class BindableItem<T extends ViewBinding> extends Item<GroupieViewHolder<T>> {
    public BindableItem() {
        super();
    }

    public BindableItem(long id) {
        super(id);
    }

    @NonNull
    @Override
    public GroupieViewHolder<T> createViewHolder(@NonNull View itemView) {
        return new GroupieViewHolder<>(initializeViewBinding(itemView));
    }

    @Override
    public void bind(@NonNull GroupieViewHolder<T> viewHolder, int position) {
        bind(viewHolder.binding, position);
    }

    @Override
    public void bind(@NonNull GroupieViewHolder<T> viewHolder, int position, @NonNull List<Object> payloads) {
        bind(viewHolder.binding, position, payloads);
    }

    public abstract void bind(@NonNull T viewBinding, int position);

    public void bind(@NonNull T viewBinding, int position, @NonNull List<Object> payloads) {
        bind(viewBinding, position);
    }

    /** The row's binding; items make it in initializeViewBinding or createBinding. */
    @NonNull
    protected T initializeViewBinding(@NonNull View view) {
        return createBinding(view);
    }

    @NonNull
    protected T createBinding(@NonNull View view) {
        throw new IllegalStateException(getClass().getName() + " makes no view binding");
    }
}
