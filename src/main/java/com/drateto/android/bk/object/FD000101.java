/*
 * For the "fd000101" reply, collects each value passed to set under key "certCN" into a list, in
 * arrival order and keeping duplicates. Other keys are ignored, and getcertCN returns that same
 * list object.
 */
package com.drateto.android.bk.object;

import java.util.ArrayList;

public class FD000101 extends Data implements IData{
	public ArrayList certCN = new ArrayList();
	
	@Override
	public String get(String key) {
		
		return null;
	}

	@Override
	public void set(String key, String value) {
		if(key.equals("certCN")){
			certCN.add(value);
		}
	}
	
	public ArrayList getcertCN(){
		return certCN;
	}

	@Override
	public String getTelegramID() {
		
		return "fd000101";
	}
	
}
