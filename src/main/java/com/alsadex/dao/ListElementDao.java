/*
 * Maps ListElement objects to LIST_ELEMENT rows and answers the lookup of all elements whose
 * LIST_ITEM_ID equals a given ListItem id. Rows are keyed by SQLite's row id, which is written
 * back to the object after insert. LIST_ITEM_ID is plain text with no foreign-key constraint in
 * the table, so an element's row does not require a matching LIST_ITEM row. bindValues and
 * readEntity follow the Property ordinals 0 to 3.
 */
package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alsadex.models.ListElement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table "LIST_ELEMENT".
 */
public class ListElementDao extends AbstractDao<ListElement, Long> {

    public static final String TABLENAME = "LIST_ELEMENT";

    /**
     * Properties of entity ListElement.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Holds a ListItem's string ID; this is the column the relation query filters on.
         */
        public final static Property ListItemId = new Property(1, String.class, "listItemId", false, "LIST_ITEM_ID");
        public final static Property Key = new Property(2, String.class, "key", false, "KEY");
        public final static Property S = new Property(3, String.class, "s", false, "S");
    }

    /**
     * Built once on first use and then reused by every call, guarded by the lock on this DAO.
     */
    private Query<ListElement> listItem_ListElementListQuery;

    public ListElementDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LIST_ELEMENT\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"LIST_ITEM_ID\" TEXT," +
                "\"KEY\" TEXT," +
                "\"S\" TEXT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ListElement entity) {
        // Clears earlier bindings so every null field below becomes NULL in the row.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String listItemId = entity.getListItemId();
        if (listItemId != null) {
            stmt.bindString(2, listItemId);
        }
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(3, key);
        }
        String s = entity.getS();
        if (s != null) {
            stmt.bindString(4, s);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ListElement entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ListElement readEntity(Cursor cursor, int offset) {
        ListElement entity = new ListElement();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ListElement entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setListItemId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setS(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(ListElement entity, long rowId) {
        // Writes the generated row id back onto the object, as in the other row-id tables.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ListElement entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ListElement entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "listElementList" to-many relationship of ListItem. */
    public List<ListElement> _queryListItem_ListElementList(String listItemId) {
        // The lock keeps two threads from building the shared query at once; only the null check
        // and the build are inside it.
        synchronized (this) {
            if (listItem_ListElementListQuery == null) {
                QueryBuilder<ListElement> queryBuilder = queryBuilder();
                // Sets up the single equality condition whose parameter 0 is supplied on each call
                // below.
                queryBuilder.where(Properties.ListItemId.eq(null));
                listItem_ListElementListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own Query instance, so setting the parameter here
        // cannot change a list call running on another thread.
        Query<ListElement> query = listItem_ListElementListQuery.forCurrentThread();
        query.setParameter(0, listItemId);
        // For example, a call with "A" runs one SELECT for LIST_ITEM_ID = 'A' and returns every
        // match, or an empty list. No ORDER BY is set.
        return query.list();
    }
}
