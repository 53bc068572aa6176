/*
 * Binds a layout whose root view is itself a Chip, so the root and the chip field refer to the
 * same object. The overloads of inflate inflate LayoutIds.chip and delegate to bind, which only
 * checks for null and casts.
 */
package app.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.common.res.LayoutIds;

import com.google.android.material.chip.Chip;

import androidx.viewbinding.ViewBinding;

public final class ChipBinding implements ViewBinding {
    public final Chip chip;
    private final Chip root;

    private ChipBinding(Chip chip, Chip chip2) {
        this.root = chip;
        this.chip = chip2;
    }

    @Override // viewbinding.ViewBinding
    public Chip getRoot() {
        return this.root;
    }

    public static ChipBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the view is inflated without parent layout params and
        // the addView branch is skipped.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ChipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false here and attaching happens below only when z is true, which then
        // requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(LayoutIds.chip, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ChipBinding bind(View view) {
        // A null view throws NullPointerException with the message "rootView". A non-null view
        // that is not a Chip fails the cast instead.
        if (view != null) {
            Chip chip = (Chip) view;
            return new ChipBinding(chip, chip);
        }
        throw new NullPointerException("rootView");
    }
}
