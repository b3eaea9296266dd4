package unnamed;

/**
 * A coroutine seen from outside: the job whose result others wait for.
 */
public interface DataSource {
}
