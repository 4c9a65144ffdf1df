/*
 * Saves hospital payment data on a background thread while the given LoadingActivity shows its
 * loading indicator. onPreExecute shows the indicator on the UI thread, doInBackground runs
 * runTask, and onPostExecute calls finishTask, which hides the indicator again.
 */
package com.drateto.android.bk.tcb.ui;

import android.os.AsyncTask;

import com.drateto.android.bk.mobilebank.base.LoadingActivity;
import com.drateto.android.bk.mobilebank.hospital.PaymentHelper;
import com.drateto.android.bk.object.FH000106;
import com.drateto.android.bk.parcel.NTUHData;

import java.util.ArrayList;

public class HospitalTask extends AsyncTask<Void, Void, Void> {

    private FH000106 info;
    private ArrayList items;

    private LoadingActivity view;

    private NTUHData ntuhData;

    public HospitalTask(LoadingActivity activity, NTUHData ntuhData) {
        this.view = activity;
        this.ntuhData = ntuhData;
    }

    protected Void runTask(Void... params) {
        // Treatment data takes precedence. The receipt record is saved only when there is no
        // NTUHData and both info and items are set; otherwise nothing is saved.
        if (ntuhData != null) {
            PaymentHelper.saveTreatmentData(view, ntuhData);
        } else if (info != null && items!= null) {
            PaymentHelper.saveReceiptRecord(view, info, items);
        }
        
        return null;
    }

    protected void finishTask(Void result) {
        super.onPostExecute(result);

        view.hideLoading();
    }

    @Override
    protected Void doInBackground(Void... params) {
        return runTask(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        finishTask(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        view.showLoading();
    }

}
