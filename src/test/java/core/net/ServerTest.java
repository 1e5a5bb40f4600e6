package core.net;

import core.threading.SessionManager;
import main.GlobalSettings;
import org.junit.Test;

import java.io.DataInputStream;
import java.net.ServerSocket;
import java.net.Socket;

import static org.junit.Assert.assertEquals;

public class ServerTest {
    // The accept loop starts in the constructor, so a client may come before the setters run.
    @Test
    public void clientBeforeTheSettersGetsItsLocale() throws Exception {
        try (ServerSocket free = new ServerSocket(0)) {
            GlobalSettings.port = free.getLocalPort();
        }
        new Server(new SessionManager());
        try (Socket client = new Socket("127.0.0.1", GlobalSettings.port)) {
            client.setSoTimeout(10000);
            assertEquals("en_EN", new DataInputStream(client.getInputStream()).readUTF());
        }
    }
}
