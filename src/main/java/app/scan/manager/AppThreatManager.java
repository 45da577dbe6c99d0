/*
 * Bridges the ThreatRegistry interface to the shared ThreatManager. init hands ThreatManager a
 * SingleInstanceActionFactory, loads threat policies and registers this object as its
 * ThreatObserver. The added, changed and removed callbacks therefore come back here and are fanned
 * out to the registered ThreatChangeObservers. Most query and action methods return null, false or
 * 0, or do nothing, while the manager is disabled, and otherwise delegate to ThreatManager. Action
 * results are kept in a locked list and registered with the factory once each.
 */
package app.scan.manager;

import android.content.Context;

import com.zenrivio.android.concurrent.SnapshotArrayList;
import com.zenrivio.android.concurrent.SnapshotList;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.scan.core.InfectedObj;
import com.zenrivio.dsf.scan.core.Threat;
import com.zenrivio.dsf.threat.SingleInstanceActionFactory;
import com.zenrivio.dsf.threat.ThreatManager;
import com.zenrivio.dsf.threat.ThreatManager.ThreatObserver;

import java.util.LinkedList;
import java.util.List;

import threatpolicy.ThreatPolicyLoader;
import virusscan.ThreatRegistry;
import virusscan.ThreatRegistry.ActionResult;
import virusscan.ThreatRegistry.ActionResultObserver;
import virusscan.ThreatRegistry.ThreatAcceptor;
import virusscan.ThreatRegistry.ThreatChangeObserver;
import virusscan.ToggleableManager;

/**
 * Threat manager of internal app.
 */
public class AppThreatManager extends ToggleableManager implements ThreatRegistry, ThreatObserver {
	private static Object lock = new Object();
	private static AppThreatManager instance = null;
	/**
	 * Static and assigned in init, so every delegating method relies on the constructor having run
	 * through getInstance first.
	 */
	private static ThreatManager manager = null;

	private Context appContext = null;
	private SingleInstanceActionFactory actionFactory = null;
	/**
	 * Records which ActionResults were already handed to actionFactory; every access synchronizes
	 * on the list itself.
	 */
	private List<ActionResult> actions = null;

	/**
	 * The notify methods iterate getSnapshot() of this list rather than the live list.
	 */
	private SnapshotList<ThreatChangeObserver> threatObservers = null;

	private AppThreatManager(Context context) {
		this.appContext = context.getApplicationContext();
		actions = new LinkedList<ThreatRegistry.ActionResult>();
		threatObservers = new SnapshotArrayList<ThreatChangeObserver>();
		// Runs inside the getInstance lock, so ThreatManager initialisation and policy loading
		// happen once through this class.
		init();
	}

	/**
	 * Get instance of <code>AppThreatManager</code>
	 * @param context the application context
	 * @return the instance
	 */
	public static AppThreatManager getInstance(Context context) {
		synchronized (lock) {
			if (instance == null) {
				if (context == null) {
					return null;
				}

				instance = new AppThreatManager(context);
			}

			return instance;
		}
	}

	@Override
	public void added(Threat threat) {
		// Callback from ThreatManager; relayed to this registry's observers, subject to the
		// enabled check in notifyThreatAdded.
		this.notifyThreatAdded(threat);
	}

	@Override
	public void addThreatAcceptor(ThreatAcceptor acceptor) {
		if (!isEnabled()) return;
		manager.addThreatFilter(acceptor);
	}

	@Override
	public void addThreatObserver(ThreatChangeObserver observer) {
		this.threatObservers.add(observer);
	}

	@Override
	public void changed(Threat oldThreat, Threat newThreat) {
		this.notifyThreatChanged(oldThreat, newThreat);
	}

	@Override
	public void clearObject(String objectUri) {
		if (!isEnabled()) return;
		manager.removeThreatFilter(objectUri);
	}

	@Override
	public void removeThreatObserver(ThreatChangeObserver observer) {
		this.threatObservers.remove(observer);
	}

	@Override
	public void removed(Threat threat) {
		this.notifyThreatRemoved(threat);
	}

	@Override
	public void reportClean(String objectUri, int result) {
		if (!isEnabled()) return;
		manager.reportClean(objectUri, result);
	}

	@Override
	public boolean applyThreatAction(boolean finalAction, Threat threat) {
		if (!isEnabled()) return false;
		// Returns true whenever the manager is enabled, without any result from reportThreat.
		manager.reportThreat(threat, finalAction);
		return true;
	}

