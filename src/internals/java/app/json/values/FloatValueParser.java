/*
 * Parses a value by handing the reader and scale f straight to ValueParsers.readPoint and
 * returning its point result; INSTANCE is one shared instance with no state.
 */
package app.json.values;

import app.json.reader.JsonReadException;
import app.json.reader.JsonTokenReader;

public final class FloatValueParser implements ValueParser {
    public static final FloatValueParser INSTANCE = new FloatValueParser();

    @Override // app.json.values.ValueParser
    public final Object parse(JsonTokenReader reader, float f) throws JsonReadException {
        return ValueParsers.readPoint(reader, f);
    }
}
