/*
 * Reads and writes the dependency table through the given SQLite helper. insert adds one edge, and
 * getDependentIds follows edges the other way, from a prerequisite to the work specs waiting on
 * it.
 */
package androids;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Which work specs wait for which: a row says work_spec_id depends on prerequisite_id.
 */
public class DependencyStore {

    private final SQLiteOpenHelper helper;

    public DependencyStore(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public void insert(String workSpecId, String prerequisiteId) {
        ContentValues values = new ContentValues();
        values.put("work_spec_id", workSpecId);
        values.put("prerequisite_id", prerequisiteId);
        // insertOrThrow raises an SQLException when the insert fails, for instance on a constraint
        // violation, instead of returning -1.
        helper.getWritableDatabase().insertOrThrow("dependency", null, values);
    }

    /**
     * Ids of the work specs that depend on the given one.
     */
    public List<String> getDependentIds(String id) {
        List<String> ids = new ArrayList<>();
        // The try-with-resources closes the cursor even if reading a row throws. The id is bound
        // as a query argument rather than joined into the SQL text.
        try (Cursor cursor = helper.getWritableDatabase().rawQuery(
                "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?",
                new String[]{id})) {
            // When no row matches, the result is an empty list, not null.
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        }
        return ids;
    }
}
