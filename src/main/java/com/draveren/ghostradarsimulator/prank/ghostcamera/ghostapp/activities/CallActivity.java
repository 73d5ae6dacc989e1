/*
 * Sets up a delayed fake call: three radio groups write the chosen call type, platform and delay
 * into static fields, and the start button reads them back. A delay of 1 starts the matching call
 * screen at once. Any other delay sets a wake-up alarm that fires a broadcast to AppReceiver after
 * that many seconds, shows a toast and finishes. When the network is available, onCreate also
 * builds and starts a native ad load whose listeners share one NativeAdHolder. Because the fields
 * are static, a choice stays set for later screens in the same process.
 */
package com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdsInitListener;
import ads.NativeAdHolder;
import ads.NativeAdListener;
import ads.NativeAdLoadListener;

import app.ads.bo;
import app.ads.cp;
import app.ads.kv;
import app.ads.m20;
import app.ads.u20;
import app.ads.wx;
import app.ads.ym;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.revievers.AppReceiver;

import d3.b2_2;
import d3.c0_2;
import d3.c2_2;
import d3.d3_2;
import d3.f2_2;
import d3.f3_2;
import d3.g_2;
import d3.j_2;
import d3.m3_2;
import d3.m_2;
import d3.q2_2;
import d3.r2_2;

import java.util.Calendar;

import utils.AppUtils;

import w2.p_2;

public class CallActivity extends AppCompatActivity {

    /**
     * 1, 2 or 3, set from the rdwa, rdfb and rdduo buttons. With the defaults (platform 1, type 1,
     * delay 1) a click opens WAVideoCallActivity at once.
     */
    public static int callPlatform = 1;

    /**
     * Seconds until the call. 1 means start now; 10, 30, 60 and 300 go through the alarm.
     */
    public static int delaySeconds = 1;

    /**
     * 1 for video (rd_vid) and 2 for voice (rd_voic). Any value other than 2 takes the video
     * branch on click.
     */
    public static int callType = 1;

    /**
     * Shown only on the alarm path. A delay of 1 never reaches the toast, so the text for rd1 is
     * never shown.
     */
    public static String waitMessage = "Wait for Two seconds";

    public Button startCallButton;

    /**
     * Built once per onCreate with request code 134. Passing the same PendingIntent to
     * AlarmManager.set again cancels the earlier alarm, so a second delayed call replaces the
     * first.
     */
    public PendingIntent pendingIntent;

