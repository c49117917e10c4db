package app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks off the UI thread, one after another.
 */
public class ServiceManager2 {
    private static ServiceManager2 instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public interface Task<T> {
        T run();
    }

    public interface Callback<T> {
    }

    public static synchronized ServiceManager2 getInstance() {
        if (instance == null) {
            instance = new ServiceManager2();
        }
        return instance;
    }

    public <T> void submit(final Task<T> task, final Callback<T> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                task.run();
            }
        });
    }
}
