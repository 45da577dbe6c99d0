package app.scan.manager;

import android.content.Context;

import com.zenrivio.android.concurrent.SnapshotArrayList;
import com.zenrivio.android.concurrent.SnapshotList;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.mcs.McsUpdate;
import com.zenrivio.mcs.engine.McsEngineUpdate;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;

import virusscan.McsUpdateManager;
import virusscan.ToggleableManager;

/**
 * Singleton that runs one update at a time on the shared McsEngineUpdate. New requests join the
 * running or first pending task rather than queuing a second update.
 */
public class McsUpdateMgrImpl extends ToggleableManager implements McsUpdateManager {
	/** This class's LOCK object */
	private static Object LOCK = new Object();
	/** This class's singleton object instance */
	private static McsUpdateMgrImpl instance;
	/**
	 * Holds the collection of observers
	 * 
	 * Note: Used copy on write to handle multiple threads operating on the
	 * observers list.
	 */
	private SnapshotList<McsUpdateManager.UpdateListener> observers = new SnapshotArrayList<>();

	/**
	 * McsUpdateEngine instance
	 */
	private final McsEngineUpdate engine = McsEngineUpdate.getInstance();

	/**
	 * This object's LOCK object
	 */
	private Object lock = new Object();

	/**
	 * Currently running task
	 */
	private UpdateTaskImpl currentTask = null;

	/**
	 * Pending tasks
	 */
	private final List<UpdateTaskImpl> pendingTasks = new LinkedList<>();

	/**
	 * Get McsUpdateMgrImpl instance
	 * 
	 * @return McsUpdateMgrImpl instance; null if no instance exists yet and
	 *         context is null.
	 */
	public static McsUpdateMgrImpl getInstance(Context context) {
		// Lazily creates the instance under the class-wide LOCK; the context is needed only on the
		// first call.
		synchronized (LOCK) {
			if (instance == null) {
				if (context == null) {
					return null;
				}
				instance = new McsUpdateMgrImpl(context);
			}

			return instance;
		}
	}
	
    /** Singleton */ 
	private McsUpdateMgrImpl(Context context) {
		
	}

	/**
	 * Queues a data update for {@code request}. If an update is already
	 * running or pending, no new task is created; {@code listener} is added to
	 * that task instead.
	 * 
	 * @param request
	 *            The {@link UpdateRequest} to perform.
	 * @param listener
	 *            An {@link McsUpdateManager.UpdateListener} to report progress
	 *            events of the task to; may be null.
	 * @return The {@link McsUpdateManager.UpdateTask2} handling the update, or
	 *         null if the manager is disabled.
	 */
    @Override
	public UpdateTask2 startUpdate(
			UpdateRequest request,
			UpdateListener listener) {
		if (!isEnabled()) {
			return null;
		}
		
		UpdateTaskImpl task = null;

		synchronized (lock) {
			// Only one update task can exist at once. A later request's parameters are ignored and
			// its listener is attached to the existing task.
			if ((currentTask == null) && (pendingTasks.isEmpty())) {
				task = new UpdateTaskImpl(request, listener);
				pendingTasks.add(task);
			} else {				
				if (currentTask == null) {
					task = pendingTasks.get(0);
				} else {
					task = currentTask;
				}

				task.addObserver(listener);
			}
		}

		// Starts the task only if nothing is currently running.
		startNextUpdate();

		return task;
	}
	
	/**
	 * Interface to cancel pending update tasks
	 * 
	 * @param filter
	 *            UpdateFilter that is used to define which pending updates need
	 *            to be aborted
	 * @param abortActive
	 *            a boolean value indicating whether or not to abort the active
	 *            update task
	 */
	@Override
	public void cancelUpdates(UpdateFilter filter, boolean abortActive) {
		Tracer.d("McsUpdateMgrImpl", "cancelMcsUpdate.");

		if (!isEnabled()) {
			return;
		}

		synchronized (this.lock) {
			if (filter != null) {
				for (Iterator<UpdateTaskImpl> iter = this.pendingTasks.iterator(); iter
						.hasNext();) {
					UpdateTaskImpl task = iter.next();
					if (filter.accept(task, false)) {
						iter.remove();
						// markCanceled notifies listeners while lock is held.
						task.markCanceled();
					}
				}
			} else {
				for (UpdateTaskImpl task : this.pendingTasks) {
					task.markCanceled();
				}

				this.pendingTasks.clear();
			}

			if (abortActive) {
				if (this.currentTask != null
						&& (filter == null || filter.accept(this.currentTask,
								true))) {
					// requestCancel only sets a flag that the engine polls through the adapter's
					// cancel(); the task stays current until the engine reports finished.
					this.currentTask.requestCancel();
				}
			}
		}
	}
	
