/*
 * Shows every media-store photo and video in a grid and opens the tapped one in ViewImage.
 * onResume builds the IImageList that ThumbnailAdapter reads, closing any previous list, and
 * onDestroy closes the last one. The adapter reports zero items until the first list exists. The
 * same ImageListParam goes into the intent as image_list, so the viewer receives the inclusion and
 * sort that produced this grid.
 */
package com.melverix.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melverix.camera.gallery.IImage;
import com.melverix.camera.gallery.IImageList;
import com.melverix.camera.gallery.VideoObject;
import com.melverix.launcher.R;

/**
 * Gallery home: the photos and videos of the media store, newest first, as thumbnails. A tap
 * opens the item in ViewImage over the same list.
 */
public class GalleryPicker extends Activity implements AdapterView.OnItemClickListener {

    /**
     * Images and videos together (flags 1 | 4) with no bucket filter; this value is fixed for the
     * activity's lifetime.
     */
    private final ImageManager.ImageListParam mParam = new ImageManager.ImageListParam(
            ImageManager.INCLUDE_IMAGES | ImageManager.INCLUDE_VIDEOS, ImageManager.SORT_DESCENDING, null);
    private IImageList mAllImages;
    private GridView mGridView;
    private final ThumbnailAdapter mAdapter = new ThumbnailAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_picker);
        mGridView = (GridView) findViewById(R.id.gallery_grid);
        // The empty view shows while getCount is 0, which covers both having no media and having
        // no list yet.
        mGridView.setEmptyView(findViewById(R.id.gallery_empty));
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on each return, so items deleted or taken meanwhile are seen.
        if (mAllImages != null) {
            mAllImages.close();
        }
        mAllImages = ImageManager.makeImageList(getContentResolver(), mParam);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAllImages != null) {
            mAllImages.close();
            mAllImages = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ViewImage.class);
        // Grid positions equal list indexes, so the tapped position selects the same image the
        // adapter drew.
        intent.setData(mAllImages.getImageAt(position).fullSizeImageUri());
        intent.putExtra("image_list", mParam);
        startActivity(intent);
    }

    private class ThumbnailAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Zero before the first onResume and after onDestroy, when mAllImages is null.
            return mAllImages == null ? 0 : mAllImages.getCount();
        }

        @Override
        public IImage getItem(int position) {
            return mAllImages.getImageAt(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the grid's old cell when one is given; the cell must be a FrameLayout, as the
            // cast below requires.
            View cell = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.gallery_picker_item, parent, false);
            // The foreground is set on every call, to null for photos, so a recycled cell that
            // showed the video overlay loses it.
            IImage image = getItem(position);
            ((FrameLayout) cell).setForeground(image instanceof VideoObject
                    ? getResources().getDrawable(R.drawable.ic_gallery_video_overlay) : null);
            ImageView thumbnail = (ImageView) cell.findViewById(R.id.thumbnail);
            // Glide is tied to this activity, so pending loads stop with it; loading into a reused
            // ImageView replaces that view's earlier request, and the placeholder shows until the
            // full-size uri is decoded and cropped.
            Glide.with(GalleryPicker.this).load(image.fullSizeImageUri()).centerCrop()
                    .placeholder(R.drawable.empty_photo).into(thumbnail);
            return cell;
        }
    }
}
