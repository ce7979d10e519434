/*
 * Shows a dialog listing the apps (type 0) or widgets (type 1) that are not yet on the desktop,
 * and adds the one the user taps to the desktop. onCreate binds the views, and initData then fills
 * mAppItems from the shared AppSyncCall, leaving out every item whose id matches a desktop item,
 * and sets the title. initView then hands that list to a RecyclerView adapter whose click handler
 * adds the picked item and closes the dialog.
 */
package com.melverix.launcher;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melverix.adapter.CommonAdapter;
import com.melverix.adapter.MultiItemTypeAdapter;
import com.melverix.adapter.base.ViewHolder;
import com.melverix.appsSync.AppSyncCall;
import com.melverix.db.ApplicationInfo;
import com.melverix.db.ItemInfo;
import com.melverix.db.ShortcutItem;
import com.melverix.util.CommonUtils;

import java.util.ArrayList;

public class ListItemDialog extends Dialog{
    @BindView(R.id.recyclerview_list_item)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    /**
     * Any value other than 0 or 1 leaves the list empty and the title as the layout has it.
     */
    int mType;
    //0 表示app, 1表示widget
    CommonAdapter<ItemInfo> mAdapter;
    ArrayList<ItemInfo> mDesktopItems;
    ArrayList<ItemInfo> mAppItems;

    AppSyncCall mAppSyncCall;
    Context mContext;
    public ListItemDialog(@NonNull Context context, int type) {
        super(context, R.style.MyDialog);
        mType = type;
        mContext = context;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list_item);
        // Binding must come before initData, which writes to mTitleTv, and initData must come
        // before initView, whose adapter wraps mAppItems.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    void initData(){
        mAppSyncCall = AppSyncCall.getInstance();
        mDesktopItems = mAppSyncCall.getAllDesktopItem();
        mAppItems = new ArrayList<>();

        if (mType == 0){
            mAppItems.addAll(mAppSyncCall.getAllApp());
            // Walks getAllApp() rather than mAppItems, so removing from mAppItems inside the loop
            // does not disturb the iteration; break stops after the first desktop match for that
            // app.
            for (ApplicationInfo item :  mAppSyncCall.getAllApp()){
                for (ItemInfo desktopItem : mDesktopItems){
                    if (item.id.equals(desktopItem.id)){
                        mAppItems.remove(item);
                        break;
                    }
                }
            }
            mTitleTv.setText(mContext.getResources().getString(R.string.group_applications));
        }else if (mType == 1){
            mAppItems.addAll(mAppSyncCall.getAllWidget());
            // Same filtering as for apps, by id against the desktop items.
            for (ItemInfo item :  mAppSyncCall.getAllWidget()){
                for (ItemInfo desktopItem : mDesktopItems){
                    if (item.id.equals(desktopItem.id)){
                        mAppItems.remove(item);
                        break;
                    }
                }
            }
            mTitleTv.setText(mContext.getResources().getString(R.string.group_widgets));
        }
    }

    void initView(){
        mAdapter = new CommonAdapter<ItemInfo>(mContext, R.layout.list_item_add, mAppItems) {
            @Override
            protected void convert(ViewHolder holder, ItemInfo itemInfo, int position) {
                ImageView iconIv = holder.getView(R.id.iv_item_icon);
                TextView nameTv = holder.getView(R.id.tv_item_name);
                iconIv.setImageBitmap(itemInfo.icon);
                nameTv.setText(itemInfo.name);
                CommonUtils.setShapeDrawableBg(mContext, (GradientDrawable) iconIv.getBackground(), 
                        "common_bg_color");
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Items of type 1002 are cast to ApplicationInfo and wrapped in a ShortcutItem
                // before going on the desktop; every other type is added as it is.
                if (mAppItems.get(position).itemType == 1002){
                    mAppSyncCall.addDesktopItem(new ShortcutItem((ApplicationInfo) mAppItems.get(position)));
                }else{
                    mAppSyncCall.addDesktopItem(mAppItems.get(position));
                }

                dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unhandled.
                return false;
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Declares that adapter changes will not resize the RecyclerView itself, so it can skip
        // relayout of its parent.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
    }

}
