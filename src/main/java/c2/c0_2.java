// Hands on to androidx.room.RoomDatabase.Builder (R8 name; l is requireMigration, m
// allowDestructiveMigrationOnDowngrade, b() is build()).
package c2;

import androidx.room.RoomDatabase;

public final class c0_2 {
    private final RoomDatabase.Builder<?> builder;
    public boolean l = true;
    public boolean m;

    c0_2(RoomDatabase.Builder<?> builder) {
        this.builder = builder;
    }

    public RoomDatabase b() {
        if (!l) {
            builder.fallbackToDestructiveMigration();
        } else if (m) {
            builder.fallbackToDestructiveMigrationOnDowngrade();
        }
        return builder.build();
    }
}
