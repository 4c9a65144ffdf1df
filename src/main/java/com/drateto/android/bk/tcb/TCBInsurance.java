/*
 * Main menu activity that wires nine menu tiles to one touch handler and sends an FH000301 request
 * when it starts. It also drives a banner carousel whose images arrive through FB000503 requests
 * of up to three IDs each. Replies come in through onResponse and are handled on the UI thread by
 * handleResponse, which dispatches on the reply type. SessionInfo.treatments and the pager's
 * bitmap list share indexes, and retryCounts is keyed by banner ID, so changes to one must keep
 * the others in step. Every finish call asks for confirmation first. Only cleanUpBeforeExit and
 * the debug path in onResume really close the activity.
 */
package com.drateto.android.bk.tcb;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.drateto.android.bk.conn.ConnectionTask;
import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.finacnceinfo.FundsInformation;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.compat.ActivityTracker;
import com.drateto.android.bk.mobilebank.ezinfo.TcbEasyInfo;
import com.drateto.android.bk.object.F1000103.BannerInfo;
import com.drateto.android.bk.object.FB000503;
import com.drateto.android.bk.object.FH000301;
import com.drateto.android.bk.object.FH000302;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.object.ValidateReturn;
import com.drateto.android.bk.tcb.app.HospitalWebLauncher;
import com.drateto.android.bk.tcb.app.handler.AppRedirection4mATM;
import com.drateto.android.bk.tcb.app.LaunchInfo.PayerInfo;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.InfoCategory;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import vc.android.security.component.diagnostics.Debuk;
import vc.android.security.component.warning.WarningUtil;
import vc.android.widget.transitionbanner.vcTransitionBanner;

public class TCBInsurance extends Activity implements ResponseListener {
	/**
	 * Holds the most recently created instance and is assigned early in onCreate.
	 */
	public static TCBInsurance instance;

	/**
	 * launchStarter sends these ordinals as "whichService" and "medical_insurance", and
	 * RootHospital compares against them. Reordering the constants changes the values receivers
	 * see.
	 */
	public static enum ServiceKind {		
		news,
		finance,
		bank,
		site,
		hospital,
		insurance;
	};
	protected ProgressDialog dialog=null;
	/**
	 * Shown by showLoading at start. It is dismissed when handleResponse reaches hideLoading,
	 * which some early returns skip.
	 */
	private ProgressDialog loadingDialog;
	/**
	 * Payer read from the launch extras when FH000301 arrives. FH000302 replies are ignored while
	 * it is null.
	 */
	private PayerInfo selectedHospital=null;
	private vcTransitionBanner bannerPager = null;
	/**
	 * Separate progress dialog for the banner load. It closes when there is nothing left to
	 * request, on a -503 reply, or if initBanners throws.
	 */
	private ProgressDialog initDialog=null;
	
	/**
	 * Milliseconds per banner, passed to initBanner. The refresh task is posted 1500 ms later, at
	 * 4500 ms.
	 */
	private final int bannerDuration = 3000;
	
	/**
	 * Last FB000503 sent. recordBannerRequests reads its IDs to learn which banners a failed
	 * request covered.
	 */
	private FB000503 bannerRequest = null;
	/**
	 * Maps a banner ID to its failed-request count, stored as an Integer. requestBanners leaves
	 * out any ID whose count has reached 5.
	 */
	private HashMap retryCounts=new HashMap();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ActivityTracker.configureForSdk(this);
		
		TCBInsurance.instance = this;
		
		setContentView(R.layout.new_main_insurance);

		// Must run before the read below, because it stores the package versionName in
		// SessionInfo.
		showAppVersion();
		
		String appVersion = SessionInfo.getInstance().getAppVersion();
		if(appVersion!=null){
			// Non-production builds append the environment label and the server URL. For UAT the
			// text is the version, "UAT" and the server URL joined by " ; ".
			switch(AppConfig.environment){
				case DEV:{
					appVersion=String.format("%s ; %s ; %s", appVersion,"DEV",ConnectionTask.getServerUrl());
				}break;
				case UAT:{
					appVersion=String.format("%s ; %s ; %s", appVersion,"UAT",ConnectionTask.getServerUrl());
				}break;
				case PRODUCTION:{
					appVersion=SessionInfo.getInstance().getAppVersion();
				}break;
				case SSLOTP:{
					appVersion=String.format("%s ; %s ; %s", appVersion,"SSL_OTP",ConnectionTask.getServerUrl());
				}break;
			}
			TextView versionInfo=(TextView) this.findViewById(R.id.versioninfo);
			versionInfo.setText(appVersion);
		}

