/*
 * List dialog for filling a dock slot. After binding, initData copies every application or every
 * widget from the AppSyncCall singleton into mAppItems and sets the matching title. initView then
 * shows that list in a vertical RecyclerView. Tapping a row hands the item and the dock position
 * to AppSyncCall.addDockItem and closes the dialog.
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
import com.melverix.db.ItemInfo;
import com.melverix.util.CommonUtils;

import java.util.ArrayList;

public class DockItemDialog extends Dialog {
    Context mContext;
    @BindView(R.id.tv_title) TextView mTitleTv;
    @BindView(R.id.recyclerview_list_item) RecyclerView mRecyclerView;

    CommonAdapter<ItemInfo> mAdapter;
    ArrayList<ItemInfo> mAppItems;
    /**
     * 0 selects applications and 1 selects widgets; any other value leaves the list empty and the
     * title as laid out.
     */
    int mType;
    /**
     * Dock slot received from AddDockItemDialog, narrowed to int when the item is added.
     */
    long mPosition;
    AppSyncCall mAppSyncCall;

    public DockItemDialog(@NonNull Context context, int type, long position) {
        super(context, R.style.MyDialog);
        mContext = context;
        mType = type;
        mPosition = position;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list_item);
        ButterKnife.bind(this);
        // initData must run after binding, since it sets mTitleTv, and before initView, whose
        // adapter wraps mAppItems.
        initData();
        initView();
    }

    void initData() {
        mAppSyncCall = AppSyncCall.getInstance();
        mAppItems = new ArrayList<>();

        // type 0: applications, type 1: widgets
        if (mType == 0) {
            // The items are added to this dialog's own list, so later additions to AppSyncCall's
            // collections do not appear while it is open.
            mAppItems.addAll(mAppSyncCall.getAllApp());
            mTitleTv.setText(mContext.getResources().getString(R.string.group_applications));
        } else if (mType == 1) {
            mAppItems.addAll(mAppSyncCall.getAllWidget());
            mTitleTv.setText(mContext.getResources().getString(R.string.group_widgets));
        }
    }

    void initView() {
        mAdapter = new CommonAdapter<ItemInfo>(mContext, R.layout.list_item_add, mAppItems) {
            @Override
            protected void convert(ViewHolder holder, ItemInfo itemInfo, int position) {
                ImageView iconIv = holder.getView(R.id.iv_item_icon);
                TextView nameTv = holder.getView(R.id.tv_item_name);
                iconIv.setImageBitmap(itemInfo.icon);
                nameTv.setText(itemInfo.name);
                // Each icon background must be a GradientDrawable for this cast to succeed.
                CommonUtils.setShapeDrawableBg(mContext, (GradientDrawable) iconIv.getBackground(), "common_bg_color");
            }
        };

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes mAppItems directly, in the order AppSyncCall returned the
                // items.
                mAppSyncCall.addDockItem(mAppItems.get(position), (int) mPosition);
                dismiss();

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Tells the RecyclerView that changes to its items do not alter its own size.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
    }
}
