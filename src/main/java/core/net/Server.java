/*
 * Accepts client sockets on the configured port, puts each client into a shared waiting session
 * and sends it a locale packet chosen from its address. The constructor opens the listening
 * socket, registers the waiting session with the session manager and hands this object to a
 * single-thread executor, whose thread runs the accept loop. Connections are handled one at a time
 * under the lock, and all of them reuse one packet object.
 */
package core.net;

import core.net.packet.BytePacket;
import core.threading.SessionManager;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import main.GeoLocationService;
import main.GlobalSettings;

import org.apache.log4j.Logger;

public class Server extends Thread {
    /**
     * Static, so all servers share one executor thread; run executes there rather than through
     * start.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();
    final Lock lock = new ReentrantLock();
    private static Logger log = Logger.getLogger(Server.class.getName());
    private ServerSocket socket;
    private Session awaitSession;
    private SessionManager sessionManager;
    protected GeoLocationService geoLocationService = new GeoLocationService();
    protected BytePacket localePacket = new BytePacket();
    protected ArrayList<Object> localeInput;

    public Server(SessionManager sessionManager) {
        super("ServerMain");

        this.sessionManager = sessionManager;
        initialize();

        log.debug("Server start");
    }

    private void initialize(){
        try {
            socket=new ServerSocket(GlobalSettings.port);
        } catch (IOException e) {
            e.printStackTrace();
            // If the socket cannot be opened, no waiting session is registered and no accept loop
            // starts.
            return;
        }
        // Created before the loop is scheduled, since handleConnection adds every player to it.
        awaitSession = new Session("AwaitSession", -1);
        sessionManager.addSession(awaitSession);
        executor.execute(this);
    }

    @Override
    public void run() {
        while(true) {
            try {
                // Blocks until a client connects; an IOException here or in handleConnection is
                // printed, and the loop goes on to the next client.
                Socket client=socket.accept();
                lock.lock();
                try {
                    handleConnection(client);
                } finally {
                    lock.unlock();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                // Pauses 100 ms after each connection before accepting the next.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    // Puts the new player into the waiting session and sends it the locale for its address
    public void handleConnection(Socket client) throws IOException {
        PlayerConnection newPlayer = new PlayerConnection(this, client);
        awaitSession.add(newPlayer);
        // The one shared packet gets new input for every connection; until the setters run, the
        // defaults serve.
        localePacket.input = new ArrayList<>();
        localePacket.input.add(geoLocationService.getLocation(newPlayer.getInetAddress()));
        newPlayer.send(localePacket);
    }

    public void setGeoLocationService(GeoLocationService geoLocationService) {
        this.geoLocationService = geoLocationService;
    }

    public void setLocalePacket(BytePacket localePacket) {
        this.localePacket = localePacket;
    }
}
