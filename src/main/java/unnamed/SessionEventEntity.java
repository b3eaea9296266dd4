/*
 * Immutable record of one session event: a row id, a session id, a monotonic time value, an
 * optional type and a detail string. The constructor fixes rowId at 0. equals and hashCode cover
 * all five fields, and type is the only one that may be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SessionEventEntity {
   public final long rowId;
   public final String sessionId;
   public final long monotonicNs;
   public final String type;
   public final String detail;

   @Override
   public String toString() {
      return "SessionEventEntity(rowId=" + this.rowId + ", sessionId=" + this.sessionId + ", monotonicNs=" + this.monotonicNs + ", type=" + this.type + ", detail=" + this.detail + ")";
   }

   @Override
   public int hashCode() {
      int result = Long.hashCode(this.rowId);
      result = result * 31 + this.sessionId.hashCode();
      result = result * 31 + Long.hashCode(this.monotonicNs);
      // type may be null, and then it adds 0 to the hash.
      result = result * 31 + (this.type == null ? 0 : this.type.hashCode());
      return result * 31 + this.detail.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SessionEventEntity)) {
         return false;
      } else {
         SessionEventEntity entity = (SessionEventEntity)other;
         // rowId is compared first; since the constructor shown always sets it to 0, this check
         // only separates instances whose rowId differs.
         if (this.rowId != entity.rowId) {
            return false;
         } else if (!Intrinsics.areEqual(this.sessionId, entity.sessionId)) {
            return false;
         } else if (this.monotonicNs != entity.monotonicNs) {
            return false;
         } else if (!Intrinsics.areEqual(this.type, entity.type)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.detail, entity.detail);
         }
      }
   }

   public SessionEventEntity(String sessionId, long monotonicNs, String type, String detail) {
      Intrinsics.checkNotNullParameter(sessionId, "sessionId");
      // type is not checked, so it alone may be null; a null sessionId or detail throws here.
      Intrinsics.checkNotNullParameter(detail, "detail");
      // Fixed at 0 rather than taken as an argument, so two events built from equal arguments
      // compare equal.
      this.rowId = 0L;
      this.sessionId = sessionId;
      this.monotonicNs = monotonicNs;
      this.type = type;
      this.detail = detail;
   }
}
