/*
 * Adds reply status to Bean: an int return code defaulting to 0, plus an error code and a message
 * that stay null until set. These fields are private to Data, so Bean's reflective get and set on
 * a subclass cannot reach them; use the accessors instead.
 */
package com.drateto.android.bk.object;

public class Data extends Bean {
    private int code;
    private String errCode;
    private String message = null;

    public String getErrCode() {
        return this.errCode;
    }

    public int getReturnCode() {
        return this.code;
    }

    public String getReturnMsg() {
        return this.message;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setReturnCode(int code) {
        this.code = code;
    }

    public void setReturnMsg(String message) {
        this.message = message;
    }
}
