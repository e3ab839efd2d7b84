package U3;

/** A party told about session changes. */
public interface j {
    void onSessionChanged(String sessionId);
}
