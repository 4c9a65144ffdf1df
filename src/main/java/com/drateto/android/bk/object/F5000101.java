/*
 * Holds lists of accounts and currencies that are filled item by item and then sorted into groups
 * by currency. Callers size the arrays with initCurrs, initOut and initTo, then fill entries with
 * setCurrs, setOutItem and setToItem; until the matching init runs those arrays are null and the
 * setters throw NullPointerException. When an out or in item's currency field arrives, its value
 * is split on commas and appended to a currency list, and the item's index is recorded in either a
 * TWD list or a non-TWD list. The grouping methods then read the account arrays back through those
 * recorded indexes. The generic set does nothing, and get answers only for type.
 */
package com.drateto.android.bk.object;

import java.util.ArrayList;

/***
 * 欄位型態名稱：trnsToken, [], trnsFdLimit, trnsCurrId, trnsCurrDesc, trnsCurrCode, trnsCurrDesc, trnsCurrCode, trnsCurrId, trnsfrOutAccnt, trnsfrOutName, trnsfrInAccnt, trnsfrInId, trnsfrInName, [], trnsInCurr
 *
 */
public class F5000101 extends Data implements IData {
	public String businessType;
	public String trnsToken;
	public String[] trnsCurrId;
	public String[] trnsCurrDesc;
	public String[] trnsCurrCode;
	public String[] trnsFdLimit;
	public String[] trnsfrOutAccnt;
	public String[] trnsfrOutName;
	public String[] trnsfrInAccnt;
	public String[] trnsfrInId;
	public String[] trnsfrInName;
	/**
	 * Gets every index whose trnsOutCurr value was anything other than exactly TWD; an empty
	 * value, or a list such as TWD,USD, also lands here.
	 */
	private ArrayList<Integer> isForeignFromIndex = new ArrayList<>();		//非台幣外幣轉出帳戶 index
	private ArrayList<Integer> isForeignToIndex = new ArrayList<>();		//非台幣外幣轉人帳戶 index

	/**
	 * Only a value equal to TWD with nothing else is recorded in the TWD lists. An index is added
	 * once per currency call, so repeating the call for the same index records it twice.
	 */
	private ArrayList<Integer>isTwFromIndex = new ArrayList<>();				//台幣轉出帳戶 index
	private ArrayList<Integer>isTwToIndex = new ArrayList<>();					//台幣轉入帳戶 index

	// 紀錄解電文後狀態
	public String type = "";

	// detail 次數，帳戶轉入、出個數
	public int fromDetailCount = 0;
	/**
	 * Each count is written only by its init method and equals the length of the arrays that call
	 * allocated; the setters neither read nor change it.
	 */
	public int toDetailCount = 0;
	public int currDetailCount = 0;
	// 幣別歸屬，台幣或外幣，各自全部幣別
	private ArrayList<String[]>trnsOutCurr = new ArrayList<>();
	/**
	 * Each currency list gets one parsed array per currency call, appended in call order rather
	 * than stored at the item's index. Position n in trnsOutCurr is therefore the nth trnsOutCurr
	 * value received, and position n in trnsOutForeignCurr lines up with
	 * isForeignFromIndex.get(n).
	 */
	private ArrayList<String[]>trnsOutForeignCurr = new ArrayList<>();
	private ArrayList<String[]>trnsInCurr = new ArrayList<>();
	private ArrayList<String[]>trnsInForeignCurr = new ArrayList<>();
	/**
	 * Allocated by initTo together with the in-account arrays; null until then.
	 */
	public String[]trnsInSetType = null;
	public String[]acctNickName = null;
public String getTrnsToken() {
		return trnsToken;
	}

