package emoji;

/**
 * Emoji support of the text tools. Set up once (instance); load() marks the emoji data loaded so
 * text views may use it. Without a bundled emoji font there is no data to read, so the
 * system's own emoji are what text views show.
 */
public final class EmojiManager {
    public static final int LOAD_STATE_LOADING = 0;
    public static final int LOAD_STATE_LOADED = 1;
    public static volatile EmojiManager instance;
    public volatile int loadState = LOAD_STATE_LOADING;

    public static EmojiManager get() {
        EmojiManager manager = instance;
        if (manager == null) throw new IllegalStateException("EmojiManager is not initialized.");
        return manager;
    }

    public void load() {
        loadState = LOAD_STATE_LOADED;
    }
}
