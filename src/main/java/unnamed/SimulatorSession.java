package unnamed;

/**
 * The type of LapSimulator.session and of spilled locals in LapRecordingContinuation; no line reads
 * a member of it.
 */
public final class SimulatorSession {
}
