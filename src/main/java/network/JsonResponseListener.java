package network;

/**
 * Receives a server's JSON text (the response listener v1.l_2) in loadStickers.
 */
public interface JsonResponseListener extends v1.l_2 {
    void loadStickers(String response);

    @Override
    default void f(String response) {
        loadStickers(response);
    }
}