	/**
	 * Get the current update task
	 * 
	 * @return An {@link McsUpdateManager.UpdateTask2} which corresponds to the currently
	 *         running update event.
	 */
	@Override
	public UpdateTask2 getCurrentTask() {
		if (!isEnabled()) {
			return null;
		}

		synchronized (this.lock) {
			return this.currentTask;
		}
	}
	
	
	/**
	 * Get the data .dat version
	 * 
	 * @return a String indicating the data version number
	 */
	@Override
	public String getDATVersion() {
		return this.engine.getDATVersion();
	}

	/**
	 * Get the engine version
	 * 
	 * @return a String indicating the engine version number
	 */
	@Override
	public String getEngineVersion() {
		return this.engine.getEngineVersion();
	}

	/**
	 * Get the unified version
	 * 
	 * @return a String indicating the unified version number
	 */
	@Override
	public String getUnifiedVersion() {
		return this.engine.getUnifiedVersion();
	}

	/**
	 * Add a callback that will be invoked when reporting about an update
	 * executing in the background.
	 * 
	 * @param listener
	 *            The interface implementation that will be notified about
	 *            events
	 * @see #removeListener(UpdateListener)
	 */
	@Override
	public void addListener(UpdateListener listener) {
		this.observers.add(listener);
	}

	/**
	 * Remove a listener specified by {@code listener}, also from the current
	 * and pending tasks.
	 * 
	 * @param listener
	 *            The interface implementation that should no longer receive
	 *            events
	 */
	@Override
	public void removeListener(UpdateListener listener) {
		this.observers.remove(listener);

		synchronized (this.lock) {
			if (this.currentTask != null) {
				this.currentTask.removeObserver(listener);
			}

			for (UpdateTaskImpl task : this.pendingTasks) {
				task.removeObserver(listener);
			}
		}
	}
	
	/**
	 * Notify the observers about the progress of a data update
	 * 
	 * @param task  the update task
	 */
	private void notifyProgressListeners(UpdateTask2 task) {
		if (!isEnabled()) {
			return;
		}

		Collection<UpdateListener> observers = this.observers.getSnapshot();
		for (UpdateListener listener : observers) {
			listener.onUpdateStarted(task);
		}
	}

	/**
	 * Notify the observers that a McsUpdate has completed background execution
	 * 
	 * @param task
	 *            the update task
	 * @param result
	 *            the update result; null if the task was canceled before it
	 *            ran
	 */
	private void notifyFinishListeners(UpdateTask2 task, McsUpdate.Result result) {
		Tracer.d("McsUpdateMgrImpl", "notifyMcsUpdateFinish.");

		if (!isEnabled()) {
			return;
		}

		Collection<UpdateListener> observers = this.observers.getSnapshot();
		for (UpdateListener listener : observers) {
			listener.onUpdateFinished(task, result);
		}
	}

	/**
	 * Notify the observers that a McsUpdate has started background execution
	 * 
	 * @param task
	 *            the update task
	 */
	private void notifyStartListeners(UpdateTask2 task) {
		Tracer.d("McsUpdateMgrImpl", "notifiyMcsUpdateStart.");

		if (!isEnabled()) {
			return;
		}

		Collection<UpdateListener> observers = this.observers.getSnapshot();
		for (UpdateListener listener : observers) {
			// The method named for start events calls onUpdateCancelled, and the progress notifier
			// calls onUpdateStarted; listeners receive them under those names.
			listener.onUpdateCancelled(task);
		}
	}

	/**
	 * Runs the specified {@code task} on the update engine, updating from the
	 * request's file when its type is 1 and from the request's URLs otherwise.
	 * 
	 * @param task
	 *            The task that contains the update request.
	 */
	private void startUpdate(UpdateTaskImpl task) {
		// Attach before the engine starts, so the adapter receives the engine's first callbacks.
		task.attachEngine(this.engine);

		UpdateRequest request = task.request;
		// Engine settings are shared across tasks and set on each run. The timeout is left
		// unchanged when it is 0 or negative.
		this.engine.setAllowDATDowngrade(request.forceUpdate);
		int timeOutSec = request.timeout;
		if (timeOutSec > 0) {
			this.engine.setMcsUpdateConnectTimeOut(timeOutSec);
		}
		
		if(request.type != 1){
			this.engine.updateFromURL(
					request.extraFile, 
					request.datFile, 
					request.engineFile, 
					request.unifiedFile, 
					request.proxy
				);
		}else{
			this.engine.updateFromFile(request.fileName);
		}
	}

