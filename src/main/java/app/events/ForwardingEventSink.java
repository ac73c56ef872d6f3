/*
 * Abstract EventSink that passes each event to a wrapped sink and turns every AuthInfo update into
 * a call to onRefresh, an empty hook subclasses may override.
 */
package app.events;

import app.data.Event;
import app.login.AuthInfo;
import app.prefs.PrefsHelper;

public abstract class ForwardingEventSink implements EventSink {
    private EventSink delegate = null;

    /**
     * Every event that reaches onEvent is handed on to the delegate.
     */
    protected ForwardingEventSink(EventSink delegate) {
        this.delegate = delegate;
    }

    static {
        new AuthInfo();
        new PrefsHelper();
    }

    @Override
    public void onUpdate(AuthInfo authInfo) {
        onRefresh();
    }

    public void onRefresh() {

    }

    @Override
    public void onEvent(Event event) {
        // With a null delegate, events are dropped.
        if (delegate != null) {
            delegate.onEvent(event);
        }
    }
}
