/*
 * Decides whether the active network meets a NetworkManager.Constraint by reading
 * ConnectivityManager state at the moment of the call. The static method lists every constraint
 * met right now. An instance is bound to one constraint and checked on demand, so repeated checks
 * follow network changes.
 */
package com.zenrivio.android.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenrivio.android.network.NetworkManager.Constraint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

final class ConstraintChecker
{
    private final Context context;
    private final Constraint constraint;
    
    ConstraintChecker(Context context, Constraint constraint)
    {
        // Keeps the application context rather than a possibly short-lived caller context.
        this.context = context.getApplicationContext();
        this.constraint = constraint;
    }
    
    /**
     * Returns the collection of available constraints.
     * 
     * @param context
     *            Execution context
     * @return Collection of available constraints. An empty collection indicates that there is no
     *         connectivity at all.
     */
    static Collection<Constraint> getAvailableConstraints(Context context)
    {
        Collection<Constraint> constraints = Collections.emptyList();
        ConnectivityManager mgr = (ConnectivityManager)context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = mgr.getActiveNetworkInfo();
        if ((networkInfo != null) && networkInfo.isConnected())
        {
            // The additions are nested: UnMetered is added only when NotRoaming was. A roaming
            // network therefore yields just Any, while an unmetered home network yields all three.
            constraints = new ArrayList<>(Constraint.values().length);
            constraints.add(Constraint.Any);

            if (!networkInfo.isRoaming())
            {
                constraints.add(Constraint.NotRoaming);

                if (!mgr.isActiveNetworkMetered())
                {
                    constraints.add(Constraint.UnMetered);
                }
            }
        }
        return constraints;
    }

    boolean isConstraintSatisfied()
    {
        final ConnectivityManager mgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = mgr.getActiveNetworkInfo();
        if ((networkInfo != null) && networkInfo.isConnected())
        {
            switch (constraint) {
                case UnMetered:
                    // UnMetered also requires not roaming, matching the nesting in
                    // getAvailableConstraints.
                    return !networkInfo.isRoaming() && !mgr.isActiveNetworkMetered();
                case NotRoaming:
                    return !networkInfo.isRoaming();
                default:
                    break;
            }
            // Any needs only a connected network.
            return true;
        }
        return false;
    }
}
