package com.zenrivio.utils;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Future task allows synchronization on the result to be done without assigning a callable
 * by the constructor. 
 * 
 * The example below shows how to use this class to notify an action
 * to be waited until the completion of the action. 
 * <pre>
 *   TaskSynchronizer&lt;String&gt; task = new TaskSynchronizer&lt;String&gt;();
 * 
 *   // Task that wait for the result
 *   new Thread(new Runnable() {
 *       public void run() {
 *           String result = task.get();
 *           Log.d("TaskSynchronizer", "result = " + result);
 *       }
 *   }).start();
 * 
 *   // Task that performs the actual work asynchronously
 *   new Thread(new Runnable() {
 *       public void run() {
 *           // perfoms the actual task
 *           try {
 *               Thread.sleep(2000L);
 *           } catch (Exception ignored) {}
 *           
 *           task.set("Finished!");
 *       }
 *   }).start();
 * </pre>
 *  
 * @see java.util.concurrent.FutureTask
 * @param V the result type returned by this Future's {@code get} method
 */
public final class TaskSynchronizer<V> extends FutureTask<V> {
    /**
     * Not meant to run. If run() is called, the task completes with UnsupportedOperationException.
     */
    private static final class UnsupportedCallable<V> implements Callable<V> {
    	@Override
		public V call() throws Exception {
        	throw new UnsupportedOperationException();
		}
    }
    
    /**
     * Constructs a {@code TaskSynchronizer} instance.
     */
    public TaskSynchronizer() {
        super(new UnsupportedCallable<V>());
    }
    
    /**
     * Made public so any thread can supply the result. As with FutureTask, only the first of set,
     * setException or cancel takes effect, and get() blocks until then.
     */
    @Override
    public void set(V value) {
        super.set(value);
    }
    
    @Override
    public void setException(Throwable t) {
        super.setException(t);
    }
}
