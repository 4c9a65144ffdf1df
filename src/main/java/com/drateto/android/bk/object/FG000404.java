package com.drateto.android.bk.object;

/**
 * Carries custId, action, trnsInBank, trnsInAccnt, accntName and result for the fg000404 telegram
 * as single values, each read and written by its exact field name through get and set.
 */
public class FG000404 extends Data implements IData {
	
	public String custId;
	
	public String action;
	
	public String trnsInBank;
	public String trnsInAccnt;
	
	public String accntName;
	
	public String result;
	
	@Override
	public String get(String key) {
		if(key.equals("custId")) {
			return custId;
		}else if (key.equals("action")) {
			return action;
		}else if (key.equals("trnsInBank")) {
			return trnsInBank;
		}else if(key.equals("trnsInAccnt")){
			return trnsInAccnt;
		}else if(key.equals("accntName")){
			return accntName;
		}else if(key.equals("result")){
			return result;
		}
		// Fields start null, so an unknown key and an unset field both give null.
		return null;
	}

	@Override
	public String getTelegramID() {
		return "fg000404";
	}

	@Override
	public void set(String key, String value) {
		// Unknown keys are ignored without error.
		if(key.equals("custId")) {
			custId = value;
		} else if(key.equals("action")){
			action = value;
		} else if(key.equals("trnsInBank")){
			trnsInBank = value;
		} else if(key.equals("trnsInAccnt")){
			trnsInAccnt = value;
		} else if(key.equals("accntName")){
			accntName = value;
		} else if(key.equals("result")){
			result = value;
		}
	}
}
