package app.config;

import java.util.ArrayList;

/**
 * Where the content server lives and the lists of downloaded sticker files. The base URL is a
 * setting (system property "galdatia.server", default this machine) so no fixed address is used.
 */
public class ServerConfig {
    public static String baseUrl = System.getProperty("galdatia.server", "http://localhost:8080/");
    public static String backgroundApiUrl = baseUrl + "api/backgrounds";
    public static String serverUrl = baseUrl + "api/neon";
    public static String FEEDBACK_URL = baseUrl + "api/feedback";
    public static ArrayList<String> paths = new ArrayList<>();
    public static ArrayList<String> stickerPaths = new ArrayList<>();
    public static ArrayList<String> filePaths = new ArrayList<>();
    /** 25 while the language screen is open from home rather than at first launch. */
    public static int openedFrom;
}
