package app.session;

/** The SDKs that can subscribe to session changes. */
public enum SubscriberKey {
    CRASHLYTICS,
    PERFORMANCE
}
