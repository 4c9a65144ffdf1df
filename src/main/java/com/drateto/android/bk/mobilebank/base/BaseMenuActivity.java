/*
 * Provides a base menu screen with one list of items, a certificate button, a logout button and a
 * status text, all set up from initViews. The subclass supplies the title, the items, whether a
 * header applies and the click handling, and the list style is chosen from the login state when
 * the list is built. Button clicks reach the abstract onClick through ButtonClickForwarder, and
 * item clicks reach onListItemClick through ItemClickForwarder2. The framework hooks setupViews,
 * performAction and onPushInStart pass on to setupLayout, handleResult and onScreenResume.
 */
package com.drateto.android.bk.mobilebank.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.sslotp.base.AbstractSslOtpController;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.bk.tcb.ui.ViewUtils;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public abstract class BaseMenuActivity
  extends AbstractSslOtpController
{
  /**
   * These three views are static, so every instance shares them, and they point at whichever
   * screen last ran setupButtons.
   */
  public static Button loginButton = null;
  public static Button certificateButton = null;
  public static TextView statusText = null;
  protected LinearLayout container;
  protected ListView listView;
  protected DataAdapter adapter;
  /**
   * Created with the instance, so the same forwarder serves both buttons.
   */
  private View.OnClickListener buttonClickListener = new ButtonClickForwarder(this);
  protected AdapterView.OnItemClickListener itemClickListener = new ItemClickForwarder2(this);
  
  /**
   * Does nothing when the view is null.
   */
  private void applyBlackTextColor(TextView textView)
  {
    if (textView != null) {
      textView.setTextColor(getResources().getColor(R.color.bktcb_Black));
    }
  }
  
  private void setupButtons()
  {
    // Both buttons share one listener, and the subclass's onClick tells them apart by the view it
    // receives.
    certificateButton = (Button)findViewById(R.id.use_certificate_reminder);
    loginButton = (Button)findViewById(R.id.logout_button);
    certificateButton.setOnClickListener(this.buttonClickListener);
    loginButton.setOnClickListener(this.buttonClickListener);
    statusText = (TextView)findViewById(R.id.reminder_text_view);
    
    // The certificate reminder shows only when the session has timed out and the user is not
    // logged in, and any other state hides it.
    if ((SessionInfo.getInstance().isTimeoutFlag()) && (!SessionInfo.getInstance().isLoggedIn())) {
      certificateButton.setVisibility(View.VISIBLE);
    } else {
      certificateButton.setVisibility(View.GONE);
    }
  }
  
  private void setupNavigation()
  {
    // Titles go into this screen's intent, and the bar is set up on the activity returned by
    // getActivity.
    getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, getMenuTitle());
    getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, getSubtitle());
    NavBarHelper.setupNavBar(getActivity());
  }
  
  protected abstract Activity getActivity();
  
  protected abstract void onClick(View view);
  
  protected abstract String getMenuTitle();
  
  protected abstract String getSubtitle();
  
  protected abstract ArrayList loadItems();
  
  protected abstract boolean hasHeader();
  
  protected abstract void onListItemClick(AdapterView parent, View view, int position, long id);
  
  protected abstract void onRefresh();

  /** Sets the screen's layout. */
  protected abstract void setupLayout();

  /** Receives the action that start() let through. */
  protected abstract void handleResult(Object result);

  @Override
  protected void setupViews()
  {
    setupLayout();
  }

  @Override
  protected void performAction(Object result)
  {
    handleResult(result);
  }

  /** Runs each time the screen comes back to the top of its tab. */
  public void onScreenResume()
  {
  }

  @Override
  public void onPushInStart()
  {
    // The superclass runs first, then the subclass's resume hook.
    super.onPushInStart();
    onScreenResume();
  }
  
  /**
   * Order matters here. The list is built before the buttons, and onRefresh runs last,
   * once all views exist.
   */
  @Override
  public void initViews()
  {
    super.initViews();
    setupNavigation();
    setupListView();
    setupButtons();
    onRefresh();
  }
  
  /**
   * Picks one of three row styles. The first needs both login checks and hasHeader, the
   * second needs UiHelper's login and hasHeader, and the third covers everything else.
   */
  public void setupListView()
  {
    this.container = ((LinearLayout)findViewById(R.id.container));
    this.listView = ((ListView)findViewById(R.id.list_container));
    ItemViewFactory styledRowAdapter = null;
    if ((UiHelper.isLoggedIn()) && (SessionInfo.getInstance().isLoggedIn()) && (hasHeader()))
    {
      styledRowAdapter = new ItemViewFactory(12412435);
      this.adapter = new DataAdapter(getActivity(), styledRowAdapter);
    }
    else if ((UiHelper.isLoggedIn()) && (hasHeader()))
    {
      styledRowAdapter = new ItemViewFactory(27697965);
      this.adapter = new DataAdapter(getActivity(), styledRowAdapter);
    }
    else
    {
      styledRowAdapter = new ItemViewFactory(20120599);
      this.adapter = new DataAdapter(getActivity(), styledRowAdapter);
    }
    this.listView.setCacheColorHint(-1);
    try
    {
      // On an unsupported item type the error is logged and the adapter is attached anyway.
      this.adapter.setData(loadItems());
    }
    catch (UnsupportedTypeException e)
    {
      Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
    }
    this.listView.setAdapter(this.adapter);
    ViewUtils.setListViewHeightBasedOnChildren(this.listView);
    // Item clicks go through ItemClickForwarder2 to onListItemClick with the original position and
    // id.
    this.listView.setOnItemClickListener(this.itemClickListener);
  }
  
  public class ItemViewFactory
    extends BaseViewProvider
  {
    /**
     * Holds one of the three ids chosen in setupListView. An id that matches no case leaves the
     * text colour from the layout.
     */
    public int styleId = 0;
    
    public ItemViewFactory(int styleId)
    {
      this.styleId = styleId;
    }
    
    @Override
    protected View createView(Context context, View convertView, Object data, int index)
    {
      View rowView = BaseMenuActivity.this.getLayoutInflater().inflate(R.layout.mobilebankinfo, null);
      TextView serviceText = (TextView)rowView.findViewById(R.id.mobileService);
      // The style id selects which rows are highlighted in red
      switch (this.styleId)
      {
      // The style chosen when both login checks pass keeps every row black.
      case 12412435: 
        serviceText.setTextColor(BaseMenuActivity.this.getResources().getColor(R.color.bktcb_Black));
        
        break;
      case 20120599: 
        // The style for the fallback case paints rows 0, 1 and 2 red, so in a five-row menu rows 3
        // and 4 stay black.
        if ((index == 0) || (index == 1) || (index == 2))
        {
          serviceText.setTextColor(BaseMenuActivity.this.getResources().getColor(R.color.bktcb_Red));
        }
        else
        {
          serviceText.setTextColor(BaseMenuActivity.this.getResources().getColor(R.color.bktcb_Black));
        }
        break;
      case 27697965: 
        // The style for UiHelper's login without the session login paints rows 0 and 2 red, and
        // row 1 and rows from 3 on stay black.
        if ((index == 0) || (index == 2))
        {
          serviceText.setTextColor(BaseMenuActivity.this.getResources().getColor(R.color.bktcb_Red));
        }
        else
        {
          BaseMenuActivity.this.applyBlackTextColor(serviceText);
        }
        break;
      }
      serviceText.setText(data.toString());
      // A single row gets the whole-list selector and puts a black background on the list itself.
      // Otherwise the first, last and middle rows each get their own selector. loadItems() is
      // called again for each row, so it should return the same list every time.
      if (BaseMenuActivity.this.loadItems() != null) {
        // For example, with 4 items row 0 gets the first-row selector, rows 1 and 2 the middle one
        // and row 3 the last-row selector. A null list leaves the row with the layout's own
        // background.
        if (BaseMenuActivity.this.loadItems().size() > 1) {
          if (index == 0) {
            rowView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_listview_firstone_selector));
          } else if (index == BaseMenuActivity.this.loadItems().size() - 1) {
            rowView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_listview_lastone_selector));
          } else {
            rowView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_listview_middle_selector));
          }
        } else {
          rowView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_listview_entire_selector));
          BaseMenuActivity.this.listView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_listview_entire_black_bg));
        }
      }
      return rowView;
    }
  }
}
