package listener;

/** AndroidX's OnContextAvailableListener under the name the Hilt bases use. */
public interface OnContextAvailableListener extends androidx.activity.contextaware.OnContextAvailableListener {
}
