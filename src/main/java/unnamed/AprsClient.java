package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/** One APRS-IS connection: logs in on connect, then sends packet lines. */
public final class AprsClient {
    private static final int TIMEOUT_MS = 10_000;

    public final Object lock = new Object();
    public Socket socket;
    /** The server's login reply: VerifiedLogin, UnverifiedLogin or LoginReply. */
    public AprsisLine loginState;
    private final String host;
    private final int port;
    private final String callsign;
    private final String ssid;
    private final int passcode;
    private Writer writer;

    public AprsClient(String host, int port, String callsign, String ssid, int passcode) {
        this.host = host;
        this.port = port;
        this.callsign = callsign;
        this.ssid = ssid;
        this.passcode = passcode;
    }

    /**
     * Connects, sends the login line and reads lines up to the server's login reply; when the
     * server hangs up first, the client is left without a connection.
     */
    public void connect() throws IOException {
        synchronized (lock) {
            close();
            Socket opened = new Socket();
            socket = opened;
            opened.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
            opened.setSoTimeout(TIMEOUT_MS);
            BufferedReader reader = new BufferedReader(
                new InputStreamReader(opened.getInputStream(), StandardCharsets.UTF_8));
            writer = new OutputStreamWriter(opened.getOutputStream(), StandardCharsets.UTF_8);
            writeLine(AprsisParser.buildLoginLine(callsign, ssid, passcode, ""));
            for (String raw = reader.readLine(); raw != null; raw = reader.readLine()) {
                AprsisLine line = AprsisParser.parseLine(raw);
                if (line instanceof VerifiedLogin || line instanceof UnverifiedLogin || line instanceof LoginReply) {
                    loginState = line;
                    return;
                }
            }
            // The server hung up before its login reply: no connection is left to send on.
            close();
        }
    }

    /** Sends one packet line: (accepted, reply text), or null without a connection. */
    public CharIntPair send(String line) throws IOException {
        synchronized (lock) {
            if (socket == null || socket.isClosed() || writer == null) {
                return null;
            }
            writeLine(line);
            return new CharIntPair(Boolean.TRUE, "sent");
        }
    }

    public void close() throws IOException {
        synchronized (lock) {
            Socket open = socket;
            socket = null;
            writer = null;
            loginState = null;
            if (open != null) {
                open.close();
            }
        }
    }

    private void writeLine(String line) throws IOException {
        writer.write(line + "\r\n");
        writer.flush();
    }
}
