/*
 * Loads one page of the expert list off the UI thread and appends it to the Advance_expert
 * activity. doInBackground fetches and parses the URL given as the first execute argument, and on
 * the way stores the server's total in activity.totalPages. onPostExecute then appends the items
 * and either builds the adapter (page 1) or refreshes it (later pages). onPreExecute shows the
 * loading dialog and onExpertsLoaded dismisses it, so each execute opens and closes it once.
 */
package com.example.dungou;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.example.dungou.adapter.ExpertAdapter;
import com.example.dungou.model.Article;
import com.example.dungou.support.HttpUtil;
import com.example.dungou.support.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线咨询专家信息加载
 */
class AdvanceExpertLoader extends AsyncTask {
    final Advance_expert activity;
    private Context context;

    public AdvanceExpertLoader(Advance_expert advance_expert, Context context) {
        activity = advance_expert;
        this.context = context;
    }

    /**
     * 填充专家列表
     *
     * @param urlPath 获取专家列表的URL地址
     * @return 专家列表
     */
    public List parseExpertList(String urlPath) {
        // The result is never null: it is empty when the request returns null, state is not 1, or
        // the array is missing or empty. If parsing fails partway, the items read before the
        // failure are still returned.
        List articleList = new ArrayList();
        String result = HttpUtil.httpGet(urlPath);
        try {
            if (result != null) {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.optInt("state") == 1) {
                    // totalPages is written on the worker thread, before onPostExecute runs on the
                    // UI thread.
                    activity.totalPages = jsonObject.optInt("total");
                    JSONArray jsonArray = jsonObject.optJSONArray("result");
                    if (jsonArray != null && jsonArray.length() > 0) {

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject expert = jsonArray.getJSONObject(i);
                            Article article = new Article();
                            // Expert fields are stored under other Article setters: expertId as
                            // image URL, headUrl as content, expertName as id, expertResume as
                            // title and expertPrice as date. Whatever reads these Articles has to
                            // use the same mapping.
                            article.setImageUrl(expert.optString("expertId"));
                            article.setContent(expert.optString("headUrl"));
                            article.setId(expert.optString("expertName"));
                            article.setTitle(expert.optString("expertResume"));
                            article.setDate(expert.optString("expertPrice"));
                            articleList.add(article);

                        }
                        return articleList;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return articleList;
    }


    protected List fetchExperts(String... params) {
        return parseExpertList(params[0]);
    }


    protected void onExpertsLoaded(List result) {
        if (result != null) {
            // experts keeps every page loaded so far; each call adds the new page to the end.
            activity.experts.addAll(result);
            // Page 1 builds the adapter with the dialog; later pages push the accumulated
            // list and refresh.
            if (activity.pageIndex == 1) {
                activity.adapter = new ExpertAdapter(activity.context, activity.experts, activity.dialog);
                activity.listView.setAdapter(activity.adapter);
            } else {
                activity.adapter.setItems(activity.experts);
                activity.adapter.notifyDataSetChanged();
            }
        } else if (result == null) {
            Toast.makeText(activity, "没有数据了", Toast.LENGTH_LONG).show();
        }
        // Runs on both branches, so the dialog shown in onPreExecute is always closed.
        LoadingDialog.INSTANCE.dismiss();
    }

    @Override
    protected Object doInBackground(Object... params) {
        return fetchExperts((String) params[0]);
    }

    protected void onPostExecute(Object result) {
        onExpertsLoaded((List) result);
    }

    @Override
    protected void onPreExecute() {
        LoadingDialog.INSTANCE.show(activity);
    }
}
