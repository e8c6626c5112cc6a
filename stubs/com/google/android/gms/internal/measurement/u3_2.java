// Stand-in for Google's phenotype/config database reader (obfuscated name): a key/value table.
package com.google.android.gms.internal.measurement;

import android.database.sqlite.SQLiteDatabase;

public final class u3_2 {
    /** key and value columns */
    public static final String[] i = {"key", "value"};
    public final SQLiteDatabase a;
    public final String b;

    public u3_2(SQLiteDatabase database, String table) {
        this.a = database;
        this.b = table;
    }
}
