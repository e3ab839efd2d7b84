package config;

import android.graphics.Bitmap;

/**
 * The content server settings and the last saved picture, under the name the start, free-style and
 * sticker screens use; the server's base URL and shared lists live in app.config.ServerConfig.
 */
public class ServerConfig extends server.ServerConfig {
    /** Free-style collage backgrounds. */
    public static String endpoint = baseUrl + "api/freestyle";
    public static String privacyUrl = baseUrl + "privacy.html";
    /** Folder under Pictures, and start of each saved file's name. */
    public static String fileNamePrefix = "Galdatia";
    public static Bitmap savedBitmap;
    public static String savedPath;
}
