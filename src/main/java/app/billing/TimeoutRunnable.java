/*
 * Cancels a Future that has not finished, interrupting it, and passes a BillingClient-tagged
 * message to zze.zzl. It then runs an optional onTimeout callback. If the future has already
 * finished or been cancelled, run does nothing.
 */
package app.billing;

import com.google.android.gms.internal.play_billing.zze;

import java.util.concurrent.Future;

public final class TimeoutRunnable implements Runnable {

   public final Future future;
   public final Runnable onTimeout;

   public TimeoutRunnable(Future future, Runnable onTimeout) {
      this.future = future;
      this.onTimeout = onTimeout;
   }

   @Override
   public final void run() {
      Future future = this.future;
      if (!future.isDone() && !future.isCancelled()) {
         Runnable runnable = this.onTimeout;
         future.cancel(true);
         zze.zzl("BillingClient", "Async task is taking too long, cancel it!");
         if (runnable != null) {
            runnable.run();
         }
      }
   }
}
