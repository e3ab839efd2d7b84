package dispatch;

import sessions.CompleteListener;
import sessions.ConsentTask;
import transport.Encoding;
import transport.TransportEvent;
import transport.TransportFactory;

/**
 * Makes transports for reported events: getTransport names the destination, the encoding and
 * the transformer that turns an event into bytes; the transport's schedule sends one event and
 * tells the listener how it went.
 */
public interface MenuHost extends TransportFactory {
    Transport getTransport(String name, Encoding encoding, ConsentTask transformer);

    interface Transport {
        void schedule(TransportEvent event, CompleteListener listener);
    }
}
