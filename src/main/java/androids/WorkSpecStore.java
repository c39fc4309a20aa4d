/*
 * Maps work specs onto three tables: one row per spec in workspec, plus rows in workname and
 * worktag that point back to it by work_spec_id. insert writes all of these in one transaction,
 * the id getters run single-column queries through ids(), and getState and setState read and
 * change the state column, which holds the enum constant's name.
 */
package androids;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.work.State;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes work specs (id and state) with their names and tags.
 */
public class WorkSpecStore {

    private final SQLiteOpenHelper helper;

    public WorkSpecStore(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * Adds a work spec; name may be null.
     */
    public void insert(String id, State state, String name, String... tags) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // A failing insertOrThrow skips setTransactionSuccessful, so endTransaction rolls back
        // every row written so far; a second insert of an existing id fails this way on the
        // primary key.
        db.beginTransaction();
        try {
            ContentValues spec = new ContentValues();
            spec.put("id", id);
            spec.put("state", state.name());
            db.insertOrThrow("workspec", null, spec);
            if (name != null) {
                ContentValues workName = new ContentValues();
                workName.put("name", name);
                workName.put("work_spec_id", id);
                db.insertOrThrow("workname", null, workName);
            }
            // Each tag gets its own row and nothing removes duplicates: insert("a", ENQUEUED,
            // null, "t", "t") writes two worktag rows, and getIdsForTag("t") then returns "a"
            // twice.
            for (String tag : tags) {
                ContentValues workTag = new ContentValues();
                workTag.put("tag", tag);
                workTag.put("work_spec_id", id);
                db.insertOrThrow("worktag", null, workTag);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public List<String> getIdsForName(String name) {
        return ids("SELECT work_spec_id FROM workname WHERE name=?", name);
    }

    public List<String> getIdsForTag(String tag) {
        return ids("SELECT work_spec_id FROM worktag WHERE tag=?", tag);
    }

    /**
     * Ids of enqueued work specs in the order they were added, at most limit of them.
     */
    public List<String> getEnqueuedIds(int limit) {
        return ids("SELECT id FROM workspec WHERE state=? ORDER BY rowid LIMIT ?",
                State.ENQUEUED.name(), String.valueOf(limit));
    }

    /**
     * Returns null when there is no work spec with this id.
     */
    public State getState(String id) {
        try (Cursor cursor = helper.getWritableDatabase()
                .rawQuery("SELECT state FROM workspec WHERE id=?", new String[]{id})) {
            // State.valueOf throws IllegalArgumentException if the stored text is not the name of
            // a State constant.
            return cursor.moveToFirst() ? State.valueOf(cursor.getString(0)) : null;
        }
    }

    public int setState(State state, String id) {
        ContentValues values = new ContentValues();
        values.put("state", state.name());
        // Returns the number of rows changed: 1 for an existing id and 0 when no spec has it,
        // since id is the primary key.
        return helper.getWritableDatabase()
                .update("workspec", values, "id=?", new String[]{id});
    }

    private List<String> ids(String sql, String... args) {
        List<String> ids = new ArrayList<>();
        try (Cursor cursor = helper.getWritableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        }
        return ids;
    }
}
