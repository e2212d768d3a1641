// Hands on to androidx.room.CoroutinesRoom.createFlow: as the block of a flow { }, it emits every
// result of the callable, rerun each time one of the tables changes.
package dbsupport;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class QueryFlowBlock implements Function2<FlowCollector, Continuation, Object> {
    private final boolean inTransaction;
    private final RoomDatabase database;
    private final String[] tableNames;
    private final Callable callable;

    public QueryFlowBlock(boolean inTransaction, RoomDatabase database, String[] tableNames, Callable callable, Continuation continuation) {
        this.inTransaction = inTransaction;
        this.database = database;
        this.tableNames = tableNames;
        this.callable = callable;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        return FlowKt.emitAll(collector, CoroutinesRoom.createFlow(database, inTransaction, tableNames, callable), continuation);
    }
}
