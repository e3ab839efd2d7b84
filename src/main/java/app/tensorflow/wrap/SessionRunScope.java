/*
 * Counts one active run on a TensorFlow session for as long as the scope is open. The constructor
 * adds one to n under a lock on l and refuses a session whose m is zero. close subtracts one and
 * wakes every thread waiting on l when n reaches zero.
 */
package app.tensorflow.wrap;

import org.tensorflow.Session;

public final class SessionRunScope implements AutoCloseable {

    public final SessionHolder reference;

    public SessionRunScope(final SessionHolder referent) {
        this.reference = referent;

        synchronized (((Session) referent.session)
                .l) {
            if (((Session) referent.session).m ==
                    0L)
                throw new IllegalStateException(
                        "run() cannot be called on the Session after close()");

            ((Session) referent.session)
                    .n += 1;
        }
    }

    @Override
    public final void close() {
        synchronized (((Session) reference.session)
                .l) {
            // If m is already zero when the scope closes, n is left as it is.
            if (((Session) reference.session).m ==
                    0L)
                return;

            if (--((Session) reference.session)
                    .n == 0)
                ((Session) reference.session).l
                        .notifyAll();
        }
    }

}
