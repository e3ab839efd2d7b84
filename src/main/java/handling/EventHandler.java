package handling;

/** Guards the job store so one party at a time works on it. */
public interface EventHandler {
}
