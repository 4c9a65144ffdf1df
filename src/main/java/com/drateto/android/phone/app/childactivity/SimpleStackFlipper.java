/*
 * Keeps a stack of page views and shows the top one, switching without snapshots or animations.
 * addView pushes a page and showPreviousPage pops one; both leave the outgoing and incoming views
 * as the only two children and set a pending mode. The next onLayout removes the outgoing child,
 * shows the incoming one and clears the mode. That layout pass also walks up the view hierarchy
 * and queues messages on the first non-ViewGroup parent if it is a Handler.
 */
package com.drateto.android.phone.app.childactivity;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.drateto.android.phone.util.DensityUtil;

import java.util.ArrayList;

/**
 * @(#) SimpleStackFlipper.java
 *
 *      <p>
 *      實作頁面(Activity)堆疊流程切換的佈局控制
 */
public class SimpleStackFlipper extends FlipperBase {

    /**
     * Any value other than NONE tells onLayout that child 0 is the outgoing view to drop.
     */
    private enum FlipMode {

        NONE, SHOW_NEXT, SHOW_PREVIOUS
    }

    private static class Page {

        View view;
    }

    /**
     * Page stack in push order; the last entry is the displayed page.
     */
    private ArrayList pages;

    private FlipMode state;

    private Context context;

    /**
     * Set only while onLayout does its switch work, so a nested onLayout call on the same stack
     * skips that work.
     */
    private boolean relayoutInProgress;

    /**
     * Constructor
     *
     * @param context
     *            the activity context
     */
    public SimpleStackFlipper(Context context) {

        super(context);

        this.context = context;

        init();
    }

    private void onPageAdded(Page page) {

        return;
    }

    /**
     * Appends the page view so it fills this layout; on API 14 and later it also asks that view
     * for layout and focus.
     */
    private void swapInPage(Page page, boolean showBitmap, boolean immediate) {

        super.addView(page.view, -1, createLayoutParams());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

            page.view.requestLayout();
            page.view.requestFocus();
        }
    }

    private void init() {

        pages = new ArrayList();

        state = FlipMode.NONE;
    }

    private void removePage(Page page) {

        pages.remove(page);
    }

    private FrameLayout.LayoutParams createLayoutParams() {

        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void showPrevious() {

        showPreviousPage(true);
    }

    public void showPreviousPage(boolean showBitmap) {

        // A pop needs a page to return to, and it runs during a pending pop but not during a
        // pending push; otherwise nothing happens.
        if ((pages.size() >= 2)
                && ((state == FlipMode.NONE) || (state == FlipMode.SHOW_PREVIOUS))) {

            if (state == FlipMode.NONE) {

                Page currentPage = (Page) pages.get(-1 + pages.size());

                Page previousPage = (Page) pages.get(-2 + pages.size());

                // The children become [current, previous], so onLayout drops the current view at
                // index 0; stack A,B,C ends as A,B showing B.
                removeAllViews();

                System.gc();

                state = FlipMode.SHOW_PREVIOUS;

                swapInPage(currentPage, true, false);

                swapInPage(previousPage, showBitmap, isInTouchMode());

                removePage(currentPage);

            } else if (state == FlipMode.SHOW_PREVIOUS) {

                Page currentPage = (Page) pages.get(-1 + pages.size());

                Page previousPage = (Page) pages.get(-2 + pages.size());

                // A pop is already pending with children [outgoing, incoming]; replacing index 1
                // lets two quick pops from A,B,C go straight from C to A before layout runs.
                removeViewAt(1);

                state = FlipMode.SHOW_PREVIOUS;

                swapInPage(previousPage, showBitmap, isInTouchMode());

                removePage(currentPage);
            }
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {

        Page page = new Page();

        page.view = child;

        onPageAdded(page);

        pages.add(page);

        if (pages.size() == 1) {

            Page pageEntry = (Page) pages.get(0);

            removeAllViews();

            state = FlipMode.NONE;

            pageEntry.view.setVisibility(View.VISIBLE);

            super.addView(pageEntry.view, -1, createLayoutParams());

        } else {

            // The children become [previous, current], so the next onLayout removes the previous
            // view and shows the pushed one.
            Page previousPage = (Page) pages.get(-2 + pages.size());

            Page currentPage = (Page) pages.get(-1 + pages.size());

            removeAllViews();

            state = FlipMode.SHOW_NEXT;

            swapInPage(previousPage, true, false);

            swapInPage(currentPage, false, true);
        }
    }

    @Override
    public int getDisplayedChild() {

        // Index of the top page; -1 when the stack is empty.
        return (-1 + pages.size());
    }

    @Override
    public View getDisplayedChildView() {

        return ((Page) pages.get(-1 + pages.size())).view;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.FrameLayout#onLayout(boolean, int, int, int, int)
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        super.onLayout(changed, left, top, right, bottom);

        if ((state != FlipMode.NONE) && !relayoutInProgress) {

            relayoutInProgress = true;

            // Child 0 is the outgoing view for both a push and a pop, so after this removal index
            // 0 holds the incoming view.
            this.removeView(this.getChildAt(0));

            View incomingView = this.getChildAt(0);

            if (incomingView != null) {

                incomingView.setVisibility(View.VISIBLE);
            }

            ViewGroup ancestorGroup = (ViewGroup)this.getParent(); ;

            ViewParent ancestorParent = null;

            // Walk up to the top-most ViewGroup; ancestorParent ends as its non-ViewGroup parent, or null
            for(;;) {

                if(ancestorGroup.getParent() == null) {

                    ancestorParent = null;

                    break;

                } else {

                    ancestorParent = ancestorGroup.getParent();

                    if(!(ancestorParent instanceof ViewGroup)){

                        break;

                    } else {

                        ancestorGroup = (ViewGroup)ancestorParent;
                    }
                }
            }

            // Only a Handler found this way gets messages: 30 copies carrying the what from
            // DensityUtil.getMessageId(), each placed at the front of its queue.
            if ((ancestorParent != null) && ancestorParent instanceof Handler) {

                Handler handler = ((Handler) ancestorParent);

                int msgId = DensityUtil.getMessageId();

                for (int i = 0; i < 30; i++) {

                    Message msg = new Message();

                    msg.what = msgId;

                    handler.sendMessageAtFrontOfQueue(msg);
                }
            }

            relayoutInProgress = false;
        }

        // This is cleared on every layout, so the switch happens only in the first layout after a
        // push or pop.
        state = FlipMode.NONE;
    }


}