	@Override
	public void addActionResult(final ActionResult actionResult) {
		synchronized (actions) {
			// Duplicates are detected with ActionResult.equals, so an equal result added twice
			// reaches the factory only once.
			if (!actions.contains(actionResult)) {
				actions.add(actionResult);
				actionFactory.registerAction(actionResult.action, actionResult.result);
			}
		}
	}

	@Override
	public void removeActionResult(ActionResult actionResult) {
		synchronized (actions) {
			// Only drops the entry from the local list; actionFactory is not called here.
			actions.remove(actionResult);
		}
	}

	@Override
	public void clearData() {
		if (!isEnabled()) return;
		manager.clearThreatRecords();
	}

	@Override
	public List<String> getAllInfectedObjList() {
		if (!isEnabled()) return null;
		return manager.getInfectedObjs();
	}

	@Override
	public List<String> getCaredContentTypes() {
		// Always null, whether enabled or not.
		return null;
	}

	@Override
	public int getInfectedObjCount() {
		if (!isEnabled()) return 0;
		return manager.getInfectedObjCount();
	}

	@Override
	public Threat getThreat(String threatUri) {
		if (!isEnabled()) return null;
		return manager.getThreat(threatUri);
	}

	@Override
	public List<Threat> getThreatInObject(String objectUri) {
		if (!isEnabled()) return null;
		return manager.getThreats(objectUri);
	}

	@Override
	public boolean isHandled(Threat threat) {
		if (!isEnabled()) return false;
		// "Handled" is answered by ThreatManager.checkVanished for this threat.
		return manager.checkVanished(threat);
	}

	@Override
	public boolean isInfected(String objectUri) {
		if (!isEnabled()) return false;
		return manager.isInfected(objectUri);
	}

	public void notifyThreatAdded(Threat threat) {
		Tracer.d("ThreatMgrImpl", "notify threat added.");

		// The debug trace is written even while disabled; observers are skipped.
		if (!isEnabled()) return;

		for (ThreatChangeObserver observer : this.threatObservers.getSnapshot()) {
			observer.added(threat);
		}
	}

	public void notifyThreatChanged(Threat oldThreat, Threat newThreat) {
		Tracer.d("ThreatMgrImpl", "notify threat changed.");

		if (!isEnabled()) return;

		for (ThreatChangeObserver observer : this.threatObservers.getSnapshot()) {
			observer.changed(oldThreat, newThreat);
		}
	}

	public void notifyThreatRemoved(Threat threat) {
		Tracer.d("ThreatMgrImpl", "notify threat removed.");

		if (!isEnabled()) return;

		for (ThreatChangeObserver observer : this.threatObservers.getSnapshot()) {
			observer.removed(threat);
		}
	}

	@Override
	public void reportThreat(final String policyId, final Threat threat,
			final Object userData, final ActionResultObserver actionObserver) {
		if (!isEnabled()) return;
		manager.doAction(policyId, threat, userData, actionObserver);
	}

	@Override
	public void requestAction(final String policyId, final String objectUri,
			final Object userData, final ActionResultObserver observer) {
		if (!isEnabled()) return;
		manager.doAction(policyId, objectUri, userData, observer);
	}

	@Override
	public boolean registerInfection(String policyId, InfectedObj infectedObj,
			Object userData, boolean addTrustedIfNoThreat) {
		// Applies the policy to the scanned object's URI. Only when that succeeds and
		// addTrustedIfNoThreat is set is each threat of the object announced to observers as
		// removed. A null or empty threat array announces nothing.
		boolean ret = this.applyAction(policyId, infectedObj.getScanObj().getScanObjectUri(), userData);
		if(ret && addTrustedIfNoThreat) {
			Threat [] threats = infectedObj.getThreats();
			if(threats != null && threats.length > 0) {
				for(Threat threatItem : threats) {
					this.notifyThreatRemoved(threatItem);
				}
			}
		}
		return ret;
	}

	@Override
	public boolean applyAction(String policyId, String objectUri, Object userData) {
		// Objects ThreatManager already lists as infected go through the synchronous managed
		// action; any other URI goes through the unmanaged action.
		if (manager.isInfected(objectUri)) {
			return manager.doSyncAction(policyId, objectUri, userData);
		}
		else {
			return manager.doUnmanagedAction(policyId, objectUri, userData);
		}
	}

	private void init() {
		// Order matters: the factory must exist before ThreatManager.init receives it, policies
		// load after init, and this observer is registered last.
		manager = ThreatManager.getInstance();
		actionFactory = new SingleInstanceActionFactory(appContext);
		manager.init(appContext, actionFactory);
		ThreatPolicyLoader.load(appContext);
		manager.addThreatObserver(this);
	}

	@Override
	protected void onDisabled() {
	}
}
