package com.zenrivio.dsf.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provides a mechanism which attaches String tokens to an object
 * of the class. This class is thread-safe. All of the methods
 * synchronize on the underlying Map object so that the
 * tagging-related actions are serialized.
 */
public abstract class TokenAttachableObject {
    /** The list of tokens. */
    private final Map<String, Object> tokens = new HashMap<String, Object>();

    /**
     * Attach the specified token to the object
     *
     * @param token the token to attach
     * @return true - Attached, false - Otherwise
     */
    public final boolean attachToken(String token, Object value) {
        // A second attach with the same token is refused and the stored value is kept; use
        // changeToken to overwrite.
        synchronized (tokens) {
            if(tokens.containsKey(token)) {
                return false;
            }
            tokens.put(token, value);
            return true;
        }
    }

    /**
     * Change the value of the specified token already attached to the object
     *
     * @param token the token to change
     * @return true - Changed, false - Otherwise
     */
    public final boolean changeToken(String token, Object value) {
        // Only updates an existing token and never adds one, the mirror image of attachToken.
        synchronized (tokens) {
            if(!tokens.containsKey(token)) {
                return false;
            }
            tokens.put(token, value);
            return true;
        }
    }

    /**
     * Remove all tokens from the object
     */
    public final void clearTokens() {
        synchronized (tokens) {
            tokens.clear();
        }
    }

    /**
     * Count the current number of tokens attached.
     * @return the number of tokens attached
     */
    public final int countToken() {
        synchronized (tokens) {
            return tokens.size();
        }
    }

    /**
     * Detach whatever tokens that matches the specified String
     * token.
     * @param token the token to match while detaching
     * @return true - Detached, false - Otherwise
     */
    public final boolean detachToken(String token) {
        synchronized (tokens) {
            // A token attached with a null value is still removed, but the call returns false
            // because remove yields null.
            return tokens.remove(token) != null;
        }
    }

    /**
     * Return the specified String token, if any.
     * @param token the token to check from
     * @return the value of the token, null - Otherwise
     */
    public final Object getToken(String token) {
        synchronized (tokens) {
            // Null means either the token is absent or its value is null; check getTokenList to
            // tell the two apart.
            return tokens.get(token);
        }
    }

    /**
     * Get a copy of the list of token IDs.
     * @return the copied list of token IDs
     */
    public final List<String> getTokenList() {
        synchronized (tokens) {
        	// The key set is copied while the lock is held, so callers can iterate without locking
        	// or seeing later changes.
        	return new ArrayList<String>(tokens.keySet());
        }
    }
}
