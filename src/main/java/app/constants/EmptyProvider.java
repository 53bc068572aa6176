/*
 * Exposes a singleton holder through the HOLDER constant, whose getProvider returns null on every
 * call.
 */
package app.constants;

public interface EmptyProvider {

   EmptyProvider.EmptyHolder HOLDER = EmptyProvider.EmptyHolder.INSTANCE;

   final class EmptyHolder {

      static final EmptyProvider.EmptyHolder INSTANCE = new EmptyProvider.EmptyHolder();

      private EmptyHolder() {
      }

      public final EmptyProvider getProvider() {
         return null;
      }
   }
}
