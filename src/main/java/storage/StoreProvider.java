package storage;

/** Where queued jobs are stored until they are sent. */
public interface StoreProvider {
}
