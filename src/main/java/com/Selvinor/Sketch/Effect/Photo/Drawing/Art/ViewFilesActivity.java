/*
 * Shows the image files saved in the PencilSketch folder on external storage as a two-column grid.
 * onCreate scans that folder once and keeps files ending in .jpg, .png or .jpeg. It wraps each one
 * in an ImageItem with its file URI and absolute path, then hands the list to GalleryAdapter.
 * GridSpacingItemDecoration spaces the cells, interstitialAd gets ViewFilesAdListener, and the
 * banner loads only when ImageUtils reports a network connection. Back returns to FirstActivity
 * and closes this screen.
 */
package com.Selvinor.Sketch.Effect.Photo.Drawing.Art;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b.k.l;
import b.r.c.g_2;

import app.gallery.GalleryAdapter;
import app.gallery.ImageItem;
import app.gallery.ImageUtils;
import c.e.b.a.a.d_2;
import c.e.b.a.a.h;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ViewFilesActivity extends l {

    /**
     * Filled only during onCreate, and stays empty when the folder does not exist.
     */
    public List<ImageItem> images = new ArrayList<>();
    public RecyclerView recyclerView;
    public GalleryAdapter adapter;
    public h interstitialAd;
    public h secondInterstitialAd;
    public AdView adView ;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewfiles);

        recyclerView = findViewById(R.id.recycler_view);

        File folder = new File(Environment.getExternalStorageDirectory() + "/PencilSketch/");
        if (folder.exists())
        {
            File[] files = folder.listFiles();
            for (File file : files) {
                String path = file.getAbsolutePath();
                // lastIndexOf gives -1 for a name without a dot, and Math.max turns that into 0,
                // so the whole path becomes ext and fails every comparison. "a.tar.png" yields
                // ".png", while "a.JPG" yields ".JPG" and is skipped because the match is
                // case-sensitive.
                String ext = path.substring(Math.max(0, path.lastIndexOf(".")));
                if (ext.equals(".jpg") || ext.equals(".png") || ext.equals(".jpeg")) {
                    ImageItem item = new ImageItem();
                    item.uri = Uri.fromFile(file);
                    item.path = path;
                    images.add(item);
                }
            }
        }


        adapter = new GalleryAdapter(this, images);
        GridLayoutManager gridLayoutManager  = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Converts 3dp to pixels and rounds; at a density of 2.0 this gives 6px.
        int spacingInPixels = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, true));
        recyclerView.setItemAnimator(new g_2());
        recyclerView.setAdapter(adapter);

        try{
            interstitialAd = new h(this);
            secondInterstitialAd = new h(this);
            interstitialAd.a(getResources().getString(R.string.ADMOB_FULLAD_ID));
            d_2 adRequest1 = new d_2.a_2().a();
            interstitialAd.a.a(adRequest1.a);

        }catch ( Exception e){

        }
        interstitialAd.a(new ViewFilesAdListener(this));

        boolean isNetworkConnected= ImageUtils.isNetworkConnected(this);
        if(isNetworkConnected){
            adView = findViewById(R.id.adView);
            try {
                d_2 adRequest = new d_2.a_2().a();
                adView.loadAd(adRequest);
            } catch(Exception e){
                e.printStackTrace();
            }
        }


    }

    @Override
    public void onBackPressed() {
        Intent mainIntent = new Intent(this, FirstActivity.class);
        // CLEAR_TOP with NEW_TASK brings an existing FirstActivity forward and drops the
        // activities above it; finish() also removes this screen.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainIntent);
        finish();
    }




    /**
     * Splits spacing between the neighbouring cells of each row, so the gaps come out even across
     * columns.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        public int spanCount;
        public int spacing;
        public boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.e(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With spanCount 2 and spacing 6, column 0 gets left 6 and right 3, and column 1
                // gets left 3 and right 6. The inner gap is 3+3=6, matching the outer edges.
                // Integer division truncates, so odd spacings can lose a pixel.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets a top inset, while every cell gets a bottom one, so each
                // row gap equals spacing once.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, the same example gives column 0 left 0 and right 3, and column 1
                // left 3 and right 0. Only the second row onward gets a top inset.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

}
