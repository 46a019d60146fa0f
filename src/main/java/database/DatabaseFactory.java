package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own small database base (the role Room's RoomDatabase plays), over android.database.sqlite.
 * A database class names its tables through {@link #createTables}; {@link Builder} opens the file
 * of the given name and hands back the database's implementation class (its name plus "_Impl").
 */
public abstract class DatabaseFactory {
    private SQLiteOpenHelper openHelper;

    /** Creates the tables of a new database file. */
    protected abstract void createTables(SQLiteDatabase db);

    /** The open database (opened, and its tables made, on first use). */
    public SQLiteDatabase getDatabase() {
        return openHelper.getWritableDatabase();
    }

    public void close() {
        openHelper.close();
    }

    public static final class Builder<T extends DatabaseFactory> {
        private final Context context;
        private final Class<T> klass;
        private final String name;

        public Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        @SuppressWarnings("unchecked")
        public T build() {
            T db;
            try {
                db = (T) Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create the database " + klass.getName(), e);
            }
            DatabaseFactory base = db;
            base.openHelper = new SQLiteOpenHelper(context, name, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase sqLiteDatabase) {
                    base.createTables(sqLiteDatabase);
                }

                @Override
                public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
                }
            };
            return db;
        }
    }
}
