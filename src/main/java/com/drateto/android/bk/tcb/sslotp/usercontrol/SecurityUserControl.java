/*
 * Composite form row that shows a title, an optional colon, the currently chosen security method
 * as text, and a spinner offering the other methods that a SecurityType allows. The constructor
 * reads XML attributes and then inflates the layout; callers then call setup, which stores the
 * type, initial value and Handler, builds the spinner items and sets the shown method. Each
 * rebuild detaches the shared item listener, and a posted Runnable reattaches it 600 ms later;
 * once it is attached, spinner choices go to the Handler through SecurityUserControlItemListener.
 * The shown text and the item list depend on each other through getSelectedResult.
 */
package com.drateto.android.bk.tcb.sslotp.usercontrol;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ResourceAttrs;
import com.drateto.android.bk.tcb.sslotp.usercontrol.SecurityTypes.SecurityType;
import com.drateto.android.bk.tcb.sslotp.usercontrol.SecurityTypes.SecurityTypeItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SecurityUserControl extends LinearLayout {
	
	/**
	 * Package-private fields are read by the helper classes: context by the touch listener;
	 * spinner, adapter, handler, selectedValue and itemSelectedListener by the item and delayed
	 * listeners.
	 */
	Context context = null;
	private TextView titleView = null;
	private TextView colonView = null;
	private RelativeLayout contentLayout = null;	
	SecurityUserControlSpinner spinner = null;
	private RelativeLayout textContainer = null;
	private TextView hintView = null;
	private TextView securityTypeView = null;
	/**
	 * Rebuilt on every populateSpinner call; it stays null until the first one, which
	 * setSecurityTypeText checks for.
	 */
	private List items = null; 
	ArrayAdapter adapter = null;	
	String selectedValue = "";
	
	private String title = "";
	private float titleWidth = 0;
	private boolean showColon = false;
	private float colonWidth = 0;
	private boolean excludeSelected = false;		
	private SecurityType type = SecurityType.Null;
	private String initialValue = "";
	Handler handler = null;
	/**
	 * One listener instance is reused across rebuilds: populateSpinner clears it from the spinner
	 * and SecurityUserControlDelayedListener puts it back.
	 */
	AdapterView.OnItemSelectedListener itemSelectedListener = new SecurityUserControlItemListener(this);
	
	public SecurityUserControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// Attributes must be read first because initViews ends in applyTitleLayout, which uses
		// title, titleWidth, showColon and colonWidth.
		readAttributes(context, attrs);
		initViews(context);					
	}

	private void initViews(Context context) {

		this.context = context;
		
		String inflaterName = Context.LAYOUT_INFLATER_SERVICE;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(inflaterName);
		inflater.inflate(R.layout.security_user_control, this);
				
		this.titleView = (TextView) this.findViewById(R.id.uc_security_title);
		this.colonView = (TextView) this.findViewById(R.id.uc_security_title_colon);
		
		this.contentLayout = (RelativeLayout) this.findViewById(R.id.uc_security_content);
		this.spinner = (SecurityUserControlSpinner) this.findViewById(R.id.uc_security_spinner);
		
		this.spinner.setOnTouchListener(new SecurityUserControlTouchListener(this));
		
		this.textContainer = (RelativeLayout) findViewById(R.id.uc_security_txt_container);
		this.hintView = (TextView) findViewById(R.id.uc_security_txt_hint);
		this.securityTypeView = (TextView) findViewById(R.id.uc_security_txt_security_type);
		
		applyTitleLayout();
	}

	private void readAttributes(Context context, AttributeSet attrs) {
				
		// Indices 0 to 4 are read as title, title width, show-colon flag, colon width and exclude
		// flag; dimensions come back in pixels, and the 90 dp and 10 dp defaults are converted
		// with the display metrics.
		TypedArray a = context.obtainStyledAttributes(attrs, ResourceAttrs.Styleable.SecurityUserControl);
		try {
			Resources resources = this.getResources();			
			
			title = a.getString(0);
			titleWidth = a.getDimension(1, 
					TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, resources.getDisplayMetrics()));
			
			showColon = a.getBoolean(2, false);
			// When the colon is hidden, colonWidth stays 0.
			if(showColon) {
				colonWidth = a.getDimension(3,
						TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, resources.getDisplayMetrics()));
			}
			
			excludeSelected = a.getBoolean(4, false);
			
		} finally {
			// A TypedArray must be recycled after use; finally does this even when a read throws.
			a.recycle();
		}
	}

	
	private void applyTitleLayout() {
		
		// The spinner and hint start hidden until populateSpinner finds at least one item.
		setChangeBlockVisibility(View.INVISIBLE); //預設影藏
		
		// A null or empty title keeps whatever text the inflated layout gives titleView.
		if(title != null && !"".equals(title)) {
			titleView.setText(title);
		}
		
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);									
		// The cast truncates the pixel width, e.g. 90 dp at density 1.5 gives 135 px.
		layoutParams.width = (int) titleWidth;							
		titleView.setLayoutParams(layoutParams);
		
		// GONE rather than INVISIBLE, so a hidden colon takes no space.
		colonView.setVisibility(showColon ? View.VISIBLE: View.GONE);
		if(showColon) {
			layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);									
			layoutParams.width = (int) colonWidth;
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			colonView.setLayoutParams(layoutParams);
		}
	}

	private void populateSpinner() {
		
		// Cleared first so that selection callbacks raised while the new adapter is attached never
		// reach the Handler; the delayed Runnable at the end restores the listener.
		spinner.setOnItemSelectedListener(null);

		items = new ArrayList();
		
		// Combined types expand to one item per method in SSL, CA, OTP order; Null gives an empty
		// list.
		switch(this.type) {
		case Null:			
			break;
		case SSL:
			items.add((new SecurityTypes()).new SecurityTypeItem(SecurityType.SSL.name(), SecurityType.SSL.getValue()));
			break;
		case CA:
			items.add((new SecurityTypes()).new SecurityTypeItem(SecurityType.CA.name(), SecurityType.CA.getValue()));
			break;
		case OTP:
			items.add((new SecurityTypes()).new SecurityTypeItem(SecurityType.OTP.name(), SecurityType.OTP.getValue()));
			break;
		case SSL_CA:
			items.add((new SecurityTypes()).new SecurityTypeItem(SecurityType.SSL.name(), SecurityType.SSL.getValue()));
			items.add((new SecurityTypes()).new SecurityTypeItem(SecurityType.CA.name(), SecurityType.CA.getValue()));
			break;
		case SSL_OTP:
			items.add((new SecurityTypes()).new SecurityTypeItem(SecurityType.SSL.name(), SecurityType.SSL.getValue()));
			items.add((new SecurityTypes()).new SecurityTypeItem(SecurityType.OTP.name(), SecurityType.OTP.getValue()));
			break;
		case CA_OTP:
			items.add((new SecurityTypes()).new SecurityTypeItem(SecurityType.CA.name(), SecurityType.CA.getValue()));
			items.add((new SecurityTypes()).new SecurityTypeItem(SecurityType.OTP.name(), SecurityType.OTP.getValue()));
			break;
		case SSL_CA_OTP:
			items.add((new SecurityTypes()).new SecurityTypeItem(SecurityType.SSL.name(), SecurityType.SSL.getValue()));
			items.add((new SecurityTypes()).new SecurityTypeItem(SecurityType.CA.name(), SecurityType.CA.getValue()));
			items.add((new SecurityTypes()).new SecurityTypeItem(SecurityType.OTP.name(), SecurityType.OTP.getValue()));
			break;
		}
		
		// With excludeSelected false, the item equal to the method now shown is removed, leaving
		// only alternatives. When no single method is shown, getSelectedResult is Null with value
		// "" and no item matches. Breaking right after remove keeps the iterator from being used
		// on the changed list.
		if(!excludeSelected) {
			for(Iterator iterator = items.iterator(); iterator.hasNext();) {
				SecurityTypeItem item = (SecurityTypeItem) iterator.next();
				if(item.getValue().equals(getSelectedResult().getValue())) {
					items.remove(item);
					break;
				}					
			}
		}
		
		adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, items);
		adapter.setDropDownViewResource(R.layout.security_user_control_dropdown_item);
		spinner.setAdapter(adapter);
		
		// An empty list, e.g. type OTP with OTP already shown, hides the spinner and hint.
		if(items.size() <= 0) {
			setChangeBlockVisibility(View.INVISIBLE);
		} else {
			setChangeBlockVisibility(View.VISIBLE);
		}
				
		(new Handler()).postDelayed(new SecurityUserControlDelayedListener(this), 600);
	}

	/**
	 * Example: setup(SSL_OTP, "OTP", h) first builds [SSL, OTP] because nothing is shown yet, then
	 * setSelectedResult shows OTP and rebuilds, leaving only SSL in the spinner.
	 */
	public void setup(SecurityType type, String initialValue, Handler handler) {
		this.type = type;
		this.initialValue = initialValue;
		this.handler = handler;
		
		populateSpinner();
		setSelectedResult(this.initialValue);
	}
	
	public void setSecurityTypeText(String text, boolean refresh) {		
		
		this.securityTypeView.setText(text);	
		boolean isExist = false;
		
		// Text matching no item is kept only if it is exactly one single method's display value,
		// because getSelectedResult reads the text just set; anything else, such as "SSL,OTP", is
		// cleared.
		if(this.items != null) {
			
			for(Iterator iterator = items.iterator(); iterator.hasNext();) {
				SecurityTypeItem item = (SecurityTypeItem) iterator.next();
				if(item != null && item.getValue().equals(text)) {
					isExist = true;
					break;
				}
			}
			
			if(!isExist) {
				if(!text.equals(getSelectedResult().getValue())) {
					this.securityTypeView.setText("");
				}
			}			
		}
		
		// A Null type ends with empty text and the change block hidden, whatever text was passed.
		if(SecurityType.Null == this.type) {
			this.securityTypeView.setText("");
			setChangeBlockVisibility(View.INVISIBLE);
		}
		
		// Rebuilding makes the list exclude the method now shown.
		if(refresh) {
			populateSpinner();
		}
	}
	
	/**
	 * The text is trimmed, and only the three single methods are recognized; combined values or
	 * other text give Null.
	 */
	public SecurityType getSelectedResult() {
		SecurityType result = SecurityType.Null;
		String securityTypeString = this.securityTypeView.getText().toString().trim();
		if(securityTypeString.equals(SecurityType.SSL.getValue())) {
			result = SecurityType.SSL;
		} else if(securityTypeString.equals(SecurityType.CA.getValue())) {
			result = SecurityType.CA;
		} else if(securityTypeString.equals(SecurityType.OTP.getValue())) {
			result = SecurityType.OTP;
		}
		
		return result;
	}
	
	public void setChangeBlockVisibility(int visibility) {
		
		if(this.spinner != null && this.hintView != null) {
			this.spinner.setVisibility(visibility);
			this.hintView.setVisibility(visibility);
		}
	}

	/**
	 * Always rebuilds the spinner after setting the text.
	 */
	public void setSelectedResult(String text) {
		setSecurityTypeText(text, true);
	}

}
