package com.drateto.android.bk.conn;

/**
 * The name under which AppConfig reads the server environment; the enum itself is
 * ServerEnvironments.Environment, which ConnectionTask compares against.
 */
public class ConnectionConfig extends ServerEnvironments {
}
