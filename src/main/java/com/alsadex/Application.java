package com.alsadex;

import com.alsadex.dao.DaoMaster;
import com.alsadex.dao.DaoSession;

import java.util.HashMap;
import java.util.Map;

/**
 * The app object: the current event and the database session of each event.
 */
public class Application extends android.app.Application {

    private static Application instance;

    private final Map<Long, DaoSession> daoSessions = new HashMap<>();

    private Long evtId;

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * The current event's id.
     */
    public Long getEvtId() {
        return evtId;
    }

    public void setEvtId(Long evtId) {
        this.evtId = evtId;
    }

    /**
     * The session of an event, on a database file of its own, opened once and kept.
     */
    public synchronized DaoSession getDaoSession(Long evtId) {
        DaoSession daoSession = daoSessions.get(evtId);
        if (daoSession == null) {
            daoSession = new DaoMaster(new DaoMaster.OpenHelper(this, "event_" + evtId + ".db").getWritableDb()).newSession();
            daoSessions.put(evtId, daoSession);
        }
        return daoSession;
    }
}
