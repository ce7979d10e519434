/*
 * Binds RSS items into a fixed row layout through CommonAdapter. It turns the trimmed publication
 * date into friendly text with DateUtils and the HTML description into trimmed plain text, leaving
 * each empty when it is missing.
 */
package com.melverix.adapter.news;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melverix.adapter.CommonAdapter;
import com.melverix.adapter.base.ViewHolder;
import com.melverix.launcher.R;
import com.melverix.news.RssItem;
import com.melverix.util.DateUtils;

import java.util.List;

/**
 * Rows of the news list: title, date, description and the item's picture when it has one.
 */
public class NewsAdapter extends CommonAdapter<RssItem> {

    public NewsAdapter(Context context, List<RssItem> datas) {
        super(context, R.layout.layout_news_item, datas);
    }

    @Override
    protected void convert(ViewHolder holder, RssItem item, int position) {
        ((TextView) holder.getView(R.id.tv_news_title)).setText(item.getTitle());
        ((TextView) holder.getView(R.id.tv_news_date)).setText(
                item.getPubDate() == null ? "" : DateUtils.friendly_AllTime(item.getPubDate().trim()));
        ((TextView) holder.getView(R.id.tv_news_description)).setText(
                item.getDescription() == null ? "" : Html.fromHtml(item.getDescription()).toString().trim());
        ImageView image = holder.getView(R.id.iv_news_image);
        // Visibility is set in both branches because a recycled row may come from an item of the
        // other kind; Glide loads only when there is a URL, so an item without a picture collapses
        // the image slot.
        if (TextUtils.isEmpty(item.getImageUrl())) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getImageUrl()).into(image);
        }
    }
}
