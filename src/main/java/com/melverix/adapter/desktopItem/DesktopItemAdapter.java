/*
 * Binds desktop items into one shared row layout. Each bind sets the icon bitmap and name, then
 * reapplies the themed row selector and text colour, so a theme change shows once rows are
 * rebound.
 */
package com.melverix.adapter.desktopItem;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.melverix.adapter.MultiItemTypeAdapter;
import com.melverix.adapter.base.ViewHolder;
import com.melverix.db.ItemInfo;
import com.melverix.launcher.R;
import com.melverix.util.CommonUtils;
import com.melverix.view.CircleImageView;

import java.util.List;

/**
 * The desktop's items: icon and name of each widget (1001) and shortcut (1000), in the current
 * theme's colours.
 */
public class DesktopItemAdapter extends MultiItemTypeAdapter<ItemInfo> {

    public DesktopItemAdapter(Context context, List<ItemInfo> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.desktop_item;
    }

    @Override
    protected void convert(ViewHolder holder, ItemInfo itemInfo, int position) {
        CircleImageView iconIv = holder.getView(R.id.iv_desktop_item_icon);
        TextView nameTv = holder.getView(R.id.tv_desktop_item_name);
        iconIv.setImageBitmap(itemInfo.icon);
        nameTv.setText(itemInfo.name);
        CommonUtils.setViewSelectorRes(mContext, holder.getConvertView(), "common_item_bg");
        CommonUtils.setTextViewColorRes(mContext, nameTv, "common_text_color");
        // Both branches set the fill because holders are recycled: without the transparent reset,
        // a shortcut row could keep the background fill left by a widget row.
        if (itemInfo.itemType == 1001) {
            CommonUtils.setFillColorRes(mContext, iconIv, "common_bg_color");
        } else {
            iconIv.setFillColor(Color.TRANSPARENT);
        }
    }
}
