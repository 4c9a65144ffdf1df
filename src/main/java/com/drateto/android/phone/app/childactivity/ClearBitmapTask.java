package com.drateto.android.phone.app.childactivity;

/**
 * @(#) ClearBitmapTask.java
 *
 *      <p>
 *      截圖回收後延遲執行的工作, 目前不做任何處理
 */
class ClearBitmapTask implements Runnable {

    /** 排定此工作的頁面切換容器 */
    final StackFlipper owner;

    /**
     * 構造方法, 置入父類別界面物件到執行緒的持有裡
     * @param owner
     */
    ClearBitmapTask(StackFlipper owner) {

        // The task's run does nothing, so it only keeps this owner reachable until it runs.
        this.owner = owner;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {

    }
}
