/*
 * Maps LeadsQRCodeFields objects to rows of the LEADS_QRCODE_FIELDS table and back. Each Property
 * ordinal is also the column's position. bindValues writes property n to statement index n+1, and
 * readEntity reads it from cursor column offset+n, so all three must change together. The Long key
 * is SQLite's row id, written back to the object after an insert.
 */
package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alsadex.models.LeadsQRCodeFields;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LEADS_QRCODE_FIELDS".
 */
public class LeadsQRCodeFieldsDao extends AbstractDao<LeadsQRCodeFields, Long> {

    public static final String TABLENAME = "LEADS_QRCODE_FIELDS";

    /**
     * Properties of entity LeadsQRCodeFields.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The quotes around INDEX in CREATE TABLE let this SQL keyword serve as a column name.
         */
        public final static Property Index = new Property(1, Integer.class, "index", false, "INDEX");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Label = new Property(3, String.class, "label", false, "LABEL");
        /**
         * Stored as INTEGER 1 for TRUE and 0 for FALSE; a null Boolean leaves the column NULL.
         */
        public final static Property IsExported = new Property(4, Boolean.class, "isExported", false, "IS_EXPORTED");
        /**
         * The one primitive property: its column is NOT NULL, and bindValues always binds it,
         * including a default int 0.
         */
        public final static Property OrderExport = new Property(5, int.class, "orderExport", false, "ORDER_EXPORT");
        public final static Property List_id = new Property(6, String.class, "list_id", false, "LIST_ID");
    }

    public LeadsQRCodeFieldsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists false, as OpenHelper.onCreate passes, the statement fails if the table
        // already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"LEADS_QRCODE_FIELDS\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"INDEX\" INTEGER," +
                "\"TYPE\" TEXT," +
                "\"LABEL\" TEXT," +
                "\"IS_EXPORTED\" INTEGER," +
                "\"ORDER_EXPORT\" INTEGER NOT NULL ," +
                "\"LIST_ID\" TEXT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LeadsQRCodeFields entity) {
        // Clearing first matters because the statement is reused. Any column skipped below for a
        // null value is then bound as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Integer index = entity.getIndex();
        if (index != null) {
            stmt.bindLong(2, index);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(4, label);
        }
        Boolean isExported = entity.getIsExported();
        if (isExported != null) {
            stmt.bindLong(5, isExported ? 1L : 0L);
        }
        stmt.bindLong(6, entity.getOrderExport());
        String list_id = entity.getList_id();
        if (list_id != null) {
            stmt.bindString(7, list_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LeadsQRCodeFields entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public LeadsQRCodeFields readEntity(Cursor cursor, int offset) {
        LeadsQRCodeFields entity = new LeadsQRCodeFields();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LeadsQRCodeFields entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setIndex(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLabel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Any non-zero stored value reads as true, so 1 and 2 both give TRUE; NULL stays null.
        entity.setIsExported(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        // Read without a null check, relying on the NOT NULL column.
        entity.setOrderExport(cursor.getInt(offset + 5));
        entity.setList_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(LeadsQRCodeFields entity, long rowId) {
        // Writes the row id back, so after insert the object carries its key; for example, the
        // first insert into an empty table gives id 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LeadsQRCodeFields entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(LeadsQRCodeFields entity) {
        // AbstractDao.save uses this to choose update over insert. The entity must not be null
        // here, unlike in getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
