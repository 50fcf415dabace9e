// Stand-ins for OkHttp's HTTP/2 connection parts that DispatchLambda's cases drive (OkHttp keeps the
// members internal): the connection with its listener, name, writer, peer settings, streams and task
// queue; the settings table (ten ids, a bit each in setMask); the reader; the task queues; and the
// platform log.
package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

class SettingsTable {
    static final int INITIAL_WINDOW_SIZE = 7;

    int setMask;
    final int[] values = new int[10];

    SettingsTable put(int id, int value) {
        if (id >= 0 && id < values.length) {
            setMask |= 1 << id;
            values[id] = value;
        }
        return this;
    }

    int initialWindowSize() {
        return (setMask & 1 << INITIAL_WINDOW_SIZE) != 0 ? values[INITIAL_WINDOW_SIZE] : 65535;
    }
}

abstract class ConnectionListener {
    abstract void onStream(MultiplexedStream stream) throws IOException;

    void onSettings(MultiplexedConnection connection, SettingsTable settings) {
    }
}

class FrameWriter {
    SettingsTable acknowledged;

    void applyAndAckSettings(SettingsTable settings) throws IOException {
        acknowledged = settings;
    }
}

class TaskQueue {}

class MultiplexedConnection {
    ConnectionListener listener;
    String connectionName = "";
    final FrameWriter writer = new FrameWriter();
    SettingsTable peerSettings = new SettingsTable();
    final Map streams = new LinkedHashMap();
    final TaskQueue taskQueue = new TaskQueue();
    StreamError closedWith;

    void close(StreamError connectionCode, StreamError streamCode, IOException cause) {
        closedWith = connectionCode;
    }
}

final class ConnectionReader {
    final Object connection;

    ConnectionReader(Object connection) {
        this.connection = connection;
    }
}

final class TaskQueues {
    private TaskQueues() {}

    /** Runs the task on the queue; the stand-in runs it at once. */
    static void execute(TaskQueue queue, String name, Producer task) {
        task.invoke();
    }
}

final class LogPlatform {
    static final LogPlatform INSTANCE = new LogPlatform();

    void log(String message, int level, Throwable error) {
        android.util.Log.println(level >= 5 ? android.util.Log.WARN : android.util.Log.INFO, "OkHttp", message);
    }
}
