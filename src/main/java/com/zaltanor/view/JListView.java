/*
 * A vertical LinearLayout that creates every adapter row at once, with header views above, footer
 * views below and an inflated divider line between neighbours. setAdapter stores the adapter,
 * removes the current children and calls buildViews. Each row gets an ItemClickListener and an
 * ItemTouchListener, and these read this view's package fields directly, such as lastClickTime,
 * selector, cornerRadius, borderColor and headerColor. Headers are drawn with rounded top corners
 * and footers with rounded bottom corners through CornerBackground.
 */
package com.zaltanor.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.zaltanor.R;
import com.zaltanor.drawable.CornerBackground;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * <pre class="prettyprint">
 * 出現結構： 
 *         JListView
 *            /|\
 *             |
 * 
 *         LinearLayout
 *          /|\        /|\    /|\
 *           |          |      |
 *        ListItem1  ListItem2    ListItemN
 *           /|\        /|\    /|\
 *           |          |      |
 *          Line       Line    Line
 * 
 * 使用此JListView， 會有Layout的限制，如要每一項目的View複雜或資料筆數非常多，會有效能問題 , 請使用AbsListView ,
 * eg： ListView , GridView...
 * 
 * 使用範例：
 * <pre class="prettyprint">
 * listView.setAdapter(adapter);
 * listView.setOnItemClickListener(new JListView.OnItemClickListener()
 * {
 *    {@code @Override}
 *    public void onItemClick(JListView parent, View view, int position, long id)
 *    {
 *    }
 * 
 * });
 * </pre>
 */
public class JListView extends LinearLayout
{

    /** 記錄上次點擊時間,避免連續點擊事件 **/
    long                          lastClickTime = -1;

    /** 監聽Item點擊, 必須先使用setAdpter 設定數據來源才有效 **/
    OnItemClickListener           onItemClickListener;

    /** 列表Item的資料來源 **/
    ListAdapter                   adapter;

    /** 列表最頂端的View **/
    ArrayList                     headerViews;

    /** 列表最末端的View **/
    ArrayList                     footerViews;

    /**
     * Passed to CornerBackground, which converts it with DensityUtil.dipToPx. The constructors set
     * it to 10.
     */
    int                           cornerRadius;

    boolean                       roundCorner;

    /**
     * Applied to a pressed row by ItemTouchListener. When it is null, touches leave the row
     * background alone.
     */
    Drawable                      selector;

    /**
     * Kept as a string because CornerBackground parses it with Color.parseColor when it builds a
     * bordered background.
     */
    String                        borderColor;

    Context                       context;

    /** 每一項目（包含Header ,Body and Footer）給予的共用LayoutParams **/
    LinearLayout.LayoutParams     itemLayoutParams;

    /**
     * Fill used when CornerBackground builds a new GradientDrawable for headers, footers or
     * pressed rows. It stays 0 until setHeaderColor is called.
     */
    int                           headerColor;

    /**
     * 列表Item點擊監聽
     */
    public interface OnItemClickListener
    {
        public void onItemClick(JListView parent, View view, int position, long id);
    }

    /**
     * All three constructors set the same defaults, so a change to one should be repeated in the
     * others.
     */
    public JListView(Context context)
    {
        super(context);
        onItemClickListener = null;
        itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        headerViews = new ArrayList();
        footerViews = new ArrayList();
        selector = getResources().getDrawable(R.drawable.jf_listview_selector_bg);
        borderColor = getResources().getString(R.color.boader_gray);
        roundCorner = true;
        cornerRadius = 10;
        initView(context);
    }

    public JListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        onItemClickListener = null;
        itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);

        headerViews = new ArrayList();
        footerViews = new ArrayList();
        selector = getResources().getDrawable(R.drawable.jf_listview_selector_bg);
        borderColor = getResources().getString(R.color.boader_gray);
        roundCorner = true;
        cornerRadius = 10;
        initView(context);
    }

    public JListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs);
        onItemClickListener = null;
        itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        headerViews = new ArrayList();
        footerViews = new ArrayList();
        selector = getResources().getDrawable(R.drawable.jf_listview_selector_bg);
        borderColor = getResources().getString(R.color.boader_gray);
        roundCorner = true;
        cornerRadius = 10;
        initView(context);
    }

    private void initView(Context context)
    {
        this.context = context;
        setOrientation(VERTICAL);
    }

    /**
     * Requires a non-null adapter and appends to the existing children without clearing them;
     * setAdapter clears them first. For example, header H, rows A, B (GONE), C and no footers give
     * H, line, A, line, C, and the line after C is removed.
     */
    public void buildViews()
    {

        if (headerViews != null)
        {
            Iterator iter = headerViews.iterator();
            while (iter.hasNext())
            {
                View itemHeaderView = (View) iter.next();
                addView(CornerBackground.setCornerBackground(itemHeaderView, itemHeaderView.getBackground(), cornerRadius,
                    1, borderColor, getHeaderColor()), itemLayoutParams);
                addView(getLine(), itemLayoutParams);
            }
        }
        // Tracks the line added after the latest visible row so the trailing one can be removed.
        // It stays null when no row is visible, and then nothing is removed.
        View line = null;
        for (int i = 0; i < adapter.getCount(); i++)
        {
            View view = adapter.getView(i, null, null);
            // A GONE row is not added and gets no listeners, but later rows keep their adapter
            // index as position.
            if (view.getVisibility() == View.GONE)
                continue;
            addView(view, itemLayoutParams);
            view.setOnClickListener(new ItemClickListener(this, i));
            view.setOnTouchListener(new ItemTouchListener(this, i));
            line = getLine();
            addView(line, itemLayoutParams);
        }

        if (line != null)
            removeView(line);

        if (footerViews != null)
        {
            Iterator iter = footerViews.iterator();
            while (iter.hasNext())
            {

                // Each footer gets its own line above it, which takes the place of the line
                // removed after the last row.
                addView(getLine(), itemLayoutParams);
                View itemFooterView = (View) iter.next();
                addView(CornerBackground.setCornerBackground(itemFooterView, itemFooterView.getBackground(), cornerRadius,
                    2, borderColor, headerColor), itemLayoutParams);
            }
        }
    }

    public int getHeaderColor()
    {
        return headerColor;
    }

    public View getLine()
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so each call returns a new divider view.
        return inflater.inflate(R.layout.jf_line, null);
    }

    /**
     * Unlike setAdapter, this also empties the header and footer lists, so a later buildViews adds
     * only adapter rows.
     */
    public void removeAllViews()
    {
        super.removeAllViews();       
        headerViews.clear();
        footerViews.clear();      
    }

    public void setAdapter(ListAdapter adapter)
    {
        this.adapter = adapter;
        // The parent's removeAllViews is used so the header and footer lists survive and
        // buildViews re-adds them.
        super.removeAllViews();
        buildViews();
    }

    public void setHeaderColor(int headerColor)
    {
        this.headerColor = headerColor;
    }

    public void setIsRoundCorner(boolean roundCorner)
    {
        this.roundCorner = roundCorner;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelector(int rid)
    {
        setSelector(getResources().getDrawable(rid));
    }

    /**
     * ItemTouchListener reads this field on each press, so the new selector takes effect on the
     * next touch.
     */
    public void setSelector(Drawable selector)
    {
        this.selector = selector;
    }

}
