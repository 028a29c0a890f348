/*
 * Maps ListItem objects to the one-column LIST_ITEM table, whose text ID is both the data and the
 * key. It keeps the DaoSession it was built with and hands it to every entity greenDAO attaches. A
 * ListItem read from an event's database therefore carries that event's session.
 */
package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alsadex.models.ListItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LIST_ITEM".
 */
public class ListItemDao extends AbstractDao<ListItem, String> {

    public static final String TABLENAME = "LIST_ITEM";

    /**
     * Properties of entity ListItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The column is named ID, not _id as in the other three tables of this schema.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
    }

    /**
     * The session passed in by DaoSession, held for attachEntity.
     */
    private final DaoSession daoSession;

    public ListItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With no other columns, a ListItem row is only its key, and a null id fails the NOT NULL
        // check on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"LIST_ITEM\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL );");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ListItem entity) {
        // Clears earlier bindings, so a null id reaches SQLite as NULL.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ListItem entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public ListItem readEntity(Cursor cursor, int offset) {
        ListItem entity = new ListItem();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ListItem entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getString(offset));
    }

    @Override
    protected final String updateKeyAfterInsert(ListItem entity, long rowId) {
        // The key is the caller's string, so the row id is ignored.
        return entity.getId();
    }

    @Override
    public String getKey(ListItem entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ListItem entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void attachEntity(ListItem entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }
}
