/*
 * Holds the fields of telegram "f1000101" as public strings plus three nested holders, read and
 * written by field name. Writing a security-related field through set also pushes the value into
 * the SslotpState singleton, and two flags into SessionInfo, so set has effects beyond this object
 * while get reads only local fields. The nested CategorySecurity, OtpCustInfo and OtpSttsInfo
 * classes follow the same pattern: each registers itself with SslotpState in its init method and
 * copies the values it sets into the matching SslotpState object.
 */
package com.drateto.android.bk.object;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.TransactionMessages;
import com.drateto.android.bk.tcb.sslotp.usercontrol.SecurityTypes;

public class F1000101 extends Data implements IData {
    public String AuthType;
    public String BoundID;
    public String DefAuthType;
    public String OTPID;
    public String SSLID;
    public CategorySecurity CategorySecuritys;
    public String cnEndDate;
    public String custId;
    public String email;
    public String isAAcct;
    public String isElectApply;
    public String isMobileFlag;
    public String isNAAcct;
    public String isNonSet;
    public String isOlnATrnsInAcct;
    public String isTax;
    public OtpCustInfo OtpCustInfos;
    public OtpSttsInfo OtpSttsInfos;
    public String password;
    public String sessionId;
    public String userCode;
    public SecurityTypes.SecurityType mUserSecurityType;
    public String userId;
    public String validateResult;
    public String warnMsg;

    /**
     * Most flags and IDs start as "", isNonSet as "2", validateResult and the nested holders as
     * null, and mUserSecurityType as SecurityType.Null. custId, userId, password, sessionId,
     * isMobileFlag and warnMsg have no initializer and start null.
     */
    public F1000101() {
        this.validateResult = null;
        this.userCode = "";
        this.cnEndDate = "";
        this.isOlnATrnsInAcct = "";
        this.isElectApply = "";
        this.BoundID = "";
        this.SSLID = "";
        this.OTPID = "";
        this.DefAuthType = "";
        this.AuthType = "";
        this.email = "";
        this.isTax = "";
        this.isAAcct = "";
        this.isNAAcct = "";
        this.isNonSet = "2";
        this.CategorySecuritys = null;
        this.OtpSttsInfos = null;
        this.OtpCustInfos = null;
        this.mUserSecurityType = SecurityTypes.SecurityType.Null;
    }

    /**
     * Covers the top-level string fields only; the nested holders and mUserSecurityType cannot be
     * read here. Names match case-sensitively, and an unknown name returns null, not the "" that
     * F1000100 returns.
     */
    @Override
    public String get(String field) {
        if (field.equals("custId")) {
            return this.custId;
        }
        if (field.equals("userId")) {
            return this.userId;
        }
        if (field.equals("password")) {
            return this.password;
        }
        if (field.equals("validateResult")) {
            return this.validateResult;
        }
        if (field.equals("sessionId")) {
            return this.sessionId;
        }
        if (field.equals("isMobileFlag")) {
            return this.isMobileFlag;
        }
        if (field.equals("warnMsg")) {
            return this.warnMsg;
        }
        if (field.equals("userCode")) {
            return this.userCode;
        }
        if (field.equals("cnEndDate")) {
            return this.cnEndDate;
        }
        if (field.equals("BoundID")) {
            return this.BoundID;
        }
        if (field.equals("SSLID")) {
            return this.SSLID;
        }
        if (field.equals("OTPID")) {
            return this.OTPID;
        }
        if (field.equals("DefAuthType")) {
            return this.DefAuthType;
        }
        if (field.equals("AuthType")) {
            return this.AuthType;
        }
        if (field.equals("email")) {
            return this.email;
        }
        if (field.equals("isTax")) {
            return this.isTax;
        }
        if (field.equals("isAAcct")) {
            return this.isAAcct;
        }
        if (field.equals("isNAAcct")) {
            return this.isNAAcct;
        }
        if (field.equals("isNonSet")) {
            return this.isNonSet;
        }
        if (field.equals("isOlnATrnsInAcct")) {
            return this.isOlnATrnsInAcct;
        }
        if (field.equals("isElectApply")) {
            return this.isElectApply;
        }
        return null;
    }

    public String getCustId() {
        return this.custId;
    }

    public String getPassword() {
        return this.password;
    }

