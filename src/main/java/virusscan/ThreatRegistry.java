package virusscan;

import com.zenrivio.dsf.scan.core.InfectedObj;
import com.zenrivio.dsf.scan.core.Threat;
import com.zenrivio.dsf.threat.Action;
import com.zenrivio.dsf.threat.ThreatFilter;
import com.zenrivio.dsf.threat.ThreatManager;

import java.util.List;

/**
 * Generic interface for managing threat.
 */
public interface ThreatRegistry {
    /**
     * Interface to filter out accepted threat report action.
     */
    interface ThreatAcceptor extends ThreatFilter {
        // Nothing to do
    }

    /**
     * Observer interface to receive threat changes.
     */
    interface ThreatChangeObserver extends ThreatManager.ThreatObserver {
        // Nothing to do
    }

    /**
     * Observer interface to receive threat action results.
     */
    interface ActionResultObserver extends ThreatManager.ActionResultListener {
        // Nothing to do
    }

    /**
     * Detailed record of action/result pair.
     */
    class ActionResult {
        /** The action been reported. */
        public final Action action;

        /** The reported result of the action. */
        public final int result;

        /**
         * Constructs an ActionResult object with given parameters.
         *
         * @param action The action with result.
         * @param result The result of the action.
         */
        public ActionResult(Action action, int result) {
            // The action and result are stored exactly as given, with no validation or copying.
            this.action = action;
            this.result = result;
        }
    }

    /**
     * Add a threat change observer and this new observer will receive notification
     * of every change in the threat manager.
     *
     * @param observer The observer to add.
     */
    void addThreatObserver(ThreatChangeObserver observer);

    /**
     * Removes an previously attached threat change observer. This observer will
     * no longer receive any threat change notifications.
     *
     * @param observer The observer to remove.
     */
    void removeThreatObserver(ThreatChangeObserver observer);

    /**
     * Registers an infection in this manager.
     *
     * @param source The source of the infection.
     * @param infection The infection reported to threat manager.
     * @param context Registered context.
     * @param taskCleanBlocked Flag passed along with the infection.
     * @return true if successfully registered.
     */
    boolean registerInfection(String source, InfectedObj infection, Object context, boolean taskCleanBlocked);

    /**
     * Adds an new ActionResult recorded to monitor unhandled result.
     *
     * @param result The new action result.
     */
    void addActionResult(ActionResult result);

    /**
     * Removes specified ActionResult from unhandled list.
     *
     * @param result The ActionResult to remove.
     */
    void removeActionResult(ActionResult result);

    /**
     * Add a threat acceptor for this threat manager so the filter (if any) will
     * should be checked when report threats.
     *
     * @param filter The threat filter to check before reporting threat.
     */
    void addThreatAcceptor(ThreatAcceptor filter);

    /**
     * Clears the threat manager that wipes out all threat information.
     */
    void clearData();

    /**
     * Gets all infected object IDs.
     *
     * @return Infected object ids as a list of Strings.
     */
    List<String> getAllInfectedObjList();

    /**
     * Gets number of objects that are infected.
     *
     * @return The number of infected objects.
     */
    int getInfectedObjCount();

    /**
     * Checks if the object with given ID is infected or not.
     *
     * @param id The specified object's id.
     * @return {@code true} if found infection, {@code false} if clean.
     */
    boolean isInfected(String id);

    /**
     * Clears specific object.
     *
     * @param objId The id of the object.
     */
    void clearObject(String objId);

    /**
     * Reports threat to threat manager.
     *
     * @param objId The object been reported.
     * @param threat Reported threat.
     * @param context Registered context.
     * @param observer Result observer for client.
     */
    void reportThreat(String objId, Threat threat, Object context, ActionResultObserver observer);

    /**
     * Applies regular clean threat operation to given threat.
     *
     * @param automatic Flag indicating clean should be performed in automatic manner
     * @param threat Specified threat to clean.
     * @return {@code true} if all actions applied, otherwise {@code false}.
     */
    boolean applyThreatAction(boolean automatic, Threat threat);

    /**
     * Applies a specified action to given threat.
     *
     * @param objId ID of the object that been reported.
     * @param buttonId Specific action button id.
     * @param context Registered context.
     */
    boolean applyAction(String objId, String buttonId, Object context);

    /**
     * Requests to apply the specified action for the object.
     *
     * @param objId The object id.
     * @param buttonId UI button id.
     * @param context context.
     * @param observer the action result observer.
     */
    void requestAction(String objId, String buttonId, Object context, ActionResultObserver observer);

    /**
     * Gets the specified threat.
     *
     * @param id The threat id.
     * @return The found threat or {@code null} if not presented.
     */
    Threat getThreat(String id);

    /**
     * Gets a list of threats found in a specified object.
     *
     * @param objId The object id.
     * @return A list of threats in that object.
     */
    List<Threat> getThreatInObject(String objId);

    /**
     * Reports clean item to threat manager.
     *
     * @param source The reported source.
     * @param scanId The scan identifier.
     */
    void reportClean(String source, int scanId);

    /**
     * Checks whether given threat is handled or not.
     *
     * @param threat The given threat.
     * @return True if handled, otherwise false.
     */
    boolean isHandled(Threat threat);
}
