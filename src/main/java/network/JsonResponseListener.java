package network;

/**
 * Receives a server's JSON text (the response listener v1.SuccessListener) in loadStickers.
 */
public interface JsonResponseListener extends v1.SuccessListener {
    void loadStickers(String response);

    @Override
    default void f(String response) {
        loadStickers(response);
    }
}