	public void setTrnsToken(String trnsToken) {
		this.trnsToken = trnsToken;
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	/**
	 * Reallocating discards any entries already stored. A negative size throws
	 * NegativeArraySizeException, and a size of zero leaves arrays that reject every index.
	 */
	public void initCurrs(int id){
		this.currDetailCount = id;
		this.trnsCurrId = new String[id];
		this.trnsCurrDesc = new String[id];
		this.trnsCurrCode = new String[id];
		this.trnsFdLimit = new String[id];
	}

	public void initOut(int id) {
		this.fromDetailCount = id;
		this.trnsfrOutAccnt = new String[id];
		this.trnsfrOutName	= new String[id];
	}

	/**
	 * Also allocates trnsInSetType and acctNickName, so setToItem can store those two fields only
	 * after this call. Calling it again does not clear the recorded index lists or currency lists,
	 * which then point into the new, empty arrays.
	 */
	public void initTo(int id) {
		this.toDetailCount = id;
		this.trnsfrInAccnt	= new String[id];
		this.trnsfrInId 	= new String[id];
		this.trnsfrInName 	= new String[id];
		this.trnsInSetType  = new String[id];
		this.acctNickName   = new String[id];
	}

	/**
	 * index must lie between 0 and currDetailCount minus one, or the store throws
	 * ArrayIndexOutOfBoundsException; unknown field names are ignored.
	 */
	public void setCurrs(String fieldName, int index ,String value) {
		if (fieldName.equals("trnsCurrId")) {
			trnsCurrId[index] = value;
		} else if (fieldName.equals("trnsCurrDesc")) {
			trnsCurrDesc[index] = value;
		} else if (fieldName.equals("trnsCurrCode")) {
			trnsCurrCode[index] = value;
		} else if (fieldName.equals("trnsFdLimit")) {
			trnsFdLimit[index] = value;
		}
	}

	/**
	 * A trnsOutCurr value is not stored in an array; it is parsed into the currency lists, and its
	 * index is recorded. For example, USD at index 2 appends [USD] to both out currency lists and
	 * adds 2 to isForeignFromIndex. TWD at index 0 appends [TWD] to trnsOutCurr only and adds 0 to
	 * isTwFromIndex. A null value throws NullPointerException.
	 */
	public void setOutItem(String fieldName, int index ,String value) {
		if (fieldName.equals("trnsfrOutAccnt")) {
			trnsfrOutAccnt[index] = value;
		}
		if (fieldName.equals("trnsfrOutName")) {
			trnsfrOutName [index] = value;
		}
		if (fieldName.equals("trnsOutCurr")) {
			setTrnsOutCurr(value);
			if (!value.equals("TWD")) {
				setTrnsOutForeignCurr(value);
				//紀錄index
				isForeignFromIndex.add(index);
			} else if(value.equals("TWD")){
				isTwFromIndex.add(index);
			}
		}
	}

	/**
	 * Mirrors setOutItem for the in side. A trnsInCurr value feeds trnsInCurr, trnsInForeignCurr
	 * and the in index lists without touching any account array.
	 */
	public void setToItem(String fieldName, int index ,String value) {
		if (fieldName.equals("trnsfrInAccnt")) {
			trnsfrInAccnt[index] = value;
		} else if(fieldName.equals("trnsfrInId")) {
			trnsfrInId[index] = value;
		} else if(fieldName.equals("trnsfrInName")) {
			trnsfrInName[index] = value;
		} else if (fieldName.equals("trnsInCurr")) {
			setTrnsInCurr(value);
			if (!value.equals("TWD")) {
				setTrnsInForeignCurr(value);
				isForeignToIndex.add(index);
			} else if(value.equals("TWD")) {
				isTwToIndex.add(index);
			}
		} else if(fieldName.equals("trnsInSetType")) {
         trnsInSetType[index] =  value;
		} else if(fieldName.equals("acctNickName")) {
			acctNickName[index] = value;
		}
	}

	/**
	 * Returns a one-element array holding the empty string while nothing has been recorded.
	 * Otherwise index is a position in call order, and an out-of-range position throws
	 * IndexOutOfBoundsException.
	 */
	public String[] getTrnsInCurr(int index) {
		if (trnsInCurr.size() > 0) {
			return trnsInCurr.get(index);
		} else {
			return new String[]{""};
		}
	}

	/**
	 * Positions here count only non-TWD values, so index n belongs to the account at
	 * isForeignToIndex.get(n).
	 */
	public String[] getTrnsInForeignCurr(int index) {
		if (trnsInForeignCurr.size() > 0) {
			return trnsInForeignCurr.get(index);
		} else {
			return new String[]{""};
		}
	}

	public String[] getTrnsOutCurr(int index) {
		if (trnsOutCurr.size() > 0) {
			return trnsOutCurr.get(index);
		} else {
			return new String[]{""};
		}
	}

	public String[] getTrnsOutForeignCurr(int index) {
		if (trnsOutForeignCurr.size() > 0) {
			return trnsOutForeignCurr.get(index);
		} else {
			return new String[]{""};
		}
	}

	/**
	 * Splits on commas: USD,JPY gives [USD, JPY], USD gives [USD] and the empty string gives [""].
	 * String.split drops trailing empty pieces, so USD, gives [USD] and a lone comma gives an
	 * empty array. The three branches cover every non-null value, so the initial empty array is
	 * always replaced.
	 */
	private void setTrnsInCurr(String value) {
		String[] currencies = {};

		if(!value.equals("") && value.contains(",")) {
			currencies = value.split(",");
		} else if (!value.equals("") && !value.contains(",")) {
			currencies = new String[]{value};
		} else if(value.equals("")){
			currencies = new String[]{""};
		}

		this.trnsInCurr.add(currencies);
	}

	private void setTrnsInForeignCurr(String value) {
		if(!value.equals("TWD")) {
			String[] currencies = {};

			if (!value.equals("") && value.contains(",")) {
				currencies = value.split(",");
			} else if (!value.equals("") && !value.contains(",")) {
				currencies = new String[]{value};
			} else if (value.equals("")) {
				currencies = new String[]{""};
			}

			this.trnsInForeignCurr.add(currencies);
		}
	}

	/**
	 * Parses exactly as setTrnsInCurr does and appends to trnsOutCurr.
	 */
	private void setTrnsOutCurr(String value) {
		String[] currencies = {};

		if(!value.equals("") && value.contains(",")) {
			currencies = value.split(",");
		} else if (!value.equals("") && !value.contains(",")) {
			currencies = new String[]{value};
		} else if(value.equals("")){
			currencies = new String[]{""};
		}

		this.trnsOutCurr.add(currencies);
	}

	private void setTrnsOutForeignCurr(String value) {
		if(!value.equals("TWD")) {
			String[] currencies = {};

			if (!value.equals("") && value.contains(",")) {
				currencies = value.split(",");
			} else if (!value.equals("") && !value.contains(",")) {
				currencies = new String[]{value};
			} else if (value.equals("")) {
				currencies = new String[]{""};
			}
			this.trnsOutForeignCurr.add(currencies);
		}
	}

	//從台幣轉入非台幣外幣帳戶 array
	public ArrayList<String> twToForeignAccount(){
		// Builds a new list on each call by reading trnsfrInAccnt at every index in
		// isForeignToIndex, in recording order. Entries never set come back as null. If an index
		// was recorded before initTo ran, this throws NullPointerException.
		ArrayList<String>twToforeignAccounts = new ArrayList<>();

		for(int i = 0; i < this.isForeignToIndex.size(); i++) {
			twToforeignAccounts.add(trnsfrInAccnt[isForeignToIndex.get(i)]);
		}

		return twToforeignAccounts;
	};

	/**
	 * Walks the same index list, so its nth element belongs to the same item as the nth element of
	 * twToForeignAccount and of getTrnsInForeignCurr(n).
	 */
	public ArrayList<String> twToForeignAccountId(){
		ArrayList<String>twToforeignIds = new ArrayList<>();

		for(int i = 0; i < this.isForeignToIndex.size(); i++) {
			twToforeignIds.add(trnsfrInId[isForeignToIndex.get(i)]);
		}

		return twToforeignIds;
	};

	public ArrayList<String> twToForeignAccountName(){
		ArrayList<String>twToforeignNames = new ArrayList<>();

		for(int i = 0; i < this.isForeignToIndex.size(); i++) {
			twToforeignNames.add(trnsfrInName[isForeignToIndex.get(i)]);
		}

		return twToforeignNames;
	};

	public ArrayList<String> twToForeignInSetType() {
		ArrayList<String>twToforeignType = new ArrayList<>();

		for(int i = 0; i < this.isForeignToIndex.size(); i++) {
			twToforeignType.add(trnsInSetType[isForeignToIndex.get(i)]);
		}
		return  twToforeignType;
	}

	public ArrayList<String> twToForeignAcctNickName() {
		ArrayList<String>twToforeignNick = new ArrayList<>();

		for(int i = 0; i < this.isForeignToIndex.size(); i++) {
			twToforeignNick.add(acctNickName[isForeignToIndex.get(i)]);
		}
		return  twToforeignNick;
	}

	//外幣轉入到台幣帳戶
	public ArrayList<String> foreignTotwAccount(){
		// Uses the same pattern over isTwToIndex, which holds the items whose trnsInCurr was
		// exactly TWD.
		ArrayList<String>foreignTotwAccounts = new ArrayList<>();

		for(int i = 0; i < this.isTwToIndex.size(); i++) {
			foreignTotwAccounts.add(trnsfrInAccnt[isTwToIndex.get(i)]);
		}

		return foreignTotwAccounts;
	};

	public ArrayList<String> foreignTotwAccountId(){
		ArrayList<String>foreignTotwIds = new ArrayList<>();

		for(int i = 0; i < this.isTwToIndex.size(); i++) {
			foreignTotwIds.add(trnsfrInId[isTwToIndex.get(i)]);
		}

		return foreignTotwIds;
	};

	public ArrayList<String> foreignToTwAccountName() {
		ArrayList<String>foreignTotwNames = new ArrayList<>();

		for(int i = 0; i < this.isTwToIndex.size(); i++) {
			foreignTotwNames.add(trnsfrInName[isTwToIndex.get(i)]);
		}

		return foreignTotwNames;
	};

	public ArrayList<String> foreignTotwInSetType() {
		ArrayList<String>foreignTotwType = new ArrayList<>();

		for(int i = 0; i < this.isTwToIndex.size(); i++) {
			foreignTotwType.add(trnsInSetType[isTwToIndex.get(i)]);
		}
		return  foreignTotwType;
	}

	public ArrayList<String> foreignTotwAcctNickName() {
		ArrayList<String>foreignTotwNick = new ArrayList<>();

		for(int i = 0; i < this.isTwToIndex.size(); i++) {
			foreignTotwNick.add(acctNickName[isTwToIndex.get(i)]);
		}
		return  foreignTotwNick;
	}
	//外幣轉出帳號
	public ArrayList<String> foreignFromtwAccount(){
		// Reads out accounts at the indexes in isForeignFromIndex, so the nth entry pairs with
		// getTrnsOutForeignCurr(n).
		ArrayList<String>foreignFromtwAccounts = new ArrayList<>();

		for(int i = 0; i < this.isForeignFromIndex.size(); i++) {
			foreignFromtwAccounts.add(trnsfrOutAccnt[isForeignFromIndex.get(i)]);
		}

		return foreignFromtwAccounts;
	};

	//台幣轉出帳號
	public ArrayList<String> twFromForeignAccount(){
		// Reads out accounts at the indexes in isTwFromIndex, which holds the items whose
		// trnsOutCurr was exactly TWD.
		ArrayList<String>twToforeignAccounts = new ArrayList<>();

		for(int i = 0; i < this.isTwFromIndex.size(); i++) {
			twToforeignAccounts.add(trnsfrOutAccnt[isTwFromIndex.get(i)]);
		}

		return twToforeignAccounts;
	};

	/**
	 * Does nothing, so none of this class's fields can be filled through the generic set; only the
	 * typed setters above fill them.
	 */
	@Override
	public void set(String fieldName, String value) {

	}

	@Override
	public String get(String fieldName) {
		// Only the name type is answered. It returns a field that starts as the empty string and
		// that no method of this class assigns. Any other name yields null.
		String result = "";

		if (fieldName.equals("type")) {
			result = this.type;
		} else {
			result = null;
		}


		return result;
	}

	@Override
	public String getTelegramID() {
		return "f5000101";
	}

}
