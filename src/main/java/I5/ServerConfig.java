package I5;

/** The splash screen's name for locale.ServerConfig. */
public class ServerConfig extends locale.ServerConfig {
}
