/*
 * Implements Registrar with an empty body, adding no members of its own.
 */
package di.core;

import events.Registrar;

public final class NoOpRegistrar implements Registrar {
}
