// Stand-in for LitePal, which is not served here: a table for each class that assets/litepal.xml
// maps, on android.database.sqlite, read with parameterised queries. Fields are stored as text.
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.Arrays;

public class FluentQuery {

    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /**
     * The first stored row that matches the conditions, or null.
     */
    public <T> T findFirst(Class<T> modelClass) {
        String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
        try (Cursor cursor = LitePal.database().query(LitePal.tableName(modelClass), null,
                conditions[0], args, null, null, "id", "1")) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T model = modelClass.getDeclaredConstructor().newInstance();
            for (Field field : LitePal.columns(modelClass)) {
                // Fields get raw text here; LitePal converts to each field's type.
                field.set(model, cursor.getString(cursor.getColumnIndexOrThrow(field.getName())));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
