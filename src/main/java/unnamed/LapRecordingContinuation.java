/*
 * Resumes LapRecordingService.runRecordingSession: o records the incoming result, sets the top bit
 * of label and calls that static function again with the owning service and this object.
 */
package unnamed;

import com.ralvefen.karting.location.LapRecordingService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Ref;

// Spilled locals and state of the suspended recording session.
public final class LapRecordingContinuation extends id {
   public List L$0;
   public Object L$1;
   public Serializable L$2;
   public Serializable L$3;
   public Ref.IntRef L$4;
   public Serializable L$5;
   public Ref.IntRef L$6;
   public Object L$7;
   public Serializable L$8;
   public Object L$9;
   public SimulatorSession L$10;
   public ArrayList L$11;
   public SimulatorSession L$12;
   public Ref.IntRef L$13;
   public Ref.IntRef L$14;
   public Ref.IntRef L$15;
   public Ref.IntRef L$16;
   public Ref.IntRef L$17;
   public SimulatorSession L$18;
   public Ref.ObjectRef L$19;
   public Ref.ObjectRef L$20;
   public int I$0;
   public long J$0;
   public Object result;
   public int label;
   public Object L$21;
   public Object L$22;
   public Object L$23;
   public Object L$24;
   public Object L$25;
   public Object L$26;
   public String L$27;
   public Object L$28;
   public Object L$29;
   public Object L$30;
   public Object L$31;
   public List L$32;
   public Serializable L$33;
   public Serializable L$34;
   public Serializable L$35;
   public Serializable L$36;
   public Object L$37;
   public Object L$38;
   public Object L$39;
   public Object L$40;
   /**
    * this$0 is the service passed to the constructor; o hands it back as the first argument on
    * every resumption.
    */
   public final LapRecordingService this$0;

   public LapRecordingContinuation(LapRecordingService service, id completion) {
      super(completion);
      this.this$0 = service;
   }

   @Override
   public final Object o(Object $result) {
      this.result = $result;
      // OR-ing with Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label as
      // they were; for example label 3 becomes 0x80000003.
      this.label |= Integer.MIN_VALUE;
      // Apart from this$0 and this continuation, every argument is null or 0; whatever the call
      // returns is passed back unchanged to the caller of o.
      return LapRecordingService.runRecordingSession(this.this$0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0, this);
   }
}
