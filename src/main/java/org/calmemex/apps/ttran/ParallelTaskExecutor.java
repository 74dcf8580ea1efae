/*
 * Runs a set of ParallelTask objects at once, one pool thread per rank, and collects their Status
 * results. Tasks are either passed in or built by reflection from their classes, may all receive
 * one shared task object, and are then initialized with a shared CommunicatorThreadState, their
 * rank and, when given, a parallel context. start submits every task to a completion service, and
 * finish waits for the results, cancels the futures, shuts the pool down and throws if any rank
 * did not end FINISHED. The static runTasks helpers do construction, start and finish in one call,
 * and the order construct/init, start, finish must hold.
 */
package org.calmemex.apps.ttran;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.calmemex.apps.ttran.CommunicatorThreadState;
import org.calmemex.javaseis.parallel.IParallelContext;
import org.calmemex.apps.ttran.Status;

public class ParallelTaskExecutor
{
    public static void runTasks(Class<?> task, int size)
        throws ExecutionException
    {
        ParallelTaskExecutor pte = new ParallelTaskExecutor(task, size);
        pte.start();
        pte.finish();
    }

    /**
     * The state object is set on every worker before init runs, because the five-argument
     * constructor defers init until after setTaskObject.
     */
    public static void runTasks(Class<?> task, int size, Object state)
        throws ExecutionException
    {
        ParallelTaskExecutor pte = new ParallelTaskExecutor(task, size, state, true);
        pte.start();
        pte.finish();
    }

    public static void runTasks(Class<?>[] tasks)
        throws ExecutionException
    {
        ParallelTaskExecutor pte = new ParallelTaskExecutor(tasks);
        pte.start();
        pte.finish();
    }

    public static void runTasks(Class<?> task, int size, IParallelContext ppc)
        throws ExecutionException
    {
        ParallelTaskExecutor pte = new ParallelTaskExecutor(task, size, ppc);
        pte.start();
        pte.finish();
    }

    public static void runTasks(Class<?> task, int size, Object state, IParallelContext ppc)
        throws ExecutionException
    {
        ParallelTaskExecutor pte = new ParallelTaskExecutor(task, size, state, true, ppc);
        pte.start();
        pte.finish();
    }

    public static boolean runTasks(Class<?> task, int size, Status[] status)
    {
        return runTasks(task, size, status, null);
    }

    /**
     * Reports the outcome through the return value and the status array instead of throwing. A
     * construction failure returns false and leaves status untouched. status must hold at least
     * size entries, or arraycopy throws IndexOutOfBoundsException.
     */
    public static boolean runTasks(Class<?> task, int size, Status[] status, IParallelContext ppc)
    {
        ParallelTaskExecutor pte;
        try {
            pte = new ParallelTaskExecutor(task, size, true, ppc);
        } catch (ExecutionException e) {
            return false;
        }
        pte.start();
        try {
            pte.finish();
        } catch (ExecutionException e) {
            // the failure shows in the status array
        }
        // getStatus asks each worker for its own status; it does not read the futures.
        System.arraycopy(pte.getStatus(), 0, status, 0, size);
        return pte.succeeded();
    }

    private ExecutorService executor;
    private ExecutorCompletionService<Status> execService;
    /**
     * Indexed by rank and null until start fills them.
     */
    private Future<Status>[] futures;
    private Status[] status;
    private int size;
    private ParallelTask[] workers;
    /**
     * One instance is shared by all workers and is created in init.
     */
    private CommunicatorThreadState workerContext;
    private boolean initialized;
    private boolean started;
    private boolean finished;
    /**
     * Meaningful only after finish has run.
     */
    private boolean success;
    private IParallelContext ppc;

    public ParallelTaskExecutor(Class<?>[] tasks)
        throws ExecutionException
    {
        this(tasks, true);
    }

    public ParallelTaskExecutor(Class<?>[] tasks, boolean init)
        throws ExecutionException
    {
        this(newTasks(tasks), init, null);
    }

    public ParallelTaskExecutor(ParallelTask[] tasks, IParallelContext ppc)
        throws ExecutionException
    {
        this(tasks, true, ppc);
    }

    public ParallelTaskExecutor(ParallelTask[] tasks, boolean init)
        throws ExecutionException
    {
        this(tasks, init, null);
    }

    /**
     * A zero-length task array makes newFixedThreadPool throw IllegalArgumentException. With init
     * false, init or init(Object) must be called before start.
     */
    public ParallelTaskExecutor(ParallelTask[] tasks, boolean init, IParallelContext ppc)
        throws ExecutionException
    {
        workers = tasks;
        size = tasks.length;
        this.ppc = ppc;
        status = new Status[size];
        futures = newFutures(size);
        // one thread per rank, so all ranks run at once
        executor = Executors.newFixedThreadPool(size);
        execService = new ExecutorCompletionService<Status>(executor);
        if (init) {
            init();
        }
    }

    public ParallelTaskExecutor(Class<?> task, int size)
        throws ExecutionException
    {
        this(task, size, true);
    }

    public ParallelTaskExecutor(Class<?> task, int size, IParallelContext ppc)
        throws ExecutionException
    {
        this(task, size, true, ppc);
    }

    public ParallelTaskExecutor(Class<?> task, int size, boolean init)
        throws ExecutionException
    {
        this(task, size, init, null);
    }

    public ParallelTaskExecutor(Class<?> task, int size, Object state, boolean init)
        throws ExecutionException
    {
        this(task, size, state, init, null);
    }

