// Hands on to androidx.sqlite.db.SupportSQLiteStatement (through g2.j_2, its R8 spelling).
package sqlitesupport;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class CompiledStatement extends g2.j_2 {
    public CompiledStatement(SupportSQLiteStatement statement) {
        super(statement);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
