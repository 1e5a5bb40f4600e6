/*
 * Holds a session's name, numeric id and its list of player connections, which add appends to
 * without checking for duplicates.
 */
package core.net;

import java.util.ArrayList;

/**
 * A named group of connected players.
 */
public class Session {
    private String name;
    private int id;
    private ArrayList<PlayerConnection> players = new ArrayList<>();

    public Session(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public void add(PlayerConnection player) {
        players.add(player);
    }
}
