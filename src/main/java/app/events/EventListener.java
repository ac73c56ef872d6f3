/*
 * Callback contract with a single method that receives an Event.
 */
package app.events;

import app.data.Event;

public interface EventListener {
    void onEvent(Event event);
}
