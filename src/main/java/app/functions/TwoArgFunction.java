// Hands on to kotlin.jvm.functions.Function2.
package app.functions;

import kotlin.jvm.functions.Function2;

public interface TwoArgFunction extends Function2<Object, Object, Object> {
}
