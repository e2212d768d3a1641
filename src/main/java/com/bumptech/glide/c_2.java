// Hands on to kotlinx.coroutines (launch, withContext, CoroutineScope), kotlin.io and Room; not Glide.
package com.bumptech.glide;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import dispatch.CoroutineContextHolder;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class c_2 {

    private c_2() {
    }

    /** CoroutineScope(context) */
    public static CoroutineContextHolder b(CoroutineContext context) {
        return new CoroutineContextHolder(context);
    }

    /** scope.launch(context) { block }; mask bit 1 = context left out, bit 2 = start left out. */
    public static Job E(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }

    /** withContext(context) { block } */
    public static Object S(Continuation continuation, CoroutineContext context, Function2 block) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** input.copyTo(output, bufferSize) */
    public static long n(InputStream input, OutputStream output, int bufferSize) {
        return ByteStreamsKt.copyTo(input, output, bufferSize);
    }

    /** Runs a Room query on the database. */
    public static Cursor L(RoomDatabase database, SupportSQLiteQuery query) {
        return DBUtil.query(database, query, false, null);
    }
}
