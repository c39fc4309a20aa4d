/*
 * SQLiteOpenHelper for the work tables that also exposes the two stores and the transaction calls.
 * Both stores are built with this helper, so their getWritableDatabase calls and the transaction
 * methods here act on the same SQLiteDatabase. Callers can therefore wrap several store calls in
 * one transaction on one thread.
 */
package androidx.work.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androids.DependencyStore;
import androids.WorkSpecStore;

/**
 * The SQLite database of work specs, their names, tags and dependencies.
 */
public class WorkDatabase extends SQLiteOpenHelper {

    private static final String NAME = "androidx.work.workdb";

    private final WorkSpecStore workSpecStore;
    private final DependencyStore dependencyStore;

    public WorkDatabase(Context context) {
        // Version 1 with no cursor factory; onCreate runs only when the database file does not
        // exist yet.
        super(context, NAME, null, 1);
        workSpecStore = new WorkSpecStore(this);
        dependencyStore = new DependencyStore(this);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables declare no indexes or foreign keys; names, tags and dependencies link to
        // workspec only through matching work_spec_id text.
        db.execSQL("CREATE TABLE workspec (id TEXT PRIMARY KEY NOT NULL, state TEXT NOT NULL)");
        db.execSQL("CREATE TABLE workname (name TEXT NOT NULL, work_spec_id TEXT NOT NULL)");
        db.execSQL("CREATE TABLE worktag (tag TEXT NOT NULL, work_spec_id TEXT NOT NULL)");
        db.execSQL("CREATE TABLE dependency (work_spec_id TEXT NOT NULL,"
                + " prerequisite_id TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    /**
     * Begins a transaction.
     */
    public void beginTransaction() {
        getWritableDatabase().beginTransaction();
    }

    /**
     * Marks the current transaction successful.
     */
    public void setTransactionSuccessful() {
        getWritableDatabase().setTransactionSuccessful();
    }

    /**
     * Ends the current transaction: commits it when marked successful, else rolls it back.
     */
    public void endTransaction() {
        getWritableDatabase().endTransaction();
    }

    public WorkSpecStore workSpecDao() {
        return workSpecStore;
    }

    public DependencyStore dependencyDao() {
        return dependencyStore;
    }
}
