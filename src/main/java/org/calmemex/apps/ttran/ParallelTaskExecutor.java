package org.calmemex.apps.ttran;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import org.calmemex.apps.ttran.CommunicatorThreadState;
import org.calmemex.javaseis.parallel.IParallelContext;
import org.calmemex.apps.ttran.Status;

public class ParallelTaskExecutor
{
    public static void runTasks(Class<?> task, int size)
        throws ExecutionException
    {
        throw new Error("Unresolved compilation problem: \n");
    }

    public static void runTasks(Class<?> task, int size, Object state)
        throws ExecutionException
    {
        throw new Error("Unresolved compilation problem: \n");
    }

    public static void runTasks(Class<?>[] tasks)
        throws ExecutionException
    {
        throw new Error("Unresolved compilation problem: \n");
    }

    public static void runTasks(Class<?> task, int size, IParallelContext ppc)
        throws ExecutionException
    {
        throw new Error("Unresolved compilation problem: \n\tIParallelContext cannot be resolved to a type\n");
    }

    public static void runTasks(Class<?> task, int size, Object state, IParallelContext ppc)
        throws ExecutionException
    {
        throw new Error("Unresolved compilation problem: \n\tIParallelContext cannot be resolved to a type\n");
    }

    public static boolean runTasks(Class<?> task, int size, Status[] status)
    {
        throw new Error("Unresolved compilation problems: \n\tStatus cannot be resolved to a type\n\tThe method getStatus() from the type ParallelTaskExecutor refers to the missing type Status\n");
    }

    public static boolean runTasks(Class<?> task, int size, Status[] status, IParallelContext ppc)
    {
        throw new Error("Unresolved compilation problems: \n\tStatus cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tThe method getStatus() from the type ParallelTaskExecutor refers to the missing type Status\n");
    }

    private ExecutorService executor;
    /**
     * An ExecutorCompletionService hands back each Future as its task completes, so results taken
     * from it arrive in finishing order, not submission order.
     */
    private ExecutorCompletionService<Status> execService;
    /**
     * Futures are held separately from the completion service; the service's queue gives finishing
     * order, not the original submission order.
     */
    private Future<Status>[] futures;
    private Status[] status;
    private int size;
    private ParallelTask[] workers;
    private CommunicatorThreadState workerContext;
    private boolean initialized;
    private boolean started;
    private boolean finished;
    private boolean success;
    private IParallelContext ppc;

    public ParallelTaskExecutor(Class<?>[] tasks)
        throws ExecutionException
    {
        throw new Error("Unresolved compilation problems: \n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tCommunicatorThreadState cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tCommunicatorThreadState cannot be resolved to a type\n\tCommunicatorThreadState cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n");
    }

    public ParallelTaskExecutor(Class<?>[] tasks, boolean init)
        throws ExecutionException
    {
        throw new Error("Unresolved compilation problems: \n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tCommunicatorThreadState cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tCommunicatorThreadState cannot be resolved to a type\n\tCommunicatorThreadState cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n");
    }

    public ParallelTaskExecutor(ParallelTask[] tasks, IParallelContext ppc)
        throws ExecutionException
    {
        throw new Error("Unresolved compilation problems: \n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tCommunicatorThreadState cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tCommunicatorThreadState cannot be resolved to a type\n\tCommunicatorThreadState cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n");
    }

    public ParallelTaskExecutor(ParallelTask[] tasks, boolean init)
        throws ExecutionException
    {
        throw new Error("Unresolved compilation problems: \n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tCommunicatorThreadState cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tCommunicatorThreadState cannot be resolved to a type\n\tCommunicatorThreadState cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n");
    }

    public ParallelTaskExecutor(ParallelTask[] tasks, boolean init, IParallelContext ppc)
        throws ExecutionException
    {
        throw new Error("Unresolved compilation problems: \n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tCommunicatorThreadState cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tCommunicatorThreadState cannot be resolved to a type\n\tCommunicatorThreadState cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n");
    }

    public ParallelTaskExecutor(Class<?> task, int size)
        throws ExecutionException
    {
        throw new Error("Unresolved compilation problems: \n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tCommunicatorThreadState cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tCommunicatorThreadState cannot be resolved to a type\n\tCommunicatorThreadState cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n");
    }

    public ParallelTaskExecutor(Class<?> task, int size, IParallelContext ppc)
        throws ExecutionException
    {
        throw new Error("Unresolved compilation problems: \n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tCommunicatorThreadState cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tCommunicatorThreadState cannot be resolved to a type\n\tCommunicatorThreadState cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n");
    }

    public ParallelTaskExecutor(Class<?> task, int size, boolean init)
        throws ExecutionException
    {
        throw new Error("Unresolved compilation problems: \n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tCommunicatorThreadState cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tCommunicatorThreadState cannot be resolved to a type\n\tCommunicatorThreadState cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n");
    }

    public ParallelTaskExecutor(Class<?> task, int size, Object state, boolean init)
        throws ExecutionException
    {
        throw new Error("Unresolved compilation problems: \n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tCommunicatorThreadState cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tCommunicatorThreadState cannot be resolved to a type\n\tCommunicatorThreadState cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n");
    }

    public ParallelTaskExecutor(Class<?> task, int size, boolean init, IParallelContext ppc)
        throws ExecutionException
    {
        throw new Error("Unresolved compilation problems: \n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tCommunicatorThreadState cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tCommunicatorThreadState cannot be resolved to a type\n\tCommunicatorThreadState cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n");
    }

    public ParallelTaskExecutor(Class<?> task, int size, Object state, boolean init, IParallelContext ppc)
        throws ExecutionException
    {
        throw new Error("Unresolved compilation problems: \n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tCommunicatorThreadState cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tIParallelContext cannot be resolved to a type\n\tCommunicatorThreadState cannot be resolved to a type\n\tCommunicatorThreadState cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tMissing code implementation in the compiler\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n");
    }

    public void init()
    {
        throw new Error("Unresolved compilation problems: \n\tIParallelContext cannot be resolved to a type\n\tCommunicatorThreadState cannot be resolved to a type\n\tCommunicatorThreadState cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n");
    }

    public void init(Object state)
    {
        throw new Error("Unresolved compilation problem: \n");
    }

    public void start()
    {
        throw new Error("Unresolved compilation problem: \n\tMissing code implementation in the compiler\n");
    }

    public void finish()
        throws ExecutionException
    {
        throw new Error("Unresolved compilation problem: \n");
    }

    public void finishFirstFailure()
        throws ExecutionException
    {
        throw new Error("Unresolved compilation problem: \n");
    }

    private void finish(boolean failfast)
        throws ExecutionException
    {
        throw new Error("Unresolved compilation problems: \n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n");
    }

    public boolean isComplete()
    {
        throw new Error("Unresolved compilation problem: \n");
    }

    public boolean succeeded()
    {
        throw new Error("Unresolved compilation problem: \n");
    }

    public Status[] getStatus()
    {
        throw new Error("Unresolved compilation problems: \n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n");
    }

    public Throwable getFailure(int rank)
    {
        throw new Error("Unresolved compilation problems: \n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n");
    }

    public Throwable[] getFailures()
    {
        throw new Error("Unresolved compilation problem: \n\tStatus cannot be resolved to a type\n");
    }

    public Throwable getNextFailure()
    {
        throw new Error("Unresolved compilation problems: \n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n\tStatus cannot be resolved to a type\n");
    }
}
