/*
 * Maps LeadsQualifierQualifiers objects to the two text columns of LEADS_QUALIFIER_QUALIFIERS. The
 * key is the caller-chosen string _id, not a row id, so insert never assigns one. bindValues and
 * readEntity follow Property ordinals 0 and 1, which become statement indices 1 and 2 and cursor
 * columns offset and offset+1.
 */
package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alsadex.models.LeadsQualifierQualifiers;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LEADS_QUALIFIER_QUALIFIERS".
 */
public class LeadsQualifierQualifiersDao extends AbstractDao<LeadsQualifierQualifiers, String> {

    public static final String TABLENAME = "LEADS_QUALIFIER_QUALIFIERS";

    /**
     * Properties of entity LeadsQualifierQualifiers.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "_id", true, "_id");
        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");
    }

    public LeadsQualifierQualifiersDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LEADS_QUALIFIER_QUALIFIERS\" (" +
                "\"_id\" TEXT PRIMARY KEY NOT NULL ," +
                "\"VALUE\" TEXT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LeadsQualifierQualifiers entity) {
        // Clears earlier bindings so a null value column is written as NULL.
        stmt.clearBindings();
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(1, _id);
        }
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LeadsQualifierQualifiers entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public LeadsQualifierQualifiers readEntity(Cursor cursor, int offset) {
        LeadsQualifierQualifiers entity = new LeadsQualifierQualifiers();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LeadsQualifierQualifiers entity, int offset) {
        entity.set_id(cursor.isNull(offset) ? null : cursor.getString(offset));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(LeadsQualifierQualifiers entity, long rowId) {
        // Ignores rowId and returns the id the entity already had, since the text key is not the
        // row id.
        return entity.get_id();
    }

    @Override
    public String getKey(LeadsQualifierQualifiers entity) {
        return entity != null ? entity.get_id() : null;
    }

    @Override
    public boolean hasKey(LeadsQualifierQualifiers entity) {
        // Because the key is set by the caller before insert, save takes the update path whenever
        // _id is set. The entity must not be null.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
