package com.zenrivio.sdk.vsm.threat;

import android.content.Context;

import com.zenrivio.sdk.vsm.scan.VSMContentType;
import com.zenrivio.sdk.vsm.scan.EvraVia;
import com.zenrivio.sdk.vsm.threat.common.VSMActionType;

import java.util.List;

/**
 * Abstract class from which all threat actions are extended.
 * <ul>
 * <li>By default, VSMAction doesn't provide any actions for the threats. It depends on each specific threat action. </li>
 * <li>An action may have a dependant action, set with {@link #setDependant(VSMAction)}.</li>
 * </ul>
 */
public  abstract class VSMAction {
	/**
	 * Null until setDependant is called, so callers of getDependant must handle an action with no
	 * dependant.
	 */
	private VSMAction dependant = null;
	private final Context  appContext;
	
	/**
	 * Construct method is a protect method in class, which means this constructor method is visible to subclass. 
	 * @param context The context of the app process.
	 */
	protected VSMAction(Context context) {
		// A null context is accepted and leaves appContext null; getContext then returns null to
		// subclasses.
		if(context != null){
			// Keeping the application context rather than the passed one avoids holding on to an
			// activity or service for the life of the action.
			appContext = context.getApplicationContext();
		}else{
			appContext = null;
		}
	}
	/**
	 * Returns the threat action type of the detected threat.
	 * @return specify the threat action type.
	 * 
	 */
	public abstract VSMActionType getActionType();
	
	/**
	 * Gets the list of supported content types of action.
	 * @return The list of VSMContentType.
	 */
	public abstract List<VSMContentType> getSupportedContentTypes();
	
	
	/**
	 * Returns the description of the detected threat.
	 * @return Specify the threat description.
	 */
	public abstract String getDescription();
	/**
	 * Returns if this action will delete the threat object with associated data.
	 * @return True if will delete the file, false otherwise.
	 */
	public abstract boolean isDestructive();
	/**
	 * Gets VSMActionType according to the user's choice or the content type and threat type of the detected threat.
	 * @param threat The threat object.
	 * @return The specified VSMActionType for the detected threat.
	 */
	public abstract VSMActionType getDependedActionType(EvraVia threat);
	/**
	 * Attach the action to the detected threat.
	 * @param threat The specified EvraVia. 
	 *    @return True if attached, or returns false.
	 */
	public abstract boolean preAction(EvraVia threat);
	
	/**
	 * Performs the action on the threat. 
	 * @param threat The specified EvraVia.
	 * @return True if action is successful, otherwise returns false.
	 */
	public abstract boolean doAction(EvraVia threat);
	
	/**
	 * Runs after the action on the threat.
	 * @param threat The specified EvraVia.
	 * @return True if successful, otherwise returns false.
	 */
	public abstract boolean postAction(EvraVia threat);
	
	/**
	 * Returns the context of the VSMAction
	 * @return The context of the VSMAction
	 */
	protected final Context getContext(){
		return appContext;
	}
	
	/**
	 * Returns the depending action.
	 * @return The depending action.
	 */
	public final VSMAction getDependant() {
		// May return null when no dependant has been set; setDependant(null) also clears it.
		return dependant;
	}
	
	/**
	 * Sets the depending action.
	 * @param dependant The depending action.
	 */
	public final void setDependant(VSMAction dependant) {
		// No cycle check is made, so an action may be set as its own dependant, directly or
		// through a chain.
		this.dependant = dependant;
	}
}
