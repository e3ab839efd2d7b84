/*
 * Bundles the five collaborators a Dispatcher implementation works with: an Executor,
 * StoreProvider, ConfigSource, SettingsSource and EventHandler. They are fixed once in the
 * constructor as public final fields, and the class defines no methods of its own.
 */
package jobs.core;

import runtime.JobRuntime;

import storage.StoreProvider;

import config.ConfigSource;

import settings.SettingsSource;

import handling.EventHandler;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class TaskDispatcher implements Dispatcher {

    /**
     * Named after JobRuntime rather than this class, so records logged here share JobRuntime's
     * logger, with its level and handlers.
     */
    public static final Logger logger = Logger.getLogger(JobRuntime.class.getName());

    /**
     * Arguments are stored as given, without null checks.
     */
    public TaskDispatcher(Executor executor, StoreProvider store, ConfigSource config, SettingsSource settings,
            EventHandler handler) {
        this.executor = executor;
        this.store = store;
        this.config = config;
        this.settings = settings;
        this.handler = handler;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Dependencies
    // ─────────────────────────────────────────────────────────────────────────

    public final Executor       executor;
    public final StoreProvider  store;
    public final ConfigSource   config;
    public final SettingsSource settings;
    public final EventHandler   handler;

}
