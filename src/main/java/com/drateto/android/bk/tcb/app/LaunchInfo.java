/*
 * Serializable holder for launch data. Its inner PayerInfo carries the payer's identity and debit
 * account fields, which HospitalWebLauncher reads to build the hospital web URL.
 */
package com.drateto.android.bk.tcb.app;

import java.io.Serializable;

public class LaunchInfo implements Serializable {
	/**
	 * PayerInfo is a non-static inner class, so each instance is created from a LaunchInfo and
	 * keeps a reference to it. Serializing a PayerInfo therefore also serializes that outer
	 * LaunchInfo.
	 */
	public class PayerInfo implements Serializable {
		/**
		 * Every field starts as an empty string, so getters return "" until a setter runs; the
		 * setters assign whatever they are given.
		 */
		private String customerName = ""; // 姓名
		private String idNumber = ""; // 统一编号
		private String personId = ""; // 身分证字號
		private String birthday = ""; // 生日
		private String trnsOutBank = ""; // 授权扣款银行
		private String trnsOutAcct = ""; // 授权扣款帐号

		public String getCustomerName() {
			return customerName;
		}

		public void setCustomerName(String customerName) {
			this.customerName = customerName;
		}		
		
		public String getIdNumber() {
			return idNumber;
		}

		public void setIdNumber(String idNumber) {
			this.idNumber = idNumber;
		}

		public String getPersonId() {
			return personId;
		}

		public void setPersonId(String personId) {
			this.personId = personId;
		}

		public String getBirthday() {
			return birthday;
		}

		public void setBirthday(String birthday) {
			this.birthday = birthday;
		}

		public String getTrnsOutBank() {
			return trnsOutBank;
		}

		public void setTrnsOutBank(String trnsOutBank) {
			this.trnsOutBank = trnsOutBank;
		}

		public String getTrnsOutAcct() {
			return trnsOutAcct;
		}

		public void setTrnsOutAcct(String trnsOutAcct) {
			this.trnsOutAcct = trnsOutAcct;
		}

		public PayerInfo() {
			super();
		}
	}
}
