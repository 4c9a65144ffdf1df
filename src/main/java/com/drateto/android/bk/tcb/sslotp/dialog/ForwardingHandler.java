package com.drateto.android.bk.tcb.sslotp.dialog;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.sslotp.message.TransactionMessages;

/**
 * A Handler that restarts with the given target {@link Handler} when the
 * message code it receives is not a valid one.
 * 
 */
class ForwardingHandler extends Handler
{
    /**
     * Receives the handler that the restart is started with.
     */
    private final Handler target;
    
    /**
     * Constructor...
     * 
     * @param target
     *            This should be the {@link Handler} which you want to forward
     *            the message {@link Message msg} to.
     */
    ForwardingHandler(Handler target)
    {
        super();
        this.target = target;
    } //public ForwardingHandler(...
    
    @Override
    public void handleMessage(Message msg)
    {
        // Calls super first, which does nothing for a plain Handler, before the code check.
        super.handleMessage(msg);
        
        // restart with the target handler when the code is not valid
        if (!TransactionMessages.isValidCode(msg.what))
        {
            // Both branches make the same call, so the login state does not change what happens.
            if (SessionInfo.getInstance().isLoggedIn())
            {
                TabNavigator.getStarter().start(true, "", target);
            }
            else
            {
                TabNavigator.getStarter().start(true, "", target);
            } //if ...
        } //if ...
    } //public void handleMessage(...)
}
