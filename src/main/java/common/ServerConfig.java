package common;

/**
 * The content-server settings and sticker lists (config.ServerConfig) under the name the picker
 * uses, with maxImages, how many pictures the picker lets one tick (as the system picker's 9).
 */
public class ServerConfig extends config.ServerConfig {
    public static int maxImages = 9;
}