    public ParallelTaskExecutor(Class<?> task, int size, boolean init, IParallelContext ppc)
        throws ExecutionException
    {
        // nCopies repeats the same class, so a size of 3 yields three separate instances of that
        // class.
        this(newTasks(Collections.nCopies(size, task).toArray(new Class<?>[0])), init, ppc);
    }

    public ParallelTaskExecutor(Class<?> task, int size, Object state, boolean init, IParallelContext ppc)
        throws ExecutionException
    {
        this(task, size, false, ppc);
        for (ParallelTask worker : workers) {
            worker.setTaskObject(state);
        }
        if (init) {
            init();
        }
    }

    /**
     * Ranks run from 0 to size-1 in array order. Calling init again replaces the shared context,
     * and every worker is initialized with the new one.
     */
    public void init()
    {
        workerContext = new CommunicatorThreadState(size);
        for (int i = 0; i < size; i++) {
            if (ppc == null) {
                workers[i].init(workerContext, i);
            } else {
                workers[i].init(workerContext, i, ppc);
            }
        }
        initialized = true;
    }

    public void init(Object state)
    {
        for (ParallelTask worker : workers) {
            worker.setTaskObject(state);
        }
        init();
    }

    /**
     * Each future is stored at its rank, so getFailure can look it up by rank whatever order the
     * tasks end in.
     */
    public void start()
    {
        for (int i = 0; i < size; i++) {
            final ParallelTask worker = workers[i];
            futures[i] = execService.submit(new Callable<Status>() {
                public Status call() {
                    return worker.call();
                }
            });
        }
        started = true;
    }

    public void finish()
        throws ExecutionException
    {
        finish(false);
    }

    public void finishFirstFailure()
        throws ExecutionException
    {
        finish(true);
    }

    /**
     * Example with size 3, where the first task to end returns ERROR. In fail-fast mode the loop
     * breaks after one take, and cancel(true) then interrupts the two running tasks. Otherwise it
     * takes all three before cancelling, and the cancel calls have no effect on futures that are
     * already done.
     */
    private void finish(boolean failfast)
        throws ExecutionException
    {
        success = true;
        try {
            // futures arrive in the order the tasks end
            for (int n = 0; n < size; n++) {
                Future<Status> future = execService.take();
                Status s;
                try {
                    s = future.get();
                } catch (ExecutionException e) {
                    // A task that throws counts as ERROR here, and getFailure recovers the thrown
                    // cause later.
                    s = Status.ERROR;
                }
                if (s != Status.FINISHED) {
                    success = false;
                    if (failfast) {
                        break;
                    }
                }
            }
        } catch (InterruptedException e) {
            // An interrupt while waiting counts as failure and still falls through to cancellation
            // and shutdown.
            success = false;
        }
        // after a failure in fail-fast mode, this stops the tasks still running
        for (Future<Status> future : futures) {
            future.cancel(true);
        }
        executor.shutdown();
        finished = true;
        if (!success) {
            // The cause can be null when no uncancelled rank has a failure that getFailure
            // reports, for example a task that returned a status that is neither FINISHED nor
            // ERROR.
            throw new ExecutionException("Parallel tasks failed", getNextFailure());
        }
    }

    /**
     * Returns false before start, because the futures are still null.
     */
    public boolean isComplete()
    {
        for (Future<Status> future : futures) {
            if (future == null || !future.isDone()) {
                return false;
            }
        }
        return true;
    }

    public boolean succeeded()
    {
        return success;
    }

    public Status[] getStatus()
    {
        for (int i = 0; i < size; i++) {
            status[i] = workers[i].getStatus();
        }
        return status;
    }

    /**
     * Returns null for a rank that has not started or is still running, and for any status other
     * than ERROR. get does not block here because the future is already done. A cancelled task
     * yields its CancellationException.
     */
    public Throwable getFailure(int rank)
    {
        Future<Status> future = futures[rank];
        if (future == null || !future.isDone()) {
            return null;
        }
        try {
            Status s = future.get();
            if (s == Status.ERROR) {
                return new RuntimeException("Task " + rank + " ended with status " + s);
            }
            return null;
        } catch (ExecutionException e) {
            return e.getCause();
        } catch (CancellationException | InterruptedException e) {
            return e;
        }
    }

    public Throwable[] getFailures()
    {
        Throwable[] failures = new Throwable[size];
        for (int i = 0; i < size; i++) {
            failures[i] = getFailure(i);
        }
        return failures;
    }

    /**
     * Scans by rank, so it returns the lowest failing rank, not the earliest failure in time.
     */
    public Throwable getNextFailure()
    {
        // tasks cancelled after a failure are not what failed
        for (int i = 0; i < size; i++) {
            Throwable t = getFailure(i);
            if (t != null && !futures[i].isCancelled()) {
                return t;
            }
        }
        return null;
    }

    /**
     * Each class needs a no-argument constructor the caller can reach. Reflection errors are
     * wrapped in ExecutionException, but a class that is not a ParallelTask throws an uncaught
     * ClassCastException.
     */
    private static ParallelTask[] newTasks(Class<?>[] tasks)
        throws ExecutionException
    {
        ParallelTask[] workers = new ParallelTask[tasks.length];
        for (int i = 0; i < tasks.length; i++) {
            try {
                workers[i] = (ParallelTask) tasks[i].getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new ExecutionException("Cannot create task " + tasks[i].getName(), e);
            }
        }
        return workers;
    }

    /**
     * Java cannot create a generic array directly, so a raw Future array is cast without a check.
     */
    @SuppressWarnings("unchecked")
    private static Future<Status>[] newFutures(int size)
    {
        return new Future[size];
    }
}
