/*
 * Task whose getDelay invokes the stored callback's e() on every call and then returns -1.
 */
package tasks;

public final class CallbackTask extends BaseTask {
   final lb.a_2 callback;

   public CallbackTask(String name, boolean flag, lb.a_2 callback) {
      super(name, flag);
      this.callback = callback;
   }

   @Override
   public long getDelay() {
      this.callback.e();
      return -1L;
   }
}
