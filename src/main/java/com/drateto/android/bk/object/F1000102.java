/*
 * Holds one string, nbCert, for telegram "f1000102", read and written by name. An unknown name
 * gives null from get and is ignored by set.
 */
package com.drateto.android.bk.object;

public class F1000102 extends Data implements IData {
    public String nbCert;

    public F1000102() {
        this.nbCert = null;
    }

    @Override
    public String get(String field) {
        if (field.equals("nbCert")) {
            return this.nbCert;
        }
        return null;
    }

    /**
     * Null and "" come back unchanged. Otherwise the stripped text is also stored back, so later
     * get calls see it too; for example, "AB C\nD" becomes "ABCD".
     */
    public String getNbCert() {
        if (this.nbCert == null) {
            return null;
        }
        if (this.nbCert.equals("")) {
            return this.nbCert;
        }
        // strip line breaks and spaces from the certificate text
        this.nbCert = this.nbCert.replace("\n", "");
        this.nbCert = this.nbCert.replace(" ", "");
        return this.nbCert;
    }

    @Override
    public String getTelegramID() {
        return "f1000102";
    }

    @Override
    public void set(String field, String val) {
        if (field.equals("nbCert")) {
            this.nbCert = val;
        }
    }
}