	    // All nine tiles share one listener, and onMenuTouch tells them apart by view ID.
	    findViewById(R.id.tcbnews).setOnTouchListener(touchListener);
	    findViewById(R.id.financeinfo).setOnTouchListener(touchListener);
	    findViewById(R.id.mobliebank).setOnTouchListener(touchListener);
	    findViewById(R.id.hospital).setOnTouchListener(touchListener);
	    findViewById(R.id.servicesite).setOnTouchListener(touchListener);
	    findViewById(R.id.homepage).setOnTouchListener(touchListener);
	    findViewById(R.id.funds_inform).setOnTouchListener(touchListener);
	    findViewById(R.id.insurance_service).setOnTouchListener(touchListener);
	    findViewById(R.id.easy_info).setOnTouchListener(touchListener);
        
		showLoading();
		
		// The FH000301 reply decides whether this launch came from another app with a hospital
		// payer; if it did, an FH000302 request follows.
		SessionInfo.getInstance().sendTelegram(this, new FH000301());
		
		//如果是轉帳版則檢查root
		checkRoot(SessionInfo.getInstance().isTransferFlag());
		//檢查防毒
		checkAntivirus(SessionInfo.getInstance().isTcbFlag());
		
		WarningUtil.RemindInstallEmulator(this);
		
