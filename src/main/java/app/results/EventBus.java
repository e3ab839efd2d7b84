package app.results;

/** A launcher that takes picker requests as posted events. */
public interface EventBus {
    void post(Event event);
}
