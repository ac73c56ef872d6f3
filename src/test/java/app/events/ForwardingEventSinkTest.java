/*
 * Checks that a forwarding event sink, subclassed with no overrides, passes onEvent through to its
 * delegate exactly once with the same event instance.
 */
package app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.data.Event;
import app.login.AuthInfo;

public class ForwardingEventSinkTest {

    @Test
    public void eventsAreHandedOnToTheDelegate() {
        List<Event> received = new ArrayList<>();
        EventSink delegate = new EventSink() {
            @Override public void onEvent(Event event) { received.add(event); }
            @Override public void onUpdate(AuthInfo authInfo) { }
        };
        Event event = new Event();
        // The empty braces make an anonymous subclass, so only the base forwarding behaviour is
        // exercised.
        new ForwardingEventSink(delegate) { }.onEvent(event);
        assertEquals(1, received.size());
        assertSame(event, received.get(0));
    }
}
