package g6;

/** A reflected Kotlin class, as the session rules list them. */
public interface ClassRef {}
