/*
 * Base class for one rank's unit of work: a subclass supplies run, and the host calls init once
 * with a communicator state and rank, then call. init builds either a thread-only context or a
 * hybrid context that also wraps a given context tc, and moves the status from INITIALIZED to
 * INITIALIZING. call moves the status to RUNNING, then to FINISHED or ERROR, and frees the context
 * through finish whether run returns or throws.
 */
package org.calmemex.apps.ttran;

import org.calmemex.apps.ttran.CommunicatorThreadState;
import org.calmemex.javaseis.parallel.IParallelContext;
import org.calmemex.apps.ttran.Status;

abstract public class ParallelTask {

	  private int rank;
	  private IParallelContext pc;
	  private IParallelContext curpc;
	  private Status status;
	  private Object taskObject;
	 
	  @Deprecated
	  public Object getToolObject() {
	    return taskObject;
	  }
	 
	  public Object getTaskObject() {
	    return taskObject;
	  }
	 
	  public void setTaskObject(Object taskObject) {
	    this.taskObject = taskObject;
	  }
	 
	  public ParallelTask() {
	    rank = 0;
	    pc = null;
	    status = Status.INITIALIZED;
	    taskObject = null;
	  }
	 
	  /**
	   * Only acts while status is INITIALIZED, so a repeat init or a call after running is ignored
	   * and keeps the first rank and context.
	   */
	  public void init(CommunicatorThreadState commState, int rank) {
	    if(status == Status.INITIALIZED) {
	      this.rank = rank;
	      pc = new ParallelContextThread(commState, rank);
	      curpc = pc;
	      status = Status.INITIALIZING;
	    }
	  }
	 
	  /**
	   * Same as the thread-only init, except the context is hybrid and also wraps the caller's
	   * context tc.
	   */
	  public void init(CommunicatorThreadState commState, int rank, IParallelContext tc) {
	    if(status == Status.INITIALIZED) {
	      this.rank = rank;
	      pc = new ParallelContextHybrid(commState, rank, tc);
	      curpc = pc;
	      status = Status.INITIALIZING;
	    }
	  }
	 
	  public int getRank() {
	    return rank;
	  }
	 
	  public IParallelContext getParallelContext() {
	    return pc;
	  }
	 
	  /**
	   * Status writes are synchronized so getStatus sees them from other threads. finish sits in a
	   * finally block, so the context is freed even when run throws. Any RuntimeException from run
	   * or finish yields ERROR; other throwables propagate past call.
	   */
	  public Status call() {
	    synchronized(this) {
	      status = Status.RUNNING;
	    }
	 
	    try {
	      try {
	        run();
	      } finally {
	        finish();
	      }
	      synchronized(this) {
	        status = Status.FINISHED;
	      }
	 
	    } catch (RuntimeException e) {
	      synchronized(this) {
	        status = Status.ERROR;
	      }
	    }
	 
	    return status;
	  }
	 
	  public Status getStatus() {
	    synchronized(this) {
	      return status;
	    }
	  }
	 
	  public abstract void run();
	 
	  /**
	   * Checked failures from free are rethrown unchecked so call records ERROR. Without a prior
	   * init, pc is null, and that exception is wrapped and ends in ERROR the same way.
	   */
	  public void finish() {
	    try {
	      pc.free();
	    } catch (Exception e) {
	      throw new RuntimeException(e.getMessage(), e);
	    }
	  }
	}
