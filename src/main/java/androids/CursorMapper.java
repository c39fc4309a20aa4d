/*
 * Stateless singleton Mapper that casts each item to a Cursor and converts its current row into
 * content values through CursorMappings.
 */
package androids;

import android.database.Cursor;

final class CursorMapper implements CursorMappings.Mapper {
    private static final CursorMapper INSTANCE = new CursorMapper();

    private CursorMapper() {
    }

    public static CursorMappings.Mapper getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object item) {
        final Cursor cursor = (Cursor) item;
        return CursorMappings.extractIntoContentValues(cursor);
    }
}
