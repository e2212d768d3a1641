/*
 * Static one-call helpers, each wrapping a single platform API so that callers reach it through a
 * plain static method.
 */
package app.singleplaylist;

import android.icu.util.TimeZone;
import android.media.MediaCodec;
import android.os.LocaleList;
import android.widget.Toolbar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ApiCompat {
    public static boolean equalsLocale(Object localeObj, LocaleList localeListObj) {
        // Delegates to LocaleList.equals, so the result is true only when localeObj is an equal
        // LocaleList.
        return localeListObj.equals(localeObj);
    }
    public static TimeZone utcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }
    public static MediaCodec.CryptoInfo.Pattern createCryptoPattern() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }
    public static Spliterator createSpliterator(Collection collection) {
        // The integer is passed through as the spliterator's characteristics bitmask.
        return Spliterators.spliterator(collection, 1296);
    }
    public static void resetTitleMarginStart(Toolbar toolbar) {
        toolbar.setTitleMarginStart(0);
    }
    public static void removeIfMatches(ArrayList list, PredicateWrapper predicate) {
        // Removes in place every element for which the wrapped Kotlin function returns true.
        list.removeIf(predicate);
    }
}
