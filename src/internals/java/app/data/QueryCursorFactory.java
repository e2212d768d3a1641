/*
 * Supplies the cursors for a SQLite database: as each cursor is created, the raw SQLiteQuery is
 * wrapped in b0_2 and handed to a g2.i_2 callback, then a plain SQLiteCursor over that same query
 * is returned. The type field decides whether that callback is the target itself or is reached
 * through a QueryCallbackFunction.
 */
package app.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import c2.b0_2;

public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {

    public final int type;
    /**
     * A g2.i_2 for type 0 and a QueryCallbackFunction for any other type; a mismatch throws
     * ClassCastException in newCursor.
     */
    public final Object target;

    public QueryCursorFactory(int type, Object target) {
        this.type = type;
        this.target = target;

    }

    @Override
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        Object obj = this.target;

       // Type 0 binds the target query directly; any other type reaches it through a callback.
       switch (this.type) {
           case 0:
               g2.i_2 supportQuery = (g2.i_2) obj;

               cg.j_2.f(supportQuery, "$query");

               cg.j_2.c(query);
               // The callback runs before the cursor is built; if it throws, no cursor is
               // returned.
               supportQuery.a(new b0_2(query));

               return new SQLiteCursor(driver, editTable, query);

           default:

            QueryCallbackFunction queryCallbackFunction = (QueryCallbackFunction) obj;
            cg.j_2.f(queryCallbackFunction, "$tmp0");

            cg.j_2.c(query);
            b0_2 queryObj = new b0_2(query);

            (queryCallbackFunction.callback).a(queryObj);

            return new SQLiteCursor(driver, editTable, query);
       }
    }
}
