/*
 * Builds a loading screen that stacks several titled lists in one container and routes server
 * replies back to its subclass. initViews runs onPreInit, fills the nav bar, finds the header,
 * list and footer containers, builds one ListView per entry of getListTitles and then calls
 * onInit, so the containers exist before any list is added. Replies passed to onResponse go to
 * requestData together with resultHandler, and ResultHandler either shows the error through
 * handleErrorData or gives the data to onMessageReceived. Row views, row clicks and the back key
 * are left to the subclass.
 */
package com.drateto.android.bk.mobilebank.base;

import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.screen.common.LoadingScreen;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.bk.tcb.ui.ViewUtils;

import java.util.HashMap;

import vc.android.security.component.diagnostics.Debuk;

public abstract class AbstractMultiListActivity
  extends LoadingScreen
{
  /**
   * Replies to onResponse arrive on this handler, which checks for errors before passing them on.
   */
  protected Handler resultHandler = new ResultHandler(this);
  /**
   * When true, ResultHandler passes each message to onInterimResult before its usual error check,
   * and the message is still checked and delivered afterwards.
   */
  public boolean interimMode = false;
  
  private void setupNavigation()
  {
    // The page title goes in as the nav bar centre text and the subtitle as the left button text,
    // both in this activity's own intent, before NavBarHelper sets up the bar.
    getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, getPageTitle());
    getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, getPageSubtitle());
    NavBarHelper.setupNavBar(this);
  }
  
  protected abstract View getRowView(Object listTag, Context context, View convertView, Object data, int position);
  
  protected abstract Object getListTag(int index);
  
  public abstract void onMessageReceived(int what, Object data);
  
  @Override
  public void onResponse(IData data)
  {
    requestData(data, this.resultHandler);
  }
  
  public abstract void requestData(IData data, Handler handler);
  
  protected abstract void onRowClick(Object listTag, AdapterView parent, View view, int position);
  
  private void findContainers()
  {
    this.headerContainer = ((LinearLayout)findViewById(R.id.header_container));
    this.listContainer = ((LinearLayout)findViewById(R.id.list_container));
    this.footerContainer = ((LinearLayout)findViewById(R.id.footer_container));
  }
  
  /**
   * Returns the list built for the title at the same index in getListTitles, so it works only
   * after initViews has run buildListViews.
   */
  public ListView getListView(int index)
  {
    return this.listViews[index];
  }
  
  protected LinearLayout headerContainer;
  protected LinearLayout footerContainer;
  protected LinearLayout listContainer;
  protected ListView[] listViews;
  
  public void onInterimResult(int what, Object data) {}
  
  /**
   * A return code of -1 marks an error. Loading is hidden and SessionInfo gets the first chance to
   * show a dialog. Only if it returns false does the fallback dialog appear, and its button closes
   * this screen through DialogDismissListener. Returns true on an error so that ResultHandler
   * skips onMessageReceived. The argument must be an IData, or the cast throws.
   */
  public boolean handleErrorData(Object result)
  {
    IData data = (IData)result;
    if (data.getReturnCode() == -1)
    {
      hideLoading();
      
      if (!SessionInfo.getInstance().showErrorDialog(this, data.getReturnMsg(), data.getErrCode())) {
        DialogHelper.showCustomConfirmDialog(this, "訊息通知", "我知道了", data.getReturnMsg(), new DialogDismissListener(this));
      }
      return true;
    }
    return false;
  }
  
  protected void onPreInit() {}
  
  @Override
  public void initViews()
  {
    super.initViews();
    onPreInit();
    setupNavigation();
    findContainers();
    buildListViews();
    onInit();
  }
  
  protected abstract String getPageTitle();
  
  protected abstract String getPageSubtitle();
  
  protected abstract String[] getListTitles();
  
  protected abstract HashMap getListDataMap();
  
  protected void onInit() {}
  
  public abstract void handleBackKey();
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    if ((keyCode == KeyEvent.KEYCODE_BACK) || (event.getAction() == 4))
    {
      // The back key is consumed here and never reaches the superclass, so each subclass decides
      // in handleBackKey whether to leave.
      handleBackKey();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
  
  protected void buildListViews()
  {
    // getListTitles is called again on each pass, so it must return the same array every time, and
    // its length fixes the number of lists.
    this.listViews = new ListView[getListTitles().length];
    for (int i = 0; i < getListTitles().length; i++)
    {
      View listLayout = getLayoutInflater().inflate(R.layout.rough_list_view_with_title, null);
      TextView titleView = (TextView)listLayout.findViewById(R.id.title);
      
      ListView listView = (ListView)listLayout.findViewById(R.id.list);
      // This tag comes back as listTag in getRowView and in onRowClick, which lets the subclass
      // tell the lists apart.
      listView.setTag(getListTag(i));
      titleView.setText(getListTitles()[i] + "");
      // An empty title only hides the title view, and the list below it is still built.
      if (getListTitles()[i].equals("")) {
        titleView.setVisibility(View.GONE);
      }
      DataAdapter dataAdapter = new DataAdapter(this, new MultiListAdapter(listView));
      try
      {
        // Data is looked up by title, so two lists with the same title get the same data, and a
        // title missing from the map gives a null lookup.
        dataAdapter.setData(getListDataMap().get(getListTitles()[i]));
      }
      catch (UnsupportedTypeException e)
      {
        // On an unsupported data type the error is logged and the list is still attached.
        Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
      }
      listView.setAdapter(dataAdapter);
      // Each list gets its own forwarder, which reads the list's tag at click time.
      listView.setOnItemClickListener(new ListItemClickForwarder(this));
      this.listViews[i] = listView;
      ViewUtils.setListViewHeightBasedOnChildren(listView);
      // Lists are appended in title order below any earlier ones.
      this.listContainer.addView(listLayout);
    }
  }
  
  public class MultiListAdapter
    extends BaseViewProvider
  {
    private ListView listView;
    
    public MultiListAdapter(ListView listView)
    {
      this.listView = listView;
    }
    
    @Override
    protected View createView(Context context, View convertView, Object data, int position)
    {
      // Row content comes from the subclass, and this class only picks the background. With more
      // than one row, position 0 gets the first-row selector unless the list has header views, and
      // position count - 1 gets the last-row selector unless it has footer views. All other rows
      // get the middle selector, so with count 3, rows 0, 1 and 2 get first, middle and last.
      View rowView = AbstractMultiListActivity.this.getRowView(this.listView.getTag(), context, convertView, data, position);
      if (count > 1) {
        if (position == 0)
        {
          if (this.listView.getHeaderViewsCount() == 0) {
            rowView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_listview_firstone_selector));
          } else {
            rowView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_listview_middle_selector));
          }
        }
        else if (position == count - 1)
        {
          if (this.listView.getFooterViewsCount() == 0) {
            rowView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_listview_lastone_selector));
          } else {
            rowView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_listview_middle_selector));
          }
        }
        else
        {
          rowView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_listview_middle_selector));
        }
      }
      else
      {
        // A single row gets the whole-row selector, and the list itself gets a black background.
        rowView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_listview_entire_selector));
        this.listView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_listview_entire_black_bg));
      }
      return rowView;
    }
  }
}
