package unnamed;

/**
 * What a JobBase keeps in its STATE slot (a job's state or its parent link).
 */
public interface JobState {
}
