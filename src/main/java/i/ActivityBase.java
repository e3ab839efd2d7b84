package i;

/** The AppCompat activity base under the name the splash screen extends. */
public class ActivityBase extends base.ActivityBase {
}
