// Hands on to androidx.room.Room (R8 name; a is databaseBuilder).
package c2;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class i_2 {
    public static <T extends RoomDatabase> c0_2 a(Context context, Class<T> klass, String name) {
        return new c0_2(Room.databaseBuilder(context, klass, name));
    }
}
