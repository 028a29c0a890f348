package com.alsadex.models;

import com.alsadex.dao.DaoSession;

import org.greenrobot.greendao.DaoException;

import java.util.List;

/**
 * A list of the event, whose elements map a scanned key to its text.
 */
public class ListItem {

    private String id;
    private List<ListElement> listElementList;
    private transient DaoSession daoSession;

    public ListItem() {
    }

    public ListItem(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** Called by the DAO when the entity is attached to a session. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * To-many relationship, loaded on first access through the session, then kept.
     */
    public List<ListElement> getListElementList() {
        if (listElementList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<ListElement> listElementListNew = daoSession.getListElementDao()._queryListItem_ListElementList(id);
            synchronized (this) {
                if (listElementList == null) {
                    listElementList = listElementListNew;
                }
            }
        }
        return listElementList;
    }
}