	/**
	 * Checks to see if the object {@code task} is the current task being
	 * executed (or stored in {@code currentTask}), and if it is then it sets
	 * {@code currentTask} to {@code null}.
	 * 
	 * If, on the other hand, {@code task} is not the executing task, then
	 * nothing is done.
	 * 
	 * @param task
	 *            The object to test
	 */
	private void releaseTask(UpdateTaskImpl task) {
		synchronized (this.lock) {
			// The identity check keeps a late callback from a previous task from clearing a newer
			// current task.
			if (this.currentTask == task) {
				this.currentTask = null;
			}
		}
	}

	/**
	 * If no data update is currently being executed and there are data updates
	 * waiting, takes the next one from the waiting queue, sets it as
	 * {@code currentTask} and starts it.
	 * 
	 * @see #startUpdate(UpdateTaskImpl)
	 */
	private void startNextUpdate() {
		UpdateTaskImpl task = null;
		synchronized (this.lock) {
			// The task becomes current under the lock, so a concurrent call cannot start a second
			// update; the engine is started outside the lock.
			if (this.currentTask == null && !this.pendingTasks.isEmpty()) {
				task = this.pendingTasks.remove(0);
				this.currentTask = task;
			}
		}

		if (task != null) {
			startUpdate(task);
		}
	}

	@Override
	protected void onDisabled() {
		// The running update gets only a cancel request; its engine finished callback does the
		// release and notification.
		synchronized (this.lock) {
			for (UpdateTaskImpl task : this.pendingTasks) {
				task.markCanceled();
			}

			this.pendingTasks.clear();

			if (this.currentTask != null) {
				this.currentTask.requestCancel();
			}
		}
	}
	
	
	/**
	 * Cancel a specified update
	 * 
	 * @param task
	 *            update task to be cancelled
	 */
	void cancelTask(UpdateTaskImpl task) {
		Tracer.d("McsUpdateMgrImpl", "cancelDeviceScan.");

		if (!isEnabled() || task == null) {
			return;
		}

		synchronized (this.lock) {
			for (Iterator<UpdateTaskImpl> iter = this.pendingTasks.iterator(); iter
					.hasNext();) {
				// Pending tasks finish at once with a null result. The current one only gets a
				// cancel request, which has no effect once its state is past Connecting.
				if (task == iter.next()) {
					iter.remove();
					task.markCanceled();
					return;
				}
			}

			task.requestCancel();
		}
	}
	
	
	/**
	 * State of a single update. The state and progress fields are written by the engine callback
	 * and read by other threads without synchronization.
	 */
	private final class UpdateTaskImpl implements UpdateTask2 {

		final UpdateRequest request;

		/**
		 * Holds the collection of observers
		 * 
		 * Note: Used copy on write to handle multiple threads operating on the
		 * observers list.
		 */
		private final SnapshotList<UpdateListener> observers = new SnapshotArrayList<>(
				1);

		/**
		 * This object reference used to receive update engine events
		 */
		private final UpdateObserverAdapter observer = new UpdateObserverAdapter();

		/**
		 * Moves Ready -> Connecting -> Downloading -> Installing, then ends as Succeeded, Failed
		 * or Canceled; Canceling is set by requestCancel.
		 */
		private UpdateState2 state = UpdateState2.Ready;
		private float progress = 0;
		private boolean cancelRequested = false;
		/**
		 * volatile so isUpdated sees the value written by the engine callback thread.
		 */
		private volatile boolean updated = false;

		private McsEngineUpdate engineUpdate = null;

        public UpdateTaskImpl(UpdateRequest request, UpdateListener listener) {
            this.request = request;
            
            if (listener != null) {
            	this.observers.add(listener);
            }
        }

		/**
		 * Attaches the object {@code engineUpdate} to this object
		 * 
		 * @param engineUpdate
		 *            The object to attach
		 */
		void attachEngine(McsEngineUpdate engineUpdate) {
			// The reference is stored before the observer is added, so detachEngine can find it if
			// finished arrives right away.
			synchronized (this) {
				this.engineUpdate = engineUpdate;
				engineUpdate.addObserver(this.observer);
			}
		}
		
		/**
		 * Add a UpdateListener for this task
		 * 
		 * @param listener
		 *            UpdateListener that needs to be added
		 */
		void addObserver(UpdateListener listener) {
			if (listener != null) {
				this.observers.add(listener);
			}
		}

