/*
 * Subclassing TypeToken keeps the generic type List<? extends Entry> available at runtime for
 * Gson.
 */
package appupdate.ui;

import java.util.List;

import entries.Entry;

import com.google.gson.reflect.TypeToken;

public final class ListTypeToken extends TypeToken<List<? extends Entry>> {
}
