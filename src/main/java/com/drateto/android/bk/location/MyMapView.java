/*
 * A Google Maps view that shows the user's position and, as pins with pop-up balloons, service
 * sites fetched from a server near where the map was released. On each touch release, onTouchEvent
 * picks a reference point and passes it with the release point to searchNearby, which sends an
 * FB000301 request through SessionInfo with this view as the ResponseListener. onResponse posts
 * each reply to a Handler, and displayResult or loadResults turn the reply's parallel arrays into
 * LocationSite entries. addMarkers then adds one pin and one hidden balloon child per site in the
 * same order, which PinOverlay.onTap relies on to reveal the balloon whose index matches the
 * tapped pin.
 */
package com.drateto.android.bk.location;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.OverlayItem;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.object.FB000301;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.BankUtils;

import java.util.ArrayList;
import java.util.Date;

public class MyMapView extends MapView implements ResponseListener {

    LocationHelper locationHelper;
    /**
     * Prefixed with "0" to form the request's node type, so 3 becomes "03" and 12 becomes "012".
     */
    private int serviceSiteType;
    MyLocationOverlay myLocationOverlay;
    private MapController mapController;
    /**
     * Geo point under the finger at ACTION_DOWN; on ACTION_UP it is the reference point once the
     * map center has moved.
     */
    private GeoPoint pressPoint;
    /**
     * Map center at ACTION_DOWN; comparing it with the center at ACTION_UP tells a tap from a pan.
     */
    private GeoPoint pressCenter;
    /**
     * Raw list of LocationSite; loadResults appends to it, displayResult clears it first.
     */
    public ArrayList places;
    Context context;
    /**
     * Holds the balloon built last by addMarkers; PinOverlay.onTap(GeoPoint, MapView) hides only
     * this one.
     */
    LinearLayout balloonLayout;
    private ProgressDialog progressDialog;
    private GestureDetector gestureDetector;
    /**
     * Milliseconds of the last ACTION_UP, read by onInterceptTouchEvent for its 300 ms window.
     */
    private long lastTouchTime = 0;
    private int pageSize = 1000;
    private PinOverlay pinOverlay;
    private GestureDetector.SimpleOnGestureListener gestureListener = new MapFlingListener(this);
    private Handler handler = new MapMessageHandler(this);

    public MyMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        mapController = this.getController();
        // Zoom 17 is also the level onTouchEvent checks to choose the user's location as the
        // search reference.
        mapController.setZoom(17);

        balloonLayout = new LinearLayout(getContext());

        myLocationOverlay = new MyLocationOverlay(getContext(), this);
        myLocationOverlay.enableMyLocation();
        getOverlays().add(myLocationOverlay);

        places = new ArrayList();
        showLoading();

