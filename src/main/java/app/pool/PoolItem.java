package app.pool;

/** A reusable object of a pool: what it carries and who holds it, both cleared on return. */
public final class PoolItem {
    public Object data;
    public Object owner;
}
