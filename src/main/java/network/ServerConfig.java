package network;

/**
 * The content server settings under the name the profile-frame screen uses: framesUrl lists its
 * round frames.
 */
public class ServerConfig extends app.config.ServerConfig {
    public static String framesUrl = baseUrl + "api/frames";
}