		// A new dialog is created only when no earlier init dialog is still showing.
		if (initDialog==null || !initDialog.isShowing()) {
			initDialog = DialogHelper.createProgressDialog(TCBInsurance.this, "讀取資料中....", false);
        } 
		//初始化banner
		initBanners();		
		migrateOldPreferences();
	}

	
	
	/**
	 * Forwards every event to onMenuTouch, whose true result consumes the whole gesture for the
	 * tile.
	 */
	private OnTouchListener touchListener = new OnTouchListener(){

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return onMenuTouch(v, event);
		}		
	};

	/**
	 * Shrinks the tile on ACTION_DOWN. On ACTION_UP or ACTION_CANCEL it first clears the info
	 * category, then for a known tile plays the grow animation, sets that tile's category and
	 * opens its screen. Starter tiles pass a ServiceKind ordinal, while homepage, funds and easy
	 * info start their activities with no extras.
	 */
	boolean onMenuTouch(View v, MotionEvent e)
	{
		switch(e.getAction()){
			case MotionEvent.ACTION_DOWN:{
				v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.small));
			}break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL: {
				//reset
				SslotpState.getInstance().setInfoCategory(InfoCategory.Null);
				
				switch(v.getId()){
					case R.id.tcbnews:{
						v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.large));
						SslotpState.getInstance().setInfoCategory(InfoCategory.News);
						launchStarter(Starter.class,ServiceKind.news.ordinal());
					}break;
						
					case R.id.financeinfo:{
						v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.large));
						SslotpState.getInstance().setInfoCategory(InfoCategory.Financeinfo);
						launchStarter(Starter.class,ServiceKind.finance.ordinal());
					}break;
						
					case R.id.mobliebank:{
						v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.large));
						SslotpState.getInstance().setInfoCategory(InfoCategory.Mobliebank);
						launchStarter(Starter.class,ServiceKind.bank.ordinal());
					}break;
						
					case R.id.hospital:{
						v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.large));
						SslotpState.getInstance().setInfoCategory(InfoCategory.Hospital);
						launchStarter(Starter.class,ServiceKind.hospital.ordinal());
					}break;
						
					case R.id.servicesite:{
						v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.large));
						SslotpState.getInstance().setInfoCategory(InfoCategory.Servicesite);
						launchStarter(Starter.class,ServiceKind.site.ordinal());
					}break;
						
					case R.id.homepage:{
						v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.large));
						SslotpState.getInstance().setInfoCategory(InfoCategory.Homepage);
						launchActivity(WebViewTcb.class);
						break;
					}
					
					case R.id.funds_inform:{
						v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.large));
						SslotpState.getInstance().setInfoCategory(InfoCategory.Fundinfo);
						launchActivity(FundsInformation.class);
						break;
					}
					
					case R.id.insurance_service:{
						v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.large));
						SslotpState.getInstance().setInfoCategory(InfoCategory.Insurance);
						launchStarter(Starter.class,ServiceKind.insurance.ordinal());
						break;
					}
					
					case R.id.easy_info:{
						v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.large));
						SslotpState.getInstance().setInfoCategory(InfoCategory.Easyinfo);
						launchActivity(TcbEasyInfo.class);
						break;
					}
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Starts the given class with an empty intent; nothing is added to the back-stack handling.
	 */
	private void launchActivity(Class<?extends Object> activityClass){
		Intent intent=new Intent(this,activityClass);
		this.startActivity(intent);	
	}
	
	/**
	 * Puts the same ordinal under two keys. For example, the hospital tile sends 4 as both
	 * "whichService" and "medical_insurance", which RootHospital matches against
	 * ServiceKind.hospital.
	 */
	private void launchStarter(Class<?extends Object> activityClass,int index){
		Intent intent = new Intent();
		intent.setClass(this, activityClass);
		Bundle bundle = new Bundle();
		bundle.putInt("whichService", index);
		bundle.putInt("medical_insurance",index);
		intent.putExtras(bundle);
		this.startActivity(intent);	
	}
	
	/**
	 * Stores the package versionName in SessionInfo. It keeps "1.0.0" when the lookup throws
	 * NameNotFoundException.
	 */
	private void showAppVersion(){
    	PackageManager pm = getPackageManager(); 
    	String versionName="1.0.0";
		try {
			PackageInfo info = pm.getPackageInfo(getPackageName(),PackageManager.GET_ACTIVITIES);
			versionName=info.versionName;
		} catch (NameNotFoundException e) {		
		}

		SessionInfo.getInstance().setAppVersion(versionName);
    }
	
	/**
	 * The root warning shows only in the transfer build, only while "isRoot" in TcbTelData is
	 * false, and only when isRooted finds an su file. The listener receives those preferences.
	 */
	private void checkRoot(boolean isTransfer){
		if(isTransfer){
			SharedPreferences sp = getSharedPreferences("TcbTelData", MODE_PRIVATE);			
			boolean isSplash = sp.getBoolean("isRoot", false);
			if(!isSplash){
				if(isRooted()){
					DialogHelper.showConfirmDialog(this, getString(R.string.check_dialog_title), getString(R.string.check_root_message), new RootConfirmListener(this, sp));
				}
			}
		}
	}


	/**
	 * Same pattern for the antivirus notice, keyed on "isAntivirus" and shown with no device
	 * check.
	 */
	private void checkAntivirus(boolean isTCB){
		if(isTCB){
			SharedPreferences sp = getSharedPreferences("TcbTelData", MODE_PRIVATE);			
			boolean isSplash = sp.getBoolean("isAntivirus", false);
			if(!isSplash){
				DialogHelper.showConfirmDialog(this, getString(R.string.check_dialog_title), getString(R.string.check_antivirus_message), new AntivirusConfirmListener(this, sp));
			}
		}
	}
	
	/**
	 * Opens AppRedirection4mATM with the insurance ordinal, 5, under both extras keys.
	 */
	public void btnTestFunc(View v){
		launchStarter(AppRedirection4mATM.class,ServiceKind.insurance.ordinal());
	}
	
	/**
	 * Replaces loadingDialog only when it is null or not showing, so repeated calls do not stack
	 * dialogs.
	 */
	private void showLoading(){
		if(loadingDialog==null||!loadingDialog.isShowing()){
			loadingDialog = DialogHelper.createProgressDialog(TCBInsurance.this, "讀取資料中....", false);
		}
	}
	
	private void hideLoading(){
		if(loadingDialog!=null){
			loadingDialog.dismiss();
		}
	}
	
	/** Replies arrive on the network thread; the banners and dialogs they change are handled on the UI thread. */
	@Override
	public void onResponse(final IData data) {
		runOnUiThread(new InsuranceResponseTask(this, data));
	}

	/**
	 * Dispatches on the reply type. FB000503 fills banners, and a ValidateReturn with any code
	 * other than -503 only hides the loading dialog. An unmatched type, or an FH000301 not
	 * launched from another app, also falls through to hideLoading.
	 */
	final void handleResponse(final IData data) {    
		if(data instanceof FH000301){
			if(getIntent().getExtras()!=null && getIntent().getExtras().getBoolean("iTCBLaunchFromAPP",false)){
				FH000302 telegram =new FH000302();
				selectedHospital = (PayerInfo) getIntent().getExtras().getSerializable("mCGMH_LaunchApp");
				 // Launch flagged but no payer in the extras: return without sending anything and
				 // leave the loading dialog up.
				 if(selectedHospital==null){
					 return;
				 }
				telegram.hospitalId=selectedHospital.getCustomerName();
				telegram.branchId=selectedHospital.getIdNumber();
				SessionInfo.getInstance().sendTelegram(this, telegram);
				// The loading dialog stays up until the FH000302 reply is handled.
				return;
			}
		}else if(data instanceof FH000302){
			// Only a payer stored by the FH000301 branch allows the web launch. Without one, the
			// reply is dropped before hideLoading.
			if(selectedHospital==null){
				 return;
			}
			new HospitalWebLauncher().launchHospitalWebView(this, selectedHospital, (FH000302) data);
		}else if(data instanceof FB000503){
			applyBannerData((FB000503) data);
		}else if(data instanceof ValidateReturn){
			// -503 marks a failed banner request. Its IDs are counted and a refresh is scheduled,
			// but the loading dialog is left as it is.
			if(-503==data.getReturnCode()){
				recordBannerRequests();
				return;
			}
		}
		hideLoading();
	}	

	/**
	 * Overridden so that any finish call, including the one from onBackPressed, opens the exit
	 * confirmation first.
	 */
	@Override
	public void finish() 
	{
		DialogHelper.showPhoneButtonDialog(TCBInsurance.this, "離開程式", "您要離開程式嗎 ？",
				new ExitClickListener2(TCBInsurance.this), null, "確認", "取消");
	}	

	@Override
	public void onBackPressed()
	{
		// Since Android 12 Back on a task's root only moves the task back: ask through finish().
		finish();
	}

	/**
	 * Ends the session and closes the main menu for good before the process ends
	 * (ExitClickListener2).
	 */
	void cleanUpBeforeExit() {
		SessionInfo.getInstance().reset();
		// Calls super.finish directly, because this class's finish would only show the dialog
		// again.
		super.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Clears the category set by onMenuTouch so it does not remain set after this activity is
		// destroyed.
		SslotpState.getInstance().setInfoCategory(InfoCategory.Null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// When HospitalWebLauncher.debugEnabled is set on returning here, the activity closes and
		// the process is killed. Otherwise the flag is cleared below.
		if(HospitalWebLauncher.debugEnabled){
			super.finish();
			android.os.Process.killProcess(android.os.Process.myPid());   
		}
		HospitalWebLauncher.debugEnabled=false;
		
		// bannerPager is assigned in initBanners, which onCreate runs before the first resume.
		bannerPager.setOnResumeAction(this);
	}
	
	//init banner   
	private void setBannerImage(int index, String data) {

		// Decodes the Base64 text into bitmap slot index, then marks treatment index downloaded.
		// If anything throws, the banner stays unmarked, so requestBanners asks for it again.
		try {
			byte[] compressImg = Base64.decode(data, Base64.DEFAULT);
			Bitmap bitmap = BitmapFactory.decodeByteArray(compressImg, 0,
					compressImg.length);
			bannerPager.getBitmapList().set(index, bitmap);
			((BannerInfo) SessionInfo.getInstance().treatments.get(index))
					.setBanner_Downloaded(true);
		} catch (Exception ex) {
		}
	}
	
	/**
	 * Each returned ID fills the first not-yet-downloaded treatment whose Banner_ID starts with
	 * it, so ID "A1" would match "A12". The break keeps one image from filling two slots.
	 */
	private void applyBannerData(FB000503 fb000503) {
		if (fb000503 != null) {
					// 把回傳的資料放到 bitmap
			for (int ii = 0; ii < fb000503.BANNER_ID.length; ii++) {
				// ii 是 server 回傳的 順序
				for (int j = 0; j < SessionInfo.getInstance().treatments.size(); j++) {
					// j 是ui 的 順序
					if (fb000503.BANNER_ID[ii] != null
							&& ((BannerInfo) SessionInfo.getInstance().treatments
									.get(j)).getBanner_ID()
									.startsWith(fb000503.BANNER_ID[ii])
							&& !((BannerInfo) SessionInfo.getInstance().treatments
									.get(j)).isBanner_Downloaded()) {
						setBannerImage(j, fb000503.BANNER_IMG[ii]);
						break;
					}
				}
			}
			// initBanner runs once, while the pager is not yet visible. Later replies only fill
			// bitmaps and schedule refreshes.
			if (!bannerPager.isBannerVisible(this)) {
				bannerPager.setScrollDurationFactor(20.0d);
				bannerPager.initBanner(this, bannerDuration, false,
						bannerHandler);
			}
			scheduleBannerRotation();
		}
	}
	
	/**
	 * Passed to initBanner. TcbBannerHandler is built with this activity.
	 */
	private Handler bannerHandler = new TcbBannerHandler(this);
	
	// 從第一張未下載的 banner 起，一次最多請求 3 張，重試 5 次以上的略過
	final void requestBanners() {
		// requestOne becomes the index of the first banner not yet downloaded, and stays -1 when
		// every banner has been downloaded or the list is empty.
		int requestOne = -1;
		String[] bannerNo=null;
		List<BannerInfo> bannerList=SessionInfo.getInstance().treatments;
		BannerInfo bannerInfo=null;
		int requestCount=3;
		int checkIndex=0;
		
		for (checkIndex = 0; checkIndex < bannerList.size(); checkIndex++) {
			if (bannerList.get(checkIndex).isBanner_Downloaded()) {
				continue;
			} else {
				requestOne = checkIndex;
				break;
			}
		}
		
		if (requestOne != -1) {
			// Only the window from requestOne to requestOne+2 is checked. For example, with 5
			// banners and index 3 the first missing, only 3 and 4 are looked at. Skipped positions
			// stay null, so a sent array always has 3 entries, some of which may be null.
			for(int i=0;i<requestCount;i++){
				if(requestOne+i >= bannerList.size()){
					break;
				}				
				
				bannerInfo=bannerList.get(requestOne+i);
				if(bannerInfo.isBanner_Downloaded()){
					continue;
				}					
				
				String bannerID=bannerInfo.getBanner_ID();
				if(retryCounts.containsKey(bannerID)){
					if(((Integer)retryCounts.get(bannerID)).intValue()>=5){ 
						continue;
					}
				}
				if(bannerNo==null){
					bannerNo = new String[requestCount];
				}
				bannerNo[i]=bannerID;					
			}				
		}

		// No ID qualified, because all were downloaded or all in the window reached 5 retries. The
		// init dialog closes, and no further refresh is scheduled from here.
		if(bannerNo==null){ 
			dismissInitDialog();
		}
		else {
			bannerRequest = new FB000503();
			bannerRequest.setIds(bannerNo);
			SessionInfo.getInstance().sendTelegram(this, bannerRequest);
		}
	}
	
	/**
	 * Adds one to an ID's count when a not-yet-downloaded treatment starts with it, and passes
	 * over null slots. For example, an ID that failed twice goes from 2 to 3, and at 5
	 * requestBanners skips it. It then schedules another refresh.
	 */
	private void recordBannerRequests(){
		dismissInitDialog();
		String[] bannerNo = bannerRequest.getIds();
		for (int i = 0; i < bannerNo.length; i++) {
			for (int jj = 0; jj < SessionInfo.getInstance().treatments.size(); jj++) {
				if (bannerNo[i] != null
						&& ((BannerInfo) SessionInfo.getInstance().treatments
								.get(jj)).getBanner_ID().startsWith(
								bannerNo[i])
						&& !((BannerInfo) SessionInfo.getInstance().treatments
								.get(jj)).isBanner_Downloaded()) {
					String bannerID = bannerNo[i];
					if (retryCounts.containsKey(bannerID)) {
						retryCounts.put(bannerID,((Integer) retryCounts.get(bannerID)).intValue() + 1);
					} else
						retryCounts.put(bannerID, 1);
					break;
				}
			}
		}
		scheduleBannerRotation();
	}
	
	final void dismissInitDialog(){
		if(initDialog!=null){
			initDialog.dismiss();
		}
	}	
	
	/**
	 * Pads the bitmap list with one null per treatment so indexes match SessionInfo.treatments
	 * before any image arrives, then makes the first request. Any exception closes the init
	 * dialog.
	 */
	private void initBanners() {
		try {
			bannerPager = (vcTransitionBanner) findViewById(R.id.jazzy_pager);
			bannerPager.setOnBannerVisibilityListener(new TransitionBannerListener(this));
			for (int ii = 0; ii < SessionInfo.getInstance().treatments
					.size(); ii++) {
				bannerPager.getBitmapList().add(null);
			}
			requestBanners();
		} catch (Exception e) {
			dismissInitDialog();
		}
	}
	
	/**
	 * Posts an InsuranceRefreshTask on the main looper after 3000 + 1500 = 4500 ms. Each FB000503
	 * or -503 reply posts one.
	 */
	private void scheduleBannerRotation() {
		Handler handler = new Handler(Looper.getMainLooper());
		handler.postDelayed(new InsuranceRefreshTask(this), bannerDuration + 1500);
	}
	
	/**
	 * Returns true when an su file exists in any listed directory, and checks nothing else.
	 */
	private boolean isRooted(){
		String[] paths = { "/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/" };
		for (String path : paths) {
			File f = new File(path + "su");
			if (f.exists()) return true;
		}
		return false;
	}
	
	/**
	 * Reads the saved versionCode from Tcb_VersionCode, which is 0 on first start. When it is 36
	 * or lower, sets "keepId" false in "data" and blanks "user_national_id" in TcbTelData. It then
	 * saves the current versionCode. For example, a saved 36 triggers the reset and a saved 37
	 * does not. If the package lookup fails, 0 is saved, so the next start resets again.
	 */
	private void migrateOldPreferences() {
		// /////////////
		// Convert data
		// /////////////
		int envVersionCode = 0;
		int savVersionCode = 0;
		PackageManager pm = getPackageManager();
		SharedPreferences mSharedPreferenceLogin = getSharedPreferences("data", MODE_PRIVATE);
		SharedPreferences.Editor EditorSharedPreferenceLogin = mSharedPreferenceLogin.edit();
		SharedPreferences mSharedPreferenceTcbTel = getSharedPreferences("TcbTelData", MODE_PRIVATE);
		SharedPreferences.Editor EditorSharedPreferenceTcbTel = mSharedPreferenceTcbTel.edit();
		
		SharedPreferences mSharedPreferenceVersionCode = getSharedPreferences("Tcb_VersionCode", MODE_PRIVATE);
		SharedPreferences.Editor EditorSharedPreferenceVersionCode = mSharedPreferenceVersionCode.edit();
		
		savVersionCode = mSharedPreferenceVersionCode.getInt("save_versionCode", 0);
		
		try {
			PackageInfo pInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
			envVersionCode = pInfo.versionCode;
		} catch (NameNotFoundException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode,e.getMessage());
		}

		if (savVersionCode <= 36) {

			EditorSharedPreferenceLogin.putBoolean("keepId", false);
			EditorSharedPreferenceLogin.commit();

			EditorSharedPreferenceTcbTel.putString("user_national_id", "");
			EditorSharedPreferenceTcbTel.commit();
		}

		EditorSharedPreferenceVersionCode.putInt("save_versionCode", envVersionCode);
		EditorSharedPreferenceVersionCode.commit();
		// /////////////////
		// Convert data END
		// /////////////////
	}
}
