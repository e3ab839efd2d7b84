package app.results;

import app.contracts.Action;

/** A picker request posted to a launcher; action is the media type it asks for. */
public final class Event {
    public Action action;
}
