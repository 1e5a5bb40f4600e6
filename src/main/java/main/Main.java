package main;

import core.net.Server;
import core.net.packet.BytePacket;
import core.threading.SessionManager;

/**
 * Starts the server; its executor thread keeps the process running.
 */
public class Main {
    public static void main(String[] args) {
        Server server = new Server(new SessionManager());
        server.setGeoLocationService(new GeoLocationService());
        server.setLocalePacket(new BytePacket());
    }
}
