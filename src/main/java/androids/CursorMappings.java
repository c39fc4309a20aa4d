/*
 * Copies a cursor row into ContentValues, and declares a general item Mapper interface. The class
 * holds only static members and cannot be instantiated.
 */
package androids;

import android.content.ContentValues;
import android.database.Cursor;

public final class CursorMappings {

    private CursorMappings() {
    }

    /**
     * Maps one item to another.
     */
    public interface Mapper {
        Object apply(Object item);
    }

    /**
     * Copies the cursor's current row into ContentValues, each column under its name with its
     * own type.
     */
    public static ContentValues extractIntoContentValues(Cursor cursor) {
        ContentValues values = new ContentValues();
        // Column index i lines up with the names array, so each value is read with the same index
        // as its name.
        String[] columns = cursor.getColumnNames();
        for (int i = 0; i < columns.length; i++) {
            // getType reads the current row, so the cursor must already be on a valid row. For
            // example, an INTEGER column is stored as a Long and a NULL column through putNull.
            switch (cursor.getType(i)) {
                case Cursor.FIELD_TYPE_NULL:
                    values.putNull(columns[i]);
                    break;
                case Cursor.FIELD_TYPE_INTEGER:
                    values.put(columns[i], cursor.getLong(i));
                    break;
                case Cursor.FIELD_TYPE_FLOAT:
                    values.put(columns[i], cursor.getDouble(i));
                    break;
                case Cursor.FIELD_TYPE_BLOB:
                    values.put(columns[i], cursor.getBlob(i));
                    break;
                // FIELD_TYPE_STRING and any other type end up here and are stored as text.
                default:
                    values.put(columns[i], cursor.getString(i));
                    break;
            }
        }
        return values;
    }
}
