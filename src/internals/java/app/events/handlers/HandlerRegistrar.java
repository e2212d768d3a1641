/*
 * Lets an implementation attach its handlers to an EventBus when register is called.
 */
package app.events.handlers;

import app.events.EventBus;

public interface HandlerRegistrar {

    void register(EventBus bus);
}
