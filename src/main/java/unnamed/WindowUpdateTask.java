/*
 * Task that calls k on the connection's z with the stored amount and id, and on IOException
 * reports the failure through connection.a(2, 2, exception).
 */
package unnamed;

import java.io.IOException;

public final class WindowUpdateTask extends OkHttpTask {
   public final Http2ConnectionWrapper e;
   public final int f;
   public final long g;

   public WindowUpdateTask(String name, Http2ConnectionWrapper connection, int id, long amount) {
      super(true, name);
      this.e = connection;
      this.f = id;
      this.g = amount;
   }

   @Override
   public final long a() {
      Http2ConnectionWrapper connection = this.e;

      try {
         connection.z.k(this.g, this.f);
      } catch (IOException exception) {
         connection.a(2, 2, exception);
      }

      // -1L is returned whether or not the call threw.
      return -1L;
   }
}
