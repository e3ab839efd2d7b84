package ads.loader;

/** The start screens' name for AdManager: the same static ad state and checks. */
public class AdUtils extends AdManager {
}