		// -----------------------------------------------------------------
		// :: UpdateTask2 INTERFACE OVERRIDES                    [START]
		// -----------------------------------------------------------------

		/**
		 * Get the current state of the data update operation.
		 * 
		 * @return One of the {@link UpdateState2} values.
		 */
		@Override
		public UpdateState2 getState() {
			return this.state;
		}

		/**
		 * Request the data update operation to cancel so that the data update
		 * will not be executed.
		 */
		@Override
		public void cancel() {
			McsUpdateMgrImpl.this.cancelTask(this);
		}

		/**
		 * Get the current progress of the update operation.
		 * 
		 * @return progress from 0 to 1
		 */
		@Override
		public float getProgress() {
			return this.progress;
		}

		/**
		 * Indicates the data file has been updated.
		 * 
		 * @return {@code true} if a data file has been updated, otherwise
		 *         {@code false}
		 */
		@Override
		public boolean isUpdated() {
			return this.updated;
		}

		/**
		 * Get the {@link UpdateRequest} object associated with this update task.
		 * 
		 * @return UpdateRequest that contains the data to be updated
		 */
		@Override
		public UpdateRequest getUpdateRequest() {
			return this.request;
		}

		// -----------------------------------------------------------------
		// :: UpdateTask2 INTERFACE OVERRIDES                    [END]
		// -----------------------------------------------------------------

		/**
		 * Detaches the attached McsEngineUpdate object from this object
		 */
		void detachEngine() {
			McsEngineUpdate engine;

			// The reference is cleared under the monitor so that only one caller removes the
			// observer; the removal itself runs outside the monitor.
			synchronized (this) {
				engine = this.engineUpdate;
				if (engine == null) {
					return;
				}

				this.engineUpdate = null;
			}

			engine.removeObserver(this.observer);
		}

		/**
		 * Checks whether cancelation of this data update has been requested.
		 * 
		 * @return {@code true} if data update is being canceled, otherwise
		 *         {@code false}.
		 */
		boolean isCancelRequested() {
			return this.cancelRequested;
		}

		/**
		 * If the update is ready, connecting or downloading, marks it as
		 * being canceled.
		 */
		void requestCancel() {
			// Only Ready, Downloading and Connecting can be cancelled; in Installing or a finished
			// state the call does nothing.
			switch (this.state) {
			case Ready:
			case Downloading:
			case Connecting:
				this.cancelRequested = true;
				this.state = UpdateState2.Canceling;
				break;
			}
		}

		/**
		 * Removes {@code listener} from list of observers
		 * 
		 * @param listener
		 *            The observer to remove
		 */
		void removeObserver(UpdateListener listener) {
			this.observers.remove(listener);
		}

		/**
		 * Marks this data update as canceled.
		 * 
		 * In addition, it changes the data updates {@code state} to
		 * {@link UpdateState2#Canceled}, sets the {@code progress} value to 1
		 * (complete) and notifies all the observer listeners by calling
		 * {@code onUpdateFinished} with a null result for each observer.
		 */
		void markCanceled() {
			this.cancelRequested = true;
			this.state = UpdateState2.Canceled;
			// 1 means complete; the cancelled task still reports full progress.
			this.progress = 1;

			Collection<UpdateListener> observers = this.observers
					.getSnapshot();
			for (UpdateListener observer : observers) {
				observer.onUpdateFinished(this, null);
			}

			McsUpdateMgrImpl.notifyFinished(McsUpdateMgrImpl.this, this, null);
		}

