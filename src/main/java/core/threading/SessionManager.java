package core.threading;

import core.net.Session;

import java.util.ArrayList;

/**
 * Keeps the sessions of the server.
 */
public class SessionManager {
    private ArrayList<Session> sessions = new ArrayList<>();

    public void addSession(Session session) {
        sessions.add(session);
    }
}
