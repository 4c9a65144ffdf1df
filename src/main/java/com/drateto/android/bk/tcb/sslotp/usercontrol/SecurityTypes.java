/*
 * Defines the security method choices: one enum whose constants are either a single method or a
 * comma-joined combination, and a name/value item that the spinner lists.
 */
package com.drateto.android.bk.tcb.sslotp.usercontrol;

public class SecurityTypes {
	
	public enum SecurityType {
		Null(""),
		SSL("SSL"),
		CA("憑證"),
		OTP("OTP"),
		SSL_CA("SSL,憑證"),
		SSL_OTP("SSL,OTP"),
		CA_OTP("憑證,OTP"),
		SSL_CA_OTP("SSL,憑證,OTP");
		
		private String displayValue = "";
		private String tag = "";
		
		private SecurityType(String displayValue) {
			this.displayValue = displayValue;
		}
		
		public String getValue(){
			return this.displayValue;
		}
		
		/**
		 * displayValue with each security type replaced by its numeric code
		 * @return the coded value
		 */
		public String getCode(){
			// For example SSL_OTP holds "SSL,OTP" and yields "1,3"; Null yields an empty string.
			return this.displayValue.replace("SSL", "1").replace("憑證", "2").replace("OTP", "3");
		}
	}
	
	/**
	 * Inner (non-static) class, so each item needs an enclosing SecurityTypes instance, which is
	 * why callers write new SecurityTypes().new SecurityTypeItem(...).
	 */
	public class SecurityTypeItem {
		
		private String name = "";
		private String value = "";
		
		public SecurityTypeItem(String name, String value) {
			this.name = name;
			this.value = value;
		}
		
		public String getValue() {
			return this.value;
		}
		
		/**
		 * ArrayAdapter shows each element's toString(), so the spinner displays the value rather
		 * than the name.
		 */
		public String toString() {
			return value;
		}
	}

}
