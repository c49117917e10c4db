/*
 * Holds one lazily created TaskRunner, whose submit queues each task on a single background thread
 * and returns at once.
 */
package app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks off the UI thread, one after another.
 */
public class TaskRunner {
    private static TaskRunner instance;
    /**
     * With one worker thread, tasks run one at a time in the order they were submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public interface Task<T> {
        T run();
    }

    public interface Callback<T> {
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized TaskRunner getInstance() {
        if (instance == null) {
            instance = new TaskRunner();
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
