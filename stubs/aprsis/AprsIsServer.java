// Stand-in for an APRS-IS server, for tests and local runs: TCP on 127.0.0.1 (port 0 takes a free
// one). It sends a banner, answers a login with a logresp line, verified when the passcode belongs
// to the callsign (the APRS-IS hash that Passcodes computes), and keeps the packet lines that follow.
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class AprsIsServer implements AutoCloseable {
    private final ServerSocket server;
    private final List<String> packets = new ArrayList<>();
    private int logins;

    public AprsIsServer(int port) throws IOException {
        server = new ServerSocket(port, 8, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptAll, "aprs-is-stand-in");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    public synchronized List<String> packets() {
        return new ArrayList<>(packets);
    }

    public synchronized int logins() {
        return logins;
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    private void acceptAll() {
        while (!server.isClosed()) {
            try {
                Socket client = server.accept();
                Thread reader = new Thread(() -> serve(client), "aprs-is-client");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket socket = client) {
            BufferedReader in = new BufferedReader(
                new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII));
            Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.US_ASCII);
            // Sends only this banner, with no periodic keepalive comments, unlike a real APRS-IS
            // server.
            out.write("# aprsc stand-in 127.0.0.1\r\n");
            out.flush();
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                String[] words = line.trim().split("\\s+");
                if (words.length >= 4 && words[0].equals("user") && words[2].equals("pass")) {
                    String call = words[1];
                    boolean verified = words[3].equals(String.valueOf(Passcodes.resolve(call, "")));
                    synchronized (this) {
                        logins++;
                    }
                    out.write("# logresp " + call + (verified ? " verified" : " unverified") + ", server STANDIN\r\n");
                    out.flush();
                } else if (!line.startsWith("#")) {
                    synchronized (this) {
                        packets.add(line);
                    }
                }
            }
        } catch (IOException dropped) {
            // the client went away
        }
    }
}
