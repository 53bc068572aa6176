package androidx.databinding;

/**
 * The app's data binding component, which the data binding compiler writes for each app: the app
 * declares no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
