/*
 * Starts the whole program on a free port and checks that two clients in turn each receive en_EN
 * as the first string.
 */
package main;

import org.junit.Test;

import java.io.DataInputStream;
import java.net.ServerSocket;
import java.net.Socket;

import static org.junit.Assert.assertEquals;

public class MainTest {
    // Only one server per JVM: its accept loop holds the static single-thread executor.
    @Test
    public void eachClientGetsItsLocale() throws Exception {
        try (ServerSocket free = new ServerSocket(0)) {
            // The probe socket closes before the server binds, leaving that port free.
            GlobalSettings.port = free.getLocalPort();
        }
        Main.main(new String[0]);
        for (int i = 0; i < 2; i++) {
            try (Socket client = new Socket("127.0.0.1", GlobalSettings.port)) {
                client.setSoTimeout(10000);
                assertEquals("en_EN", new DataInputStream(client.getInputStream()).readUTF());
            }
        }
    }
}
