package U3;

/** A party told about session changes. */
public interface SessionSubscriber {
    void onSessionChanged(String sessionId);
}
