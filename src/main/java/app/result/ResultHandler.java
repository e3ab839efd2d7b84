package app.result;

import app.datastore.ActionParams;

/** Runs an action with its parameters and gives its result. */
public interface ResultHandler {
    Object invokeAction(ActionParams params);
}
