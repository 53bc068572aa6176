/*
 * A component contract that injects a MultiAccountBottomSheet; BaseHiltFragment casts its
 * component to this type.
 */
package app.multiaccount.ui;

public interface HiltInjectable {
    void inject(MultiAccountBottomSheet multiAccountBottomSheet);
}
