package android.histreaming;

import android.os.SystemProperties;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for android.histreaming.HiStreaming, a class of the TV's own Android framework that sends commands to
 * the HiStreaming cameras. A command is cmd[0] its length, cmd[1] the camera, cmd[2] the command, then its
 * arguments. Each camera keeps the arguments it was last sent per command, and answers a query with them.
 * 0 releases all cameras' links, 2 sets a camera's ip, 3 switches it to histreaming (needs an ip; the framework
 * then reports status "2" in sys.tcl.setExternalIp_status), 4 flashes the image file whose path follows, whose
 * first line then is the camera's version (1).
 */
public class HiStreaming {
    private static HiStreaming sInstance;
    private final Map<Integer, Map<Integer, int[]>> cameras = new HashMap<>();

    public static synchronized HiStreaming h() {
        if (sInstance == null) {
            sInstance = new HiStreaming();
        }
        return sInstance;
    }

    public synchronized int n(int[] cmd) {
        if (cmd[2] == 0) {
            for (Map<Integer, int[]> camera : cameras.values()) {
                camera.remove(2);
            }
            return 0;
        }
        Map<Integer, int[]> camera = cameras.computeIfAbsent(cmd[1], id -> new HashMap<>());
        int[] args = Arrays.copyOfRange(cmd, 3, cmd[0]);
        if (cmd[2] == 3) {
            if (!camera.containsKey(2)) {
                return -1;
            }
            SystemProperties.set("sys.tcl.setExternalIp_status", "2");
        } else if (cmd[2] == 4) {
            StringBuilder path = new StringBuilder();
            for (int c : args) {
                path.append((char) c);
            }
            try (BufferedReader image = new BufferedReader(new FileReader(path.toString()))) {
                camera.put(1, image.readLine().chars().toArray());
            } catch (IOException e) {
                return -1;
            }
        }
        camera.put(cmd[2], args);
        return 0;
    }

    public synchronized int[] a(int[] cmd) {
        Map<Integer, int[]> camera = cameras.get(cmd[1]);
        int[] args = camera == null ? null : camera.get(cmd[2]);
        return args == null ? null : Arrays.copyOf(args, cmd[0]);
    }
}
