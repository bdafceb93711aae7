/*
 * Animates a progress bar for one grid item. The background thread counts from 0 to 100, and each
 * step is delivered on the UI thread. There the matching view is found by its gridview tag, its
 * holder's bar is updated, and the given object's progress field mirrors the value until it is
 * reset to -1 at the end.
 */
package tw.gov.evneZo.android.common;

import android.os.AsyncTask;
import android.view.View;

import java.util.List;

import tw.gov.evneZo.android.MyFavoriteEditF;
import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.adapter.EditMyFavoriteAdapter;

/**
 * Only the first execute argument is used, and it must be non-null because every progress callback
 * writes its progress field.
 */
public class MyAsyncTask extends AsyncTask<MyFavoriteEditF.MyObject, Integer, Void> {
    private List<View> viewList;
    private Integer viewId;
    private EditMyFavoriteAdapter.ViewHolder viewHolder;
    private MyFavoriteEditF.MyObject myObject;

    /**
     * Each view's R.id.gridview tag is compared with id using equals, so that tag must be an
     * Integer with the same value for the bar to move.
     */
    public MyAsyncTask(List<View> gridViewList, Integer id) {
        viewList = gridViewList;
        viewId = id;
    }

    //改變UI的方法一定要放在這裡進行,因為這個方法系統會自動呼叫;並且這個方法相當於一個主執行緒與背景執行緒繫結的方法
    @Override
    protected void onProgressUpdate(Integer... values) {
        View targetView = null;
        for (int i = 0; i < viewList.size() ; i++) {
            if(viewId.equals(viewList.get(i).getTag(R.id.gridview))){
                targetView = viewList.get(i);
                break;
            }
        }
        if (targetView != null) {
            // The view's plain tag must be the adapter's ViewHolder; if no view matches,
            // viewHolder keeps the holder it held last.
            viewHolder = (EditMyFavoriteAdapter.ViewHolder) targetView.getTag();
            viewHolder.mProgressBar.setProgress(values[0]);
        }
        // At 100 the bar is hidden and progress is set to -1, the same value onPostExecute writes;
        // values 0 to 99 are copied into progress as they are.
        if(values[0] >= 100) {
            myObject.progress = -1;
            if (viewHolder != null) {
                viewHolder.mProgressBar.setVisibility(View.GONE);
            }
        }
        else {
            myObject.progress = values[0];
        }
    }

    //背景任務主要是執行緒,利用sleep來模擬網路連線之類的耗時操作
    @Override
    protected Void doInBackground(MyFavoriteEditF.MyObject... objects) {
        // Assigned before the first publishProgress call, so onProgressUpdate finds it set when it
        // writes progress.
        myObject = objects[0];
        //一個執行緒實現進度從零改變到一百
        // Sends 101 updates (0 to 100 inclusive) about 10 ms apart, roughly one second in
        // all.
        for(int i = 0;i <= 100;i++) {
            publishProgress(i);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    //任務結束後這個方法會被呼叫
    @Override
    protected void onPostExecute(Void aVoid) {
        // Leaves progress at -1 once the loop completes, the same final value the update for 100
        // sets.
        myObject.progress = -1;
    }
}
