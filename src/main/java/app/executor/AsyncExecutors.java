/*
 * Holds two executors: one that runs tasks on the Android main thread through a Handler, and a
 * serial queue layered over a background executor supplied by the caller.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import serial.SerialTaskQueue;

public class AsyncExecutors implements AsyncExecutor {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Runs each task by posting it to the main thread **/
    public final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            mainHandler.post(command);
        }
    };

    public final SerialTaskQueue serialExecutor;

    public AsyncExecutors(Executor backgroundExecutor) {
        serialExecutor = new SerialTaskQueue(backgroundExecutor);
    }
}