        gestureDetector = new GestureDetector(gestureListener);
        gestureDetector.setIsLongpressEnabled(false);
        setStreetView(false);

    }

    /**
     * Searches only when currentPoint is more than 2500 m from lastPoint, and then sends
     * searchCenter's coordinates; checkNetwork runs only after the distance test passes, so its
     * dialog appears only for a real search.
     */
    final void searchNearby(GeoPoint lastPoint, GeoPoint currentPoint, GeoPoint searchCenter) {

        // Search again only after moving far enough from the reference point
        if (BankUtils.distanceMeters(lastPoint, currentPoint) > 2500.0 && checkNetwork()) {
            hideLoading();
            FB000301 req = new FB000301();
            req.setNodeType("0" + serviceSiteType);
            req.setArea("");
            req.setSearchText("");
            // Converts microdegrees to degrees, for example 25033000 * 1E-6 gives about 25.033
            // (double rounding may add trailing digits).
            req.setLat(String.valueOf(searchCenter.getLatitudeE6() * 1E-6));
            req.setLon(String.valueOf(searchCenter.getLongitudeE6() * 1E-6));
            req.setSearchScope("15000");
            req.pageNumber = "" + 0;
            req.pageSize = "" + pageSize;

            // Any dialog was dismissed just above, so showLoading builds a fresh one before the
            // request goes out.
            showLoading();

            SessionInfo.getInstance().sendTelegram(this, req);
        }
    }

    final void showLocationDialog(String siteType, String siteName, final GeoPoint fromPoint,
                                  final GeoPoint toPoint, View parent) {
        // The listener carries both points and the site's type and name, so the dialog's choice
        // can act on them later.
        ServiceSiteDialog.showConnectDialogForMap(this, siteType, siteName, parent, new NavigateDialogListener(this, siteType, siteName, fromPoint, toPoint));
    }

    /**
     * Each site gets one pin in pinOverlay and one balloon child view, added in the same order so
     * that pin index i and child i match in PinOverlay.onTap; a null or non-numeric latitude or
     * longitude makes Float.valueOf throw.
     */
    private void addMarkers(ArrayList list) {
        getOverlays().add(myLocationOverlay);
        Drawable markerImg = getResources().getDrawable(R.drawable.tcbpins);
        // Negated so the balloon's y offset raises it by the marker's height, sitting above the
        // pin rather than over it.
        int height = markerImg.getIntrinsicHeight() * -1;

        pinOverlay = new PinOverlay(markerImg);

        getOverlays().add(pinOverlay);


        for (Object item : list) {
            LocationSite site = (LocationSite) item;
            // Parsing through float keeps about seven significant digits, so "121.5654321" becomes
            // roughly 121.56543 before scaling to microdegrees.
            pinOverlay.addItem(new OverlayItem(new GeoPoint((int) (Float.valueOf(site.latitude) * 1E6), (int) (Float.valueOf(site.longitude) * 1E6)), "", ""));

            balloonLayout = new LinearLayout(getContext());
            RelativeLayout titleLayout = new RelativeLayout(getContext());
            balloonLayout.setOrientation(LinearLayout.VERTICAL);
            balloonLayout.setVisibility(INVISIBLE);
            balloonLayout.setBackgroundResource(R.drawable.balloon_overlay_bg_selector);
            balloonLayout.getBackground().setAlpha(200);

            ImageView closeImage = new ImageView(getContext());
            Drawable closeDrawable = getResources().getDrawable(R.drawable.balloon_overlay_close);
            closeImage.setBackgroundDrawable(closeDrawable);

            closeImage.setOnClickListener(new HideOverlayClickListener(this));

            LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            TextView title = new TextView(getContext());
            title.setText(site.name);
            title.setTextColor(Color.BLACK);
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            title.setLayoutParams(titleLayoutParams);

            TextView content = new TextView(getContext());
            content.setText(site.address);
            content.setTextColor(Color.BLACK);
            content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            content.setLayoutParams(titleLayoutParams);

            TextView phone = new TextView(getContext());
            phone.setText(site.tel);
            phone.setTextColor(Color.BLACK);
            phone.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            phone.setLayoutParams(titleLayoutParams);

            RelativeLayout.LayoutParams titleRelativeLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            RelativeLayout.LayoutParams closeImageRelativeLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            titleRelativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            closeImageRelativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            titleLayout.addView(title, titleRelativeLayoutParams);
            titleLayout.addView(closeImage, closeImageRelativeLayoutParams);


            balloonLayout.addView(titleLayout);
            balloonLayout.addView(content);
            balloonLayout.addView(phone);

            int latE = (int) (Float.valueOf(site.latitude) * 1E6);
            int lonE = (int) (Float.valueOf(site.longitude) * 1E6);
            GeoPoint point = new GeoPoint(latE, lonE);
            // BOTTOM_CENTER with the negative offset anchors the balloon's bottom edge at the
            // pin's top.
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, point, 0, height, LayoutParams.BOTTOM_CENTER);

            this.addView(balloonLayout, lp);

            OnClickListener listener = new ShowOverlayClickListener(this);

            balloonLayout.setOnClickListener(listener);
        }
        hideLoading();
        forceLayout();
    }

    /**
     * Static entry point so code holding only a MyMapView reference can run the private error
     * check.
     */
    static boolean checkError(MyMapView view, Object response) {
        return view.handleError(response);
    }

    /**
     * Returns true for any reply whose return code is -1, whether SessionInfo showed its own error
     * dialog or the local alert was shown; any other code returns false and leaves the loading
     * dialog alone.
     */
    private boolean handleError(Object response) {
        IData rsp = (IData) response;
        if (rsp.getReturnCode() == -1) {
            hideLoading();
            if (SessionInfo.getInstance().showErrorDialog((Activity) getContext(), rsp.getReturnMsg(), rsp.getErrCode())) {
                return true;
            }
            new AlertDialog.Builder(getContext()).setTitle("\u8a0a\u606f\u901a\u77e5").setMessage(rsp.getReturnMsg()).setPositiveButton("\u78ba\u8a8d", new CloseDialogListener(this)).show();
            return true;
        }
        return false;
    }

    /**
     * Unlike loadResults, removes every child view, overlay and stored place before rebuilding, so
     * only this reply's sites remain.
     */
    public final void displayResult(FB000301 rsp) {
        this.removeAllViewsInLayout();
        this.removeAllViews();

        getOverlays().clear();

        if (places != null) {
            places.clear();
        }
        postInvalidate();
        // The old overlay is turned off before being replaced, since clearing the overlay list
        // alone does not stop its location updates.
        myLocationOverlay.disableMyLocation();
        myLocationOverlay = new MyLocationOverlay(getContext(), this);

        myLocationOverlay.enableMyLocation();

        getOverlays().add(myLocationOverlay);
        // Reads detailCount entries from each array, so every array must hold at least that many.
        for (int i = 0; i < rsp.detailCount; i++) {
            LocationSite site = new LocationSite();
            site.name = rsp.names[i];
            site.address = rsp.addr[i];
            site.tel = rsp.tel[i];
            site.longitude = rsp.lonArray[i];
            site.latitude = rsp.latArray[i];
            places.add(site);
        }
        addMarkers(places);

    }

    /**
     * Runs once; later calls see the helper set and do nothing. If startUpdates reports false, it
     * is tried one more time.
     */
    final void initLocationHelper() {
        if (locationHelper == null) {
            locationHelper = LocationHelper.getInstance();
            locationHelper.setContext(getContext());
            if (!locationHelper.startUpdates()) {
                locationHelper.startUpdates();
            }
        }
    }

    final boolean checkNetwork() {
        ConnectivityManager connManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, which the first test covers.
        NetworkInfo info = connManager.getActiveNetworkInfo();
        if (info == null || !info.isConnected() || !info.isAvailable()) {
            hideLoading();
            new AlertDialog.Builder(getContext()).setTitle("\u8a0a\u606f\u901a\u77e5").setMessage(com.drateto.android.bk.tcb.R.string.canNotFechInternet).setPositiveButton(com.drateto.android.bk.tcb.R.string.confrim, new WirelessSettingsListener(this)).setNegativeButton(R.string.cancel, new CancelDialogListener(this)).show();
            return false;
        }
        return true;
    }

    /**
     * A new dialog is created only when there is none or the current one is not showing, so calls
     * while one is visible keep it.
     */
    public void showLoading() {
        if (progressDialog == null || (progressDialog != null && !progressDialog.isShowing())) {
            progressDialog = DialogHelper.createProgressDialog(getContext(), "\u8b80\u53d6\u8cc7\u6599\u4e2d....", false);
        }
    }

    /**
     * Appends to places without clearing views or overlays, then passes the whole accumulated list
     * to addMarkers.
     */
    public void loadResults(FB000301 rsp) {
        int size = rsp.detailCount;
        for (int i = 0; i < size; i++) {
            LocationSite site = new LocationSite();
            site.name = rsp.names[i];
            site.address = rsp.addr[i];
            site.tel = rsp.tel[i];
            site.longitude = rsp.lonArray[i];
            site.latitude = rsp.latArray[i];
            places.add(site);
        }
        addMarkers(places);
    }

    @Override
    public void onResponse(IData data) {
        // Message code 0 carries the reply to the handler, so it is processed on the thread whose
        // looper the handler uses rather than on the caller's thread.
        handler.sendMessage(handler.obtainMessage(0, data));
    }

    /**
     * Does nothing when no dialog has been created yet.
     */
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    public int getServiceSiteType() {
        return serviceSiteType;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // An ACTION_DOWN less than 300 ms after the last ACTION_UP is taken from child views; for
        // example, up at 1000 and down at 1250 gives 250, so it is intercepted. Other downs and
        // cancels return false, and other actions go to the superclass.
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN: {
            Date date = new Date();
            long time = date.getTime();
            if (time - lastTouchTime < 300) {
                return true;
            }
            break;

        }
        case MotionEvent.ACTION_CANCEL:
            break;
        default:
            return super.onInterceptTouchEvent(ev);
        }
        return false;

    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        // Calling on every touch is cheap because the helper starts only once.
        initLocationHelper();

        // When the detector consumes the event, such as a fling, the search logic is skipped.
        if (!gestureDetector.onTouchEvent(e)) {
            GeoPoint myloc = myLocationOverlay.getMyLocation();
            // Falls back to the helper's last point when the overlay has no fix yet.
            if (myloc == null) {
                myloc = locationHelper.getLastPoint();
            }

            switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                displayZoomControls(false);
                int x = (int) e.getX();
                int y = (int) e.getY();
                pressPoint = getProjection().fromPixels(x, y);
                pressCenter = getMapCenter();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                lastTouchTime = new Date().getTime();

                x = (int) e.getX();
                y = (int) e.getY();
                GeoPoint releasePoint = getProjection().fromPixels(x, y);

                // Picks the search reference: at zoom 17 the user's location; otherwise the press
                // center if the map did not move, else the press point. At zoom 15, a pan that
                // shifts the center compares pressPoint with releasePoint.
                if (getZoomLevel() == 17 && pressCenter != null) {
                    searchNearby(myloc, releasePoint, releasePoint);
                } else if (pressCenter != null) {
                    if (pressCenter.equals(getMapCenter())) {
                        searchNearby(pressCenter, releasePoint, releasePoint);
                    } else if (pressPoint != null) {
                        searchNearby(pressPoint, releasePoint, releasePoint);
                    }
                }
                break;
            default:
                break;
            }
        }

        // Always passed on so the map still pans and zooms normally.
        return super.onTouchEvent(e);
    }

    public void setServiceSiteType(int serviceSiteType) {
        this.serviceSiteType = serviceSiteType;
    }

    /**
     * Item list for the site pins; items are created lazily from the list by index.
     */
    private class PinOverlay extends ItemizedOverlay {
        ArrayList items = new ArrayList();

        PinOverlay(Drawable defaultMarker) {
            // boundCenterBottom places the marker's bottom center on each pin's point.
            super(boundCenterBottom(defaultMarker));
            // The items field is initialized after super returns and before this line, so populate
            // already sees an empty list.
            populate();
        }

        void addItem(OverlayItem item) {
            items.add(item);
            // populate must run after each change so the overlay rebuilds its items through size
            // and createItem.
            populate();
        }

        @Override
        protected OverlayItem createItem(int i) {
            return (OverlayItem) items.get(i);
        }

        /**
         * Shows child i, hides every other LinearLayout child and centers the map on the pin;
         * returning true marks the tap as handled.
         */
        @Override
        protected boolean onTap(int i) {
            super.onTap(i);
            getChildAt(i).setVisibility(VISIBLE);

            for (int j = 0; j < getChildCount(); j++) {
                if (!getChildAt(j).equals(getChildAt(i)) && getChildAt(j) instanceof LinearLayout) {
                    getChildAt(j).setVisibility(INVISIBLE);
                }
            }

            MyMapView.this.mapController.animateTo(((OverlayItem) items.get(i)).getPoint());

            return true;

        }

        /**
         * Hides the last-built balloon, then lets the superclass call onTap(int) when a pin was
         * hit, which shows that pin's balloon again.
         */
        @Override
        public boolean onTap(GeoPoint p, MapView mapView) {
            balloonLayout.setVisibility(INVISIBLE);
            return super.onTap(p, mapView);
        }

        /**
         * Drives how many indices populate asks createItem for.
         */
        @Override
        public int size() {
            return items.size();
        }

    }

}
