/*
 * A HandlerRegistrar whose register only logs an error and attaches nothing to the bus.
 */
package app.events.handlers;

import app.events.EventBus;

import app.logging.Logger;

public final class BreadcrumbsRegistrar implements HandlerRegistrar {

    @Override
    public final void register(EventBus bus) {
        Logger.log.error("Could not register handler for breadcrumbs events.", null);
    }

}
