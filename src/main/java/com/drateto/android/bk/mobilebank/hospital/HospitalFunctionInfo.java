/*
 * Lists the menu entries carried in the FH000302 object that HospitalFunction passes as the
 * fh000302 extra, and opens the tapped entry's infoUrl in WebActivity. onPreInit reads that
 * object, and loadItems, getSubtitle and clicks all use it, so the extra must be present.
 * onResponse is empty because this screen sends no request. getSubtitle also stores navTitle,
 * which onAfterInit uses to shrink the centre title.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.BaseListActivity;
import com.drateto.android.bk.mobilebank.hospital_insurance_helper.AppInfoHelper.ServiceType;
import com.drateto.android.bk.object.FH000302;
import com.drateto.android.bk.object.FH000302.InfoDetail;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.R;

import java.util.ArrayList;

public class HospitalFunctionInfo extends BaseListActivity {

    public FH000302 hospitalInfo;
    private String navTitle = "";

    @Override
    public void onPreInit() {
        hospitalInfo = (FH000302) getIntent().getSerializableExtra("fh000302");
    }

    @Override
    protected View createItemView(Context context, View convertView, Object object, int position) {
        View v = getLayoutInflater().inflate(R.layout.bktcb_hospital_list, null);
        TextView textView = (TextView) v.findViewById(R.id.mobileService);
        textView.setText(object.toString());

        ImageView imageView = (ImageView) v.findViewById(R.id.icon);
        imageView.setVisibility(View.GONE);

        v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_listview_entire_selector));

        listView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_listview_entire_black_bg));

        return v;
    }

    @Override
    protected void onListItemClick(AdapterView adapterView, View view, int position, long id) {
        Intent intent = new Intent(this, WebActivity.class);
        // position indexes infoDetail directly, because loadItems adds exactly one row per entry
        // in the same order.
        intent.putExtra("url", ((InfoDetail) hospitalInfo.infoDetail.get(position)).infoUrl);
        intent.putExtra("title", ((InfoDetail) hospitalInfo.infoDetail.get(position)).infoMenu);
        // The back label follows the list's current service type, as in HospitalFunction.
        intent.putExtra("back", HospitalList.currentHospitalType == ServiceType.Hospital ? "醫療服務" : "產壽險服務");
        intent.putExtra("count", 0);
        intent.putExtra("showControl", true);
        intent.putExtra("gotoRoot", true);

        startActivity(intent);
    }

    @Override
    public void onResponse(IData iData) {
    }


    @Override
    protected String getTitleText() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String getSubtitle() {
        // "CGMH" gets the fixed label 返回 and other hospitals get their name; the chosen label's
        // length is reused in onAfterInit.
        if (hospitalInfo.hospitalId.equals("CGMH")) {
            navTitle = "返回";
        } else {
            navTitle = hospitalInfo.hospitalName;
        }

        return navTitle;
    }

    @Override
    protected ArrayList<Object> loadItems() {
        ArrayList<Object> buttonNames = new ArrayList<>();

        // A null infoDetail gives an empty list and no footer; otherwise note2 is added as footer
        // text under the list.
        if (hospitalInfo.infoDetail != null) {
            for (Object info : hospitalInfo.infoDetail) {
                buttonNames.add(((InfoDetail) info).infoMenu);
            }

            ViewGroup root = (ViewGroup) findViewById(R.id.footer_container);
            TextView textView = (TextView) LayoutInflater.from(HospitalFunctionInfo.this).inflate(R.layout.footer_textview, null);
            textView.setText(hospitalInfo.note2);
            root.addView(textView);
        }

        return buttonNames;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onAfterInit() {
        super.onAfterInit();

        TextView middleText = (TextView) findViewById(R.id.phone_tab_navbar_center_text);

        // navTitle is empty until getSubtitle runs, and then neither branch applies. A 2-character
        // label shrinks the title to 17dp once it reaches WebActivity.titleMaxLength. A label of 5
        // or more characters drops it to 15dp with tighter padding once it reaches
        // WebActivity.retryLimit.
        if (navTitle.length() == 2) {
            if (middleText.getText().toString().length() >= WebActivity.titleMaxLength) {
                middleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0F);
            }
        } else if (navTitle.length() >= 5) {
            if (middleText.getText().toString().length() >= WebActivity.retryLimit) {
                middleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
                LinearLayout ll = (LinearLayout) middleText.getParent();
                ll.setPadding(35, 0, 10, 0);
            }
        }
    }


}