    @Override
    public void onBackPressed() {
        // Hands back handling to the dispatcher, which falls back to the default finish when no
        // callback is registered.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_call);
        ImageView headerImage = (ImageView) findViewById(R.id.imageheader);
        this.startCallButton = (Button) findViewById(R.id.btnStartCall);
        getSharedPreferences("prank_call", 0);
        // Without a network the ad steps are skipped and only the call controls are set up.
        if (AppUtils.isNetworkAvailable(this)) {
            // One holder is passed to the init, load and ad-event listeners so they work on the
            // same ad state.
            NativeAdHolder adHolder = new NativeAdHolder();
            n.b_2.c(this, new AdsInitListener(adHolder));
            String adUnitId = getResources().getString(R.string.admob_native_id_splash_1);
            com.google.android.gms.common.internal.d_2.i(this, "context cannot be null");
            j_2 clientFactory = d3.l_2.f.b;
            kv adapterCreator = new kv();
            c0_2 adLoaderBuilder = (c0_2) new g_2(clientFactory, this, adUnitId, adapterCreator).d(this, false);
            // The load listener is given the R.layout.ad_unified_privacy layout id along with the
            // holder and this activity.
            NativeAdLoadListener nativeAdLoadListener = new NativeAdLoadListener(adHolder, this, R.layout.ad_unified_privacy);
            // The "if (false)" throws let the checked RemoteException be caught around the SDK calls.
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // Each builder step logs its RemoteException and carries on, so one failed step
                // does not stop the rest of the setup.
                adLoaderBuilder.m2(new wx(nativeAdLoadListener));
            } catch (RemoteException e) {
                u20.h("Failed to add google native ad listener", e);
            }
            p_2.a_2 optionsBuilder = new p_2.a_2();
            optionsBuilder.a = true;
            p_2 options = new p_2(optionsBuilder);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                adLoaderBuilder.A3(new cp(4, false, -1, false, 1, new d3_2(options), false, 0));
            } catch (RemoteException e) {
                u20.h("Failed to specify native ad options", e);
            }
            NativeAdListener adListener = new NativeAdListener(adHolder);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                adLoaderBuilder.S2(new f3_2(adListener));
            } catch (RemoteException e) {
                u20.h("Failed to set AdListener.", e);
            }
            w2.d_2 adLoader;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // If building fails, a loader is still made around a fallback object, so the load
                // call below always has a loader.
                adLoader = new w2.d_2(this, adLoaderBuilder.b(), m3_2.a);
            } catch (RemoteException e) {
                u20.e("Failed to build AdLoader.", e);
                r2_2 fallback = new r2_2();
                adLoader = new w2.d_2(this, new q2_2(fallback), m3_2.a);
            }
            b2_2 requestBuilder = new b2_2();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            c2_2 request = new c2_2(requestBuilder);
            ym.c(adLoader.b);
            // Depending on the SDK flags the ad is loaded on a background executor or directly.
            if ((Boolean) bo.c.i() && (Boolean) m_2.d.c.a(ym.E7)) {
                m20.b.execute(new f2_2(adLoader, request));
            } else {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    adLoader.c.l3(adLoader.a.a(adLoader.b, request));
                } catch (RemoteException e) {
                    u20.e("Failed to load ad.", e);
                }
            }
        }
        // The video flag wins over the audio flag. Whichever flag is used is cleared, so the label
        // goes back to "Start System Call" on a later visit unless the flag is set again.
        Button button = this.startCallButton;
        if (AppUtils.isVideoCall) {
            AppUtils.isVideoCall = false;
            button.setText("Start Video Call");
        } else if (AppUtils.isAudioCall) {
            AppUtils.isAudioCall = false;
            button.setText("Start Audio Call");
        } else {
            button.setText("Start System Call");
        }
        ((RadioGroup) findViewById(R.id.list_action)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // An id from neither button returns early and leaves the previous callType as it
                // was.
                int type;
                if (checkedId == R.id.rd_vid) {
                    type = 1;
                } else if (checkedId != R.id.rd_voic) {
                    return;
                } else {
                    type = 2;
                }
                CallActivity.callType = type;
            }
        });
        ((RadioGroup) findViewById(R.id.lict_form)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // rdduo gives 3, rdfb gives 2 and rdwa gives 1. Any other id returns and keeps the
                // current platform. The first assignment of 2 is overwritten on every path that
                // stores a value.
                int platform;
                if (checkedId != R.id.rdduo) {
                    platform = 2;
                    if (checkedId != R.id.rdfb) {
                        if (checkedId != R.id.rdwa) {
                            return;
                        } else {
                            platform = 1;
                        }
                    } else {
                        platform = 2;
                    }
                } else {
                    platform = 3;
                }
                CallActivity.callPlatform = platform;
            }
        });
        ((RadioGroup) findViewById(R.id.list_time)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Each button sets both the delay and the toast text together. An unknown id
                // returns and changes neither.
                String str;
                if (checkedId == R.id.rd1) {
                    CallActivity.delaySeconds = 1;
                    str = "Wait for 2 seconds";
                } else if (checkedId == R.id.rd10) {
                    CallActivity.delaySeconds = 10;
                    str = "Wait for 10 seconds";
                } else if (checkedId == R.id.rd30) {
                    CallActivity.delaySeconds = 30;
                    str = "Wait for 30 seconds";
                } else if (checkedId == R.id.rd60) {
                    CallActivity.delaySeconds = 60;
                    str = "Wait for 1 minutes";
                } else if (checkedId != R.id.rd300) {
                    return;
                } else {
                    CallActivity.delaySeconds = 300;
                    str = "Wait for 5 minutes";
                }
                CallActivity.waitMessage = str;
            }
        });
        // The broadcast targets AppReceiver explicitly. FLAG_IMMUTABLE keeps the receiver from
        // altering the intent.
        this.pendingIntent = PendingIntent.getBroadcast(this, 134, new Intent(this, (Class<?>) AppReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        this.startCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing: platform 1 uses the WA screens, platform 2 the FB screens, and platform
                // 3 uses SystemCallActivity for voice and FBVideoCallActivity otherwise. A
                // platform outside 1 to 3 returns without starting anything.
                Intent intent;
                CallActivity callActivity = CallActivity.this;
                // A delay of 1 opens the call screen right away; longer delays schedule it through AppReceiver.
                if (CallActivity.delaySeconds == 1) {
                    if (CallActivity.callPlatform == 1) {
                        if (CallActivity.callType == 2) {
                            intent = new Intent(callActivity, (Class<?>) WAVoiceCallActivity.class);
                        } else if (CallActivity.callType == 1) {
                            intent = new Intent(callActivity, (Class<?>) WAVideoCallActivity.class);
                        } else {
                            intent = new Intent(callActivity, (Class<?>) WAVideoCallActivity.class);
                        }
                    } else if (CallActivity.callPlatform == 2) {
                        if (CallActivity.callType == 2) {
                            intent = new Intent(callActivity, (Class<?>) FBVoiceCallActivity.class);
                        } else if (CallActivity.callType == 1) {
                            intent = new Intent(callActivity, (Class<?>) FBVideoCallActivity.class);
                        } else {
                            intent = new Intent(callActivity, (Class<?>) FBVideoCallActivity.class);
                        }
                    } else {
                        if (CallActivity.callPlatform != 3) {
                            return;
                        }
                        if (CallActivity.callType == 2) {
                            intent = new Intent(callActivity, (Class<?>) SystemCallActivity.class);
                        } else if (CallActivity.callType == 1) {
                            intent = new Intent(callActivity, (Class<?>) FBVideoCallActivity.class);
                        } else {
                            intent = new Intent(callActivity, (Class<?>) FBVideoCallActivity.class);
                        }
                    }
                    // On this path CallActivity stays open under the call screen, unlike the alarm
                    // path, which finishes it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    callActivity.startActivity(intent);
                    return;
                }
                Calendar calendar = Calendar.getInstance();
                // With delaySeconds 30 and a click at 12:00:00 the alarm is due at 12:00:30, in
                // wall-clock time, and the device wakes to deliver it.
                calendar.add(Calendar.SECOND, CallActivity.delaySeconds);
                ((AlarmManager) callActivity.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), callActivity.pendingIntent);
                // The screen finishes right after, and the call screen comes later through
                // AppReceiver.
                Toast.makeText(callActivity, CallActivity.waitMessage, Toast.LENGTH_SHORT).show();
                callActivity.finish();
            }
        });
    }

    /**
     * These lifecycle overrides only call the superclass.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
