/*
 * Mutable holder for one String; getText is package-private.
 */
package com.drateto.android.bk.genview;

public class StringHolder {
	
	String text;
	
	String getText(){
		return text;
	}
	
	public void setText(String text){
		this.text = text;
	}
	
}
