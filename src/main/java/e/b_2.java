/*
 * One-method interface, so a lambda can implement it.
 */
package e;

import android.content.Context;

/** AndroidX's OnContextAvailableListener under the coded name the Hilt activity bases use: a() is onContextAvailable. */
public interface b_2 {
    void a(Context context);
}
