package com.drateto.android.bk.object;

/**
 * Every field starts as an empty string, so reads never return null unless a null was set.
 */
public class FD000201 extends Data implements IData {
	public String custId = "";
	public String certCN = "";
	public String signCSR = "";
	public String signSig = "";
	public String encCSR = "";
	public String encSig = "";
	public String certAplyPswd = "";
	public String signSN = "";
	public String encSN = "";
	
	public String chgType = "";
	public String userId = "";
	public String signCertData = "";
	public String encCertData = "";
	
	/**
	 * Only five keys are readable here; signCSR, signSig, encCSR, encSig, certAplyPswd, signSN and
	 * encSN must be read through their getters.
	 */
	@Override
	public String get(String key) {
		if(key.equals("custId")) {
			return custId;
		} else if(key.equals("certCN")) {
			return certCN;
		} else if(key.equals("signCertData")) {
			return signCertData;
		} else if(key.equals("encCertData")) {
			return encCertData;
		} else if(key.equals("chgType")) {
			return chgType;
		}
		// Unknown keys return an empty string rather than null, unlike most sibling telegrams.
		return "";
	}

	@Override
	public String getTelegramID() {
		return "fd000201";
	}

	/**
	 * set accepts the same five keys as get; the other fields can only be written through their
	 * setters or directly.
	 */
	@Override
	public void set(String key, String value) {
		if(key.equals("custId")) {
			 custId = value;
		} else if(key.equals("certCN")) {
			certCN = value;
		} else if(key.equals("signCertData")) {
			signCertData = value;
		} else if(key.equals("encCertData")) {
			encCertData = value;
		} else if(key.equals("chgType")) {
			chgType = value;
		}
	}

	/**
	 * @return the custId
	 */
	public String getCustId() {
		return custId;
	}

	/**
	 * @param custId the custId to set
	 */
	public void setCustId(String custId) {
		this.custId = custId;
	}

	/**
	 * @return the signCSR
	 */
	public String getSignCSR() {
		return signCSR;
	}

	/**
	 * @param signCSR the signCSR to set
	 */
	public void setSignCSR(String signCSR) {
		this.signCSR = signCSR;
	}

	/**
	 * @return the signSig
	 */
	public String getSignSig() {
		return signSig;
	}

	/**
	 * @param signSig the signSig to set
	 */
	public void setSignSig(String signSig) {
		this.signSig = signSig;
	}

	/**
	 * @return the encCSR
	 */
	public String getEncCSR() {
		return encCSR;
	}

	/**
	 * @param encCSR the encCSR to set
	 */
	public void setEncCSR(String encCSR) {
		this.encCSR = encCSR;
	}

	/**
	 * @return the encSig
	 */
	public String getEncSig() {
		return encSig;
	}

	/**
	 * @param encSig the encSig to set
	 */
	public void setEncSig(String encSig) {
		this.encSig = encSig;
	}

	/**
	 * @return the certAplyPswd
	 */
	public String getCertAplyPswd() {
		return certAplyPswd;
	}

	/**
	 * @param certAplyPswd the certAplyPswd to set
	 */
	public void setCertAplyPswd(String certAplyPswd) {
		this.certAplyPswd = certAplyPswd;
	}

	/**
	 * @return the signSN
	 */
	public String getSignSN() {
		return signSN;
	}

	/**
	 * @param signSN the signSN to set
	 */
	public void setSignSN(String signSN) {
		this.signSN = signSN;
	}

	/**
	 * @return the encSN
	 */
	public String getEncSN() {
		return encSN;
	}

	/**
	 * @param encSN the encSN to set
	 */
	public void setEncSN(String encSN) {
		this.encSN = encSN;
	}

	/**
	 * @return the certCN
	 */
	public String getCertCN() {
		return certCN;
	}

	/**
	 * @param certCN the certCN to set
	 */
	public void setCertCN(String certCN) {
		this.certCN = certCN;
	}
}