		/**
		 * Adapter class used by {@code UpdateTaskImpl} to receive various events
		 * raised by {@code McsEngineUpdate}.
		 * 
		 * @see com.zenrivio.mcs.engine.McsEngineUpdate.UpdateObserver
		 */
		class UpdateObserverAdapter implements
				McsEngineUpdate.UpdateObserver {

			/**
			 * Polled by the engine to find out whether the update should be
			 * aborted.
			 * 
			 * @return Whether or not the update activity should be aborted
			 */
			@Override
			public boolean cancel() {
				return UpdateTaskImpl.this.isCancelRequested();
			}

			/**
			 * Notifies the observers that a McsUpdate is finished.
			 * 
			 * @param status
			 *            boolean indicating if the update was successful
			 */
			@Override
			public void finished(boolean status, boolean canceled,
					boolean updated, McsUpdate.Result result) {
				// Success wins. A failure after a cancel request counts as Canceled, and otherwise
				// as Failed.
				if (status) {
					UpdateTaskImpl.this.state = UpdateState2.Succeeded;
				} else if (!canceled) {
					if (UpdateTaskImpl.this.isCancelRequested()) {
						UpdateTaskImpl.this.state = UpdateState2.Canceled;
					} else {
						UpdateTaskImpl.this.state = UpdateState2.Failed;
					}
				} else {
					UpdateTaskImpl.this.state = UpdateState2.Canceled;
				}

				UpdateTaskImpl.this.progress = 1;
				UpdateTaskImpl.this.updated = updated;

				// The engine observer is detached before notifying, so no further callbacks reach
				// this task. The release must come before advanceQueue, or currentTask would block
				// the next pending update.
				UpdateTaskImpl.this.detachEngine();

				Collection<UpdateListener> observers = UpdateTaskImpl.this.observers
						.getSnapshot();
				for (UpdateListener observer : observers) {
					observer.onUpdateFinished(UpdateTaskImpl.this, result);
				}

				McsUpdateMgrImpl.notifyFinished(getOuter(), UpdateTaskImpl.this,
						result);
				McsUpdateMgrImpl.onTaskReleased(getOuter(), UpdateTaskImpl.this);
				McsUpdateMgrImpl.advanceQueue(getOuter());
			}

			/**
			 * Notifies the observers that McsUpdate is in progress.
			 * 
			 * @param d0
			 *            amount done
			 * @param d1
			 *            total amount
			 */
			@Override
			public void progress(int d0, int d1, int pid) {
				UpdateTaskImpl.this.state = UpdateState2.Downloading;

				// Progress is left unchanged when the total is 0. For example, 30 of 120 gives
				// 0.25; done equal to total switches the state to Installing.
				if (d1 != 0) {
					UpdateTaskImpl.this.progress = d0 / (float) d1;
				}

				// When both values are 0, the state becomes Installing without any progress being
				// set.
				if (d0 == d1) {
					UpdateTaskImpl.this.state = UpdateState2.Installing;
				}

				Collection<UpdateListener> observers = UpdateTaskImpl.this.observers
						.getSnapshot();
				for (UpdateListener observer : observers) {
					observer.onUpdateStarted(UpdateTaskImpl.this);
				}

				McsUpdateMgrImpl.notifyProgress(getOuter(), UpdateTaskImpl.this);
			}

			/**
			 * Forwards a status report from the engine to the listeners
			 * registered with the manager.
			 * 
			 * @param status
			 *            the status reported by the engine
			 */
			@Override
			public void report(McsUpdate.Status status) throws JSONException {
				// Status reports go only to manager-wide listeners, never to task observers.
				if (!McsUpdateMgrImpl.this.isEnabled()) {
					return;
				}

				Collection<UpdateListener> observers = McsUpdateMgrImpl
						.getObservers(McsUpdateMgrImpl.this).getSnapshot();
				for (UpdateListener observer : observers) {
					observer.onStatusChanged(status);
				}
			}

			/**
			 * Notifes the observers that McsUpdate has started background
			 * execution of a requested data file update transaction.
			 */
			@Override
			public void started() {
				UpdateTaskImpl.this.state = UpdateState2.Connecting;

				Collection<UpdateListener> observers = UpdateTaskImpl.this.observers
						.getSnapshot();
				for (UpdateListener observer : observers) {
					observer.onUpdateCancelled(UpdateTaskImpl.this);
				}

				McsUpdateMgrImpl.notifyStarted(getOuter(), UpdateTaskImpl.this);
			}
		}

		/**
		 * Gets a reference to the enclosing manager.
		 * 
		 * @return An {@link McsUpdateMgrImpl} instance
		 */
		final McsUpdateMgrImpl getOuter() {
			return McsUpdateMgrImpl.this;
		}

	}
	
	/**
	 * Returns the live list, not a copy; callers take a snapshot before iterating it.
	 */
	static SnapshotList getObservers(McsUpdateMgrImpl mgr) {
		return mgr.observers;
	}
	
	static void notifyProgress(McsUpdateMgrImpl mgr, UpdateTask2 task) {
		mgr.notifyProgressListeners(task);
	}

	static void notifyFinished(McsUpdateMgrImpl mgr, UpdateTask2 task,
			McsUpdate.Result result) {
		mgr.notifyFinishListeners(task, result);
	}

	static void notifyStarted(McsUpdateMgrImpl mgr, UpdateTask2 task) {
		mgr.notifyStartListeners(task);
	}

	static void onTaskReleased(McsUpdateMgrImpl mgr, UpdateTaskImpl task) {
		mgr.releaseTask(task);
	}

	static void advanceQueue(McsUpdateMgrImpl mgr) {
		mgr.startNextUpdate();
	}
}
