/*
 * Receiver contract with separate callbacks for events and AuthInfo updates.
 */
package app.events;

import app.data.Event;
import app.login.AuthInfo;

public interface EventSink {
    void onEvent(Event event);
    void onUpdate(AuthInfo authInfo);
}
