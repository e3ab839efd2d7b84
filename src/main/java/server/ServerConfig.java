package server;

/**
 * The content server settings under the name the home screen and neon editor use; apiUrl serves
 * the drip styles and backgrounds, counter counts home-screen actions.
 */
public class ServerConfig extends app.config.ServerConfig {
    public static String apiUrl = baseUrl + "api/drip";
    public static int counter;
}
