// Hands on to androidx.room.SharedSQLiteStatement: the statement text comes from createQuery(), and
// acquire/release hand out the one shared compiled statement.
package statements;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import sqlitesupport.CompiledStatement;

public abstract class SharedStatement {
    private final SharedSQLiteStatement shared;

    public SharedStatement(RoomDatabase database) {
        shared = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return SharedStatement.this.createQuery();
            }
        };
    }

    public abstract String createQuery();

    public CompiledStatement acquire() {
        return new CompiledStatement(shared.acquire());
    }

    public void release(CompiledStatement statement) {
        shared.release(statement.statement);
    }
}
