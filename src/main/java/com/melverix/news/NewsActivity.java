/*
 * Shows items from an RSS feed in a pull-to-refresh list. onCreate binds the views, creates the
 * shared item list, wires the adapter and listeners, and starts the first load. Every load,
 * whether started at launch, by swipe or by the refresh button, runs a fresh QueryRssData and asks
 * any earlier one to cancel. The background step picks the feed URL from resources or a custom
 * preference and parses it with RssReader. onPostExecute then refills the shared list, redraws it
 * and shows the channel title. Tapping an item opens its link in another app, and analytics are
 * told about resume and pause.
 */
package com.melverix.news;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melverix.adapter.MultiItemTypeAdapter;
import com.melverix.adapter.news.NewsAdapter;
import com.melverix.gallery.util.AsyncTask;
import com.melverix.launcher.R;
import com.melverix.util.CommonUtils;
import android.support.v7.widget.DividerItemDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends AppCompatActivity {

    @BindView(R.id.ll_news_container)
    LinearLayout mRootViewLl;
    @BindView(R.id.imgBtn_refresh)
    ImageButton mRefreshImgBtn;
    @BindView(R.id.imgBtn_back)
    ImageButton mGoBackImgBtn;
    @BindView(R.id.recyclerview_news)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_rss_from)
    TextView mRssChannel;
    @BindView(R.id.swiperefreshlayout_news)
    SwipeRefreshLayout mSwipeRefreshLayout;

    NewsAdapter mAdapter;

    /**
     * This is the one list instance the adapter displays. Its contents are replaced in place,
     * never the reference, so the adapter always sees the current items.
     */
    List<RssItem> mRssDatas;

    QueryRssData mQueryTask;    //异步查询新闻数据任务

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        initData();
        initView();
        startReadRss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /**
    * @Description 初始化数据
    */
    void initData()
    {
        // Must run before initView, because the adapter is constructed with this list.
        this.mRssDatas = new ArrayList<>();
    }

    /**
     * @Description 初始化控件
     */
    void initView()
    {
        CommonUtils.setViewBackgroundColorRes(this, mRootViewLl, "common_bg_color");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //固定每个item的高度
        mRecyclerView.setHasFixedSize(true);
        //适配器
        mAdapter = new NewsAdapter(this, mRssDatas);
        mRecyclerView.setAdapter(mAdapter);
        //添加分割线
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        //条目监听
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes mRssDatas, which is the same list the adapter shows.
                String surl =  mRssDatas.get(position).getLink();
                // startActivity throws when no installed app can open the link. The exception is
                // caught here so the tap does nothing instead of crashing.
                try {
                    Intent vi = new Intent(Intent.ACTION_VIEW);
                    vi.setData(Uri.parse(surl));
                    startActivity(vi);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startQueryNewsTask();
            }
        });

    }

    private void startReadRss() {
        // Only this path turns the spinner on itself. A swipe already shows it before onRefresh
        // runs.
        mSwipeRefreshLayout.setRefreshing(true);
        startQueryNewsTask();

    }

    /**
     * @Description 停止上次查询任务，开始新的查询任务
     */
    void startQueryNewsTask()
    {
        // The earlier task is asked to cancel before the field is replaced, so mQueryTask always
        // refers to the latest query.
        if (mQueryTask != null) {
            mQueryTask.cancel(true);
        }
        mQueryTask = new QueryRssData(this);
        mQueryTask.execute();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks any still-running query to stop when the activity is destroyed.
        if (mQueryTask != null) {
            mQueryTask.cancel(true);
        }
    }

    @OnClick(R.id.imgBtn_back)
    void goBack() {
        finish();
    }

    @OnClick(R.id.imgBtn_refresh)
    void doRefresh() {
        startReadRss();
    }

    @OnClick(R.id.ll_rss_from)
    void doClickTitle() {
        // The dialog's positive button only dismisses it.
        final RssResourceDialog mDialog = new RssResourceDialog(NewsActivity.this);
        mDialog.setListener(new RssResourceDialog.CommonDialogListener() {
            @Override
            public void onPositiveButtonClick() {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * @Description 异步查询新闻数据
     */
    class QueryRssData extends AsyncTask<Void, Integer, List<RssItem>>{
        Context context;
        RssReader rssReader;
        /**
         * The context is the activity. It is used for the feed URL resource and the preferences.
         */
        QueryRssData(Context context)
        {
            this.context = context;
        }


        @Override
        protected List<RssItem> doInBackground(Void... voids) {
            String url = context.getResources().getString(R.string.rss_url);
            SharedPreferences sPre = context.getSharedPreferences("launcher.preference", Context.MODE_PRIVATE);
            // When "RSSCus" is true, the custom "CusRSS" string replaces the built-in URL. If that
            // key is unset, the URL becomes empty.
            if(sPre.getBoolean("RSSCus", false))
            {
                url = sPre.getString("CusRSS", "");
            }
            try {

                rssReader = new RssReader(url);
                return rssReader.getItems();
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            // On failure, the task returns the shared list itself. onPostExecute recognizes this
            // by reference and skips the refill. Without that check, clearing the list and then
            // adding it to itself would leave it empty.
            return mRssDatas;
        }

        @Override
        protected void onPostExecute(List<RssItem> rssItems) {
            super.onPostExecute(rssItems);
            mSwipeRefreshLayout.setRefreshing(false);
            // The shown list changes here, on the main thread; a failed read keeps it.
            if (rssItems != mRssDatas) {
                mRssDatas.clear();
                mRssDatas.addAll(rssItems);
            }
            //刷新列表
            mAdapter.notifyDataSetChanged();
            // rssReader stays null when its constructor threw, so no title is set on that path.
            if (rssReader != null && !TextUtils.isEmpty(rssReader.getRssChannelTitle())) {
                //解析回来的title 是包含rss源的，只取 "-" 前的部分。
                String[] channelTitleArray = rssReader.getRssChannelTitle().split("-");
                if (channelTitleArray != null && channelTitleArray.length > 0) {
                    mRssChannel.setText(channelTitleArray[0]);
                }else {
                    mRssChannel.setText(rssReader.getRssChannelTitle());
                }
            }
        };
    }
}
