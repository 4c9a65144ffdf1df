package com.drateto.android.bk.conn;

/**
 * The name the certificate-password check reaches the session under: it is SessionInfo.
 */
public class SessionData {

	public static SessionInfo getInstance() {
		// Hands back SessionInfo's own instance; this class holds no state.
		return SessionInfo.getInstance();
	}
}
