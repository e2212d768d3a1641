// Hands on to androidx.sqlite.db.SupportSQLiteStatement (R8 names: z bindNull, p bindString, Q bindLong,
// u executeUpdateDelete).
package g2;

import androidx.sqlite.db.SupportSQLiteStatement;

public class j_2 {
    public final SupportSQLiteStatement statement;

    public j_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public final void z(int index) {
        statement.bindNull(index);
    }

    public final void p(int index, String value) {
        statement.bindString(index, value);
    }

    public final void Q(int index, long value) {
        statement.bindLong(index, value);
    }

    public final int u() {
        return statement.executeUpdateDelete();
    }
}
