/*
 * Wraps one accepted client socket in a data stream made once at construction, so every packet
 * sent to that client goes through the same stream.
 */
package core.net;

import core.net.packet.BytePacket;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

/**
 * One client's socket, through which packets are sent to it.
 */
public class PlayerConnection {
    private Server server;
    private Socket socket;
    private DataOutputStream output;

    public PlayerConnection(Server server, Socket socket) throws IOException {
        this.server = server;
        this.socket = socket;
        this.output = new DataOutputStream(socket.getOutputStream());
    }

    public InetAddress getInetAddress() {
        return socket.getInetAddress();
    }

    public void send(BytePacket packet) throws IOException {
        packet.write(output);
        // Flushing after each packet pushes its bytes out before send returns.
        output.flush();
    }
}
