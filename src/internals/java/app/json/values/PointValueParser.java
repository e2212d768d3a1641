/*
 * Reads a PointF scaled by f, choosing the path from the peeked token: codes 1 and 3 go to
 * ValueParsers.readPoint, code 7 reads two numbers here, and any other code throws
 * IllegalArgumentException.
 */
package app.json.values;

import android.graphics.PointF;

import app.json.reader.JsonReadException;
import app.json.reader.JsonTokenReader;

import com.google.android.gms.internal.ads.jh0;

public final class PointValueParser implements ValueParser {
    public static final PointValueParser INSTANCE = new PointValueParser();

    @Override // app.json.values.ValueParser
    public final Object parse(JsonTokenReader reader, float f) throws JsonReadException {
        int token = reader.peek();
        PointF pointF;
        if (token == 1 || token == 3) {
            pointF = ValueParsers.readPoint(reader, f);
        } else {
            if (token != 7) {
                throw new IllegalArgumentException("Cannot convert json to point. Next token is ".concat(jh0.B(token)));
            }
            // Reads x then y, each cast to float and multiplied by f; for example, values 2.0 and
            // 3.0 with f 0.5 give (1.0, 1.5).
            pointF = new PointF(((float) reader.nextDouble()) * f, ((float) reader.nextDouble()) * f);
            while (reader.hasNext()) {
                reader.skipValue();
            }
        }
        return pointF;
    }
}
