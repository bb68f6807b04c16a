// Stand-in for LitePal, which is not served here: a table for each class that assets/litepal.xml
// maps, on android.database.sqlite, read with parameterised queries. Fields are stored as text.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LitePal {

    private static Context context;
    private static SQLiteDatabase database;

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
        if (database != null) {
            database.close();
            database = null;
        }
    }

    /**
     * conditions[0] is the where clause with ? marks, the rest are its arguments.
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static int count(Class<?> modelClass) {
        return (int) DatabaseUtils.queryNumEntries(database(), tableName(modelClass));
    }

    public static <T extends LitePalSupport> boolean saveAll(Collection<T> models) {
        SQLiteDatabase db = database();
        db.beginTransaction();
        try {
            for (T model : models) {
                ContentValues values = new ContentValues();
                for (Field field : columns(model.getClass())) {
                    Object value = field.get(model);
                    values.put(field.getName(), value == null ? null : value.toString());
                }
                db.insertOrThrow(tableName(model.getClass()), null, values);
            }
            db.setTransactionSuccessful();
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Opens the database that assets/litepal.xml names, with a table for each class it maps.
     */
    static synchronized SQLiteDatabase database() {
        if (database != null) {
            return database;
        }
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            String name = null;
            List<Class<?>> models = new ArrayList<>();
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // This stub reads only the dbname and mapping entries of litepal.xml. LitePal also
                // reads the version there and upgrades its tables when that version rises.
                if (event == XmlPullParser.START_TAG && "dbname".equals(parser.getName())) {
                    name = parser.getAttributeValue(null, "value");
                } else if (event == XmlPullParser.START_TAG && "mapping".equals(parser.getName())) {
                    models.add(Class.forName(parser.getAttributeValue(null, "class")));
                }
            }
            database = context.openOrCreateDatabase(name + ".db", Context.MODE_PRIVATE, null);
            // CREATE TABLE IF NOT EXISTS leaves an existing table unchanged. A field added to a
            // model later therefore gets no column in this stub, whereas LitePal would add the
            // column on a version upgrade.
            for (Class<?> model : models) {
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(model))
                        .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
                for (Field field : columns(model)) {
                    sql.append(", ").append(field.getName()).append(" TEXT");
                }
                database.execSQL(sql.append(")").toString());
            }
            return database;
        } catch (IOException | XmlPullParserException | ClassNotFoundException e) {
            throw new IllegalStateException("cannot set up the tables of assets/litepal.xml", e);
        }
    }

    static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