    @Override
    public String getTelegramID() {
        return "f1000101";
    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * Fields without a side effect are plain assignments, so setCustId, setUserId and setPassword
     * below behave the same as set with those names. Unknown names are ignored.
     */
    @Override
    public void set(String field, String val) {
        if (field.equals("custId")) {
            this.custId = val;
        } else if (field.equals("userId")) {
            this.userId = val;
        } else if (field.equals("password")) {
            this.password = val;
        } else if (field.equals("validateResult")) {
            this.validateResult = val;
        } else if (field.equals("sessionId")) {
            this.sessionId = val;
        } else if (field.equals("isMobileFlag")) {
            this.isMobileFlag = val;
        } else if (field.equals("warnMsg")) {
            this.warnMsg = val;
        } else if (field.equals("userCode")) {
            this.userCode = val;
        } else if (field.equals("cnEndDate")) {
            this.cnEndDate = val;
        } else if (field.equals("BoundID")) {
            this.BoundID = val;
            // From here down, each field is also pushed into the process-wide SslotpState. The
            // singleton therefore holds the last value set through any F1000101 instance, and
            // later direct assignments to the public field do not reach it.
            SslotpState.getInstance().setBoundId(val);
        } else if (field.equals("SSLID")) {
            this.SSLID = val;
            SslotpState.getInstance().setSslId(val);
        } else if (field.equals("OTPID")) {
            this.OTPID = val;
            SslotpState.getInstance().setOtpId(this.OTPID);
        } else if (field.equals("DefAuthType")) {
            this.DefAuthType = val;
            // The default auth type goes into SslotpState twice: once parsed by
            // TransactionMessages.parseSslOtpType and once as the raw string.
            SslotpState.getInstance().setDefAuthType(TransactionMessages.parseSslOtpType(val));
            SslotpState.getInstance().setDefAuthTypeValue(this.DefAuthType);
        } else if (field.equals("AuthType")) {
            this.AuthType = val;
            SslotpState.getInstance().setAuthType(TransactionMessages.parseSslOtpType(val));
            SslotpState.getInstance().setAuthTypeValue(this.AuthType);
        } else if (field.equals("email")) {
            this.email = val;
            SslotpState.getInstance().setEmail(this.email);
        } else if (field.equals("isTax")) {
            this.isTax = val;
            SslotpState.getInstance().setTaxFlag(this.isTax);
        } else if (field.equals("isAAcct")) {
            this.isAAcct = val;
            SslotpState.getInstance().setAAcctFlag(this.isAAcct);
        } else if (field.equals("isNAAcct")) {
            this.isNAAcct = val;
            SslotpState.getInstance().setNAAcctFlag(this.isNAAcct);
        } else if (field.equals("isNonSet")) {
            this.isNonSet = val;
            SslotpState.getInstance().setNonSetFlag("2");
        } else if (field.equals("isOlnATrnsInAcct")) {
            this.isOlnATrnsInAcct = val;
            SessionInfo.getInstance().setAuthCode(this.isOlnATrnsInAcct);
        } else if (field.equals("isElectApply")) {
            this.isElectApply = val;
            SessionInfo.getInstance().setRefNo(this.isElectApply);
        }
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * An inner, non-static class, so each instance needs an enclosing F1000101. It keeps parallel
     * arrays indexed by category position, and arraySize records their common length.
     */
    public class CategorySecurity {
        public String[] CategoryId;
        public String[] DtxisSecurityOpen;
        public SecurityTypes.SecurityType[] mDTXSecurityType;
        public SecurityTypes.SecurityType[] mNDTXSecurityType;
        public String[] NdtxisSecurityOpen;
        public int arraySize;

        public CategorySecurity() {
            this.CategoryId = null;
            this.DtxisSecurityOpen = null;
            this.NdtxisSecurityOpen = null;
            this.mDTXSecurityType = null;
            this.mNDTXSecurityType = null;
            this.arraySize = 0;
        }

        /**
         * Returns Object because the two type arrays hold SecurityType values; an unknown name
         * gives "". Before initCategorySecurityItem the arrays are null, so a known name throws
         * NullPointerException, and an index outside 0..arraySize-1 throws
         * ArrayIndexOutOfBoundsException.
         */
        public Object getCategorySecurityItem(String field, int index) {
            if (field.equals("CategoryId")) {
                return this.CategoryId[index];
            }
            if (field.equals("DtxisSecurityOpen")) {
                return this.DtxisSecurityOpen[index];
            }
            if (field.equals("NdtxisSecurityOpen")) {
                return this.NdtxisSecurityOpen[index];
            }
            if (field.equals("mDTXSecurityType")) {
                return this.mDTXSecurityType[index];
            }
            if (field.equals("mNDTXSecurityType")) {
                return this.mNDTXSecurityType[index];
            }
            return "";
        }

        /**
         * Allocates all five arrays at the given size, replacing any earlier arrays and their
         * values, then registers this object with SslotpState. It must run before any item is read
         * or set.
         */
        public void initCategorySecurityItem(int arraySize) {
            this.arraySize = arraySize;
            this.CategoryId = new String[arraySize];
            this.DtxisSecurityOpen = new String[arraySize];
            this.NdtxisSecurityOpen = new String[arraySize];
            this.mDTXSecurityType = new SecurityTypes.SecurityType[arraySize];
            this.mNDTXSecurityType = new SecurityTypes.SecurityType[arraySize];
            SslotpState.getInstance().register(this);
        }

        public void setCategorySecurityItem(String field, int index, String val) {
            // Both null and the literal text "null" are stored as "", so a set item never holds
            // either; entries that were never set stay null.
            if (val == null || "null".equals(val)) {
                val = "";
            }
            if (field.equals("CategoryId")) {
                this.CategoryId[index] = val;
                // After initCategorySecurityItem(3), index 2 is the highest the local arrays
                // accept. The mirror write into SslotpState's CategorySecurity arrays at the same
                // index needs those arrays to be at least that long too.
                SslotpState.getInstance().getCategorySecurity().CategoryId[index] = this.CategoryId[index];
            } else if (field.equals("DtxisSecurityOpen")) {
                this.DtxisSecurityOpen[index] = val;
                this.mDTXSecurityType[index] = TransactionMessages.parseSslOtpType(this.DtxisSecurityOpen[index]);
                SslotpState.getInstance().getCategorySecurity().DtxisSecurityOpen[index] = this.DtxisSecurityOpen[index];
            } else if (field.equals("NdtxisSecurityOpen")) {
                this.NdtxisSecurityOpen[index] = val;
                this.mNDTXSecurityType[index] = TransactionMessages.parseSslOtpType(this.NdtxisSecurityOpen[index]);
                SslotpState.getInstance().getCategorySecurity().NdtxisSecurityOpen[index] = this.NdtxisSecurityOpen[index];
            }
        }
    }

    /**
     * Inner holder for a phone number and an email, both null until set. Unknown names read as ""
     * and are ignored on write.
     */
    public class OtpCustInfo {
        public String Email;
        public String PhoneNo;

        public OtpCustInfo() {
            this.PhoneNo = null;
            this.Email = null;
        }

        public String getOtpCustInfoItem(String field) {
            if (field.equals("PhoneNo")) {
                return this.PhoneNo;
            }
            if (field.equals("Email")) {
                return this.Email;
            }
            return "";
        }

        /**
         * Only registers this holder with SslotpState; it stores nothing locally.
         */
        public void initOtpCustInfo() {
            SslotpState.getInstance().register(this);
        }

        /**
         * The mirror write dereferences SslotpState.getOtpCustInfo(), so that call must return a
         * non-null holder or this throws NullPointerException.
         */
        public void setOtpCustInfoItem(String field, String val) {
            if (val == null || "null".equals(val)) {
                val = "";
            }
            if (field.equals("PhoneNo")) {
                this.PhoneNo = val;
                SslotpState.getInstance().getOtpCustInfo().PhoneNo = this.PhoneNo;
            } else if (field.equals("Email")) {
                this.Email = val;
                SslotpState.getInstance().getOtpCustInfo().Email = this.Email;
            }
        }
    }

    /**
     * Follows the same pattern as OtpCustInfo for the authentication and password status strings,
     * mirroring them into SslotpState.getOtpSttsInfo().
     */
    public class OtpSttsInfo {
        public String AuthStatus;
        public String PwdStatus;

        public OtpSttsInfo() {
            this.AuthStatus = null;
            this.PwdStatus = null;
        }

        public String getOtpSttsInfoItem(String field) {
            if (field.equals("AuthStatus")) {
                return this.AuthStatus;
            }
            if (field.equals("PwdStatus")) {
                return this.PwdStatus;
            }
            return "";
        }

        public void initOtpSttsInfo() {
            SslotpState.getInstance().register(this);
        }

        public void setOtpSttsInfoItem(String field, String val) {
            if (val == null || "null".equals(val)) {
                val = "";
            }
            if (field.equals("AuthStatus")) {
                this.AuthStatus = val;
                SslotpState.getInstance().getOtpSttsInfo().AuthStatus = this.AuthStatus;
            } else if (field.equals("PwdStatus")) {
                this.PwdStatus = val;
                SslotpState.getInstance().getOtpSttsInfo().PwdStatus = this.PwdStatus;
            }
        }
    }
}
