/*
 * Shows a two-column grid of nine wallpaper drawables and, in the same onCreate, starts loading a
 * native ad into the ad frame. The data binding is inflated first because the list, the back
 * button and the ad frame are all read from it. Ad setup runs in a fixed order. The loader builder
 * gets a native-ad callback and a listener that share one NativeAdHolder, then it is built into a
 * loader, then a request is made and sent either on a background executor or directly. Failures
 * while wiring, building or loading are logged instead of thrown.
 */
package com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.bo;
import app.ads.kv;
import app.ads.m20;
import app.ads.u20;
import app.ads.um;
import app.ads.wx;
import app.ads.ym;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

import d3.b2_2;
import d3.c0_2;
import d3.c2_2;
import d3.f2_2;
import d3.f3_2;
import d3.g_2;
import d3.j_2;
import d3.l_2;
import d3.m3_2;
import d3.m_2;
import d3.q2_2;
import d3.r2_2;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.ui.ScreenClickListener;
import app.ui.WallpaperPickHandler;

import adapters.ClockGridAdapter;

import databinding.ActivityShowWallpaperBinding;

import utils.AdListenerCallback;
import utils.NativeAdCallback;
import ads.NativeAdHolder;

public final class ShowWallpaperActivity extends AppCompatActivity {
    public ActivityShowWallpaperBinding binding;
    /**
     * List order sets grid order: grid position i shows wallpapers.get(i), so iv_wall_5 is third.
     * Nine entries in two columns give five rows, and the last row has one cell.
     */
    public ArrayList<Integer> wallpapers = kotlin.collections.CollectionsKt.arrayListOf(new Integer[]{R.drawable.iv_wall_1, R.drawable.iv_wall_2,
            R.drawable.iv_wall_5, R.drawable.iv_wall_3, R.drawable.iv_wall_6, R.drawable.iv_wall_4,
            R.drawable.iv_wall_7, R.drawable.iv_wall_8, R.drawable.iv_wall_9});

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // A null parent with attachToParent false returns a detached binding, and its root becomes
        // the content view on the next line.
        ActivityShowWallpaperBinding inflated = (ActivityShowWallpaperBinding) ViewDataBinding.inflateInternal(
                layoutInflater, R.layout.activity_show_wallpaper, null, false, null);
        binding = inflated;
        setContentView(inflated.getRoot());
        RecyclerView wallpaperList = binding.wallpaperList;
        wallpaperList.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter and the click handler both work from this same list; WallpaperPickHandler
        // gets this activity to act on a pick.
        wallpaperList.setAdapter(new ClockGridAdapter(wallpapers, new WallpaperPickHandler(this)));
        binding.backButton.setOnClickListener(new ScreenClickListener(this));

        // Load a small native ad into the ad frame
        NativeAdHolder nativeAdState = new NativeAdHolder();
        FrameLayout adFrame = binding.adFrame;
        String adUnitId = getResources().getString(R.string.admob_native_id_splash);
        j_2 clientFactory = l_2.f.b;
        kv adapterCreator = new kv();
        c0_2 adLoaderBuilder = (c0_2) new g_2(clientFactory, this, adUnitId, adapterCreator).d(this, false);
        // nativeAdState is also given to AdListenerCallback below, so the ad callback and the
        // listener work on one shared holder; the small layout is inflated into adFrame.
        NativeAdCallback nativeAdCallback = new NativeAdCallback(nativeAdState, this,
                R.layout.new_unified_native_ad_small, "large", adFrame);
        try {
            // A RemoteException here is only logged, so setup goes on without this listener rather
            // than aborting onCreate.
            adLoaderBuilder.m2(new wx(nativeAdCallback));
        } catch (RemoteException e) {
            u20.h("Failed to add google native ad listener", e);
        }
        AdListenerCallback adListenerCallback = new AdListenerCallback(nativeAdState);
        try {
            adLoaderBuilder.S2(new f3_2(adListenerCallback));
        } catch (RemoteException e) {
            u20.h("Failed to set AdListener.", e);
        }
        w2.d_2 adLoader;
        try {
            // builder.b() is called once; if it throws, the catch still constructs a loader, so
            // adLoader is always assigned after this block.
            adLoader = new w2.d_2(this, adLoaderBuilder.b(), m3_2.a);
        } catch (RemoteException e) {
            u20.e("Failed to build AdLoader.", e);
            r2_2 emptyLoader = new r2_2();
            adLoader = new w2.d_2(this, new q2_2(emptyLoader), m3_2.a);
        }
        b2_2 requestBuilder = new b2_2();
        // The test device entry must be added to requestBuilder before c2_2 is built from it.
        requestBuilder.d.add("TEST_DEVICE_ID_PLACEHOLDER");
        c2_2 adRequest = new c2_2(requestBuilder);
        ym.c(adLoader.b);
        // Load on a background executor when the flags allow it
        if ((Boolean) bo.c.i()) {
            // Both flags must be true to take the background path; the early return then keeps the
            // direct load below from also running.
            um flag = ym.E7;
            if ((Boolean) m_2.d.c.a(flag)) {
                m20.b.execute(new f2_2(adLoader, adRequest));
                return;
            }
        }
        try {
            // Direct path: the load runs on the calling (UI) thread, and a RemoteException is only
            // logged.
            adLoader.c.l3(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
            u20.e("Failed to load ad.", e);
        }
    }
}
