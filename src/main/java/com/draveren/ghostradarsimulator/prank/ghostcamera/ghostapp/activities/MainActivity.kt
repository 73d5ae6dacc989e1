/*
 * Runs the app's home menu. Most of its buttons show the loaded interstitial and do their
 * navigation from its callback; when no ad is ready, they check camera and storage permissions and
 * either open their screen or ask for the permissions. The ad field is the state all buttons
 * share, and the buttons' ad callbacks refill it through loadInterstitialAd. Two music flags let a
 * button keep sound playing across the pause and resume that its navigation causes. onCreate
 * schedules a daily 19:00 broadcast, but only when no stored flag says this was done before; it
 * may also open the overlay-permission settings and ask for the camera. Permission answers return
 * through onRequestPermissionsResult, which maps each request code to the screen the asking button
 * wanted, and the back key opens an exit dialog with a native ad instead of leaving.
 */
package com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities

import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.provider.Settings
import android.view.View
import android.view.WindowManager

import app.ads.bo
import app.ads.cp
import app.ads.kv
import app.ads.m20
import app.ads.u20
import app.ads.wx
import app.ads.ym

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.revievers.DailyNotificationReciever
import com.google.android.gms.common.internal.d_2

import d3.b2_2
import d3.c0_2
import d3.c2_2
import d3.d3_2
import d3.f2_2
import d3.f3_2
import d3.g_2
import d3.l_2
import d3.m3_2
import d3.m_2
import d3.q2_2
import d3.r2_2

import ads.AdsInitListener
import ads.ExitAdListener
import ads.ExitNativeAdListener
import ads.NativeAdHolder
import ads.NativeAdLoader

import app.ui.ActionClickListener
import app.ui.DismissDialogClickListener
import app.ui.GhostBaseActivity
import app.ui.RateAppClickListener
import app.ui.ScreenClickListener
import app.ui.ShowWallpaperCallback

import sound.SoundPlayer

import java.util.Calendar
import java.util.GregorianCalendar

import jp.co.cyberagent.android.gpuimage.sample.activity.Ghost_type

import prefs.NotificationStore
import prefs.SettingsStore

import w2.j_2
import w2.k_2
import w2.p_2

class MainActivity : GhostBaseActivity() {
    /**
     * Backs the getSettingsStore and setSettingsStore overrides. It is lateinit and first set in
     * onCreate, so a read before then throws UninitializedPropertyAccessException.
     */
    lateinit var appPrefs: SettingsStore
    /**
     * Assigned in onCreate. Its prefs and editor hold the flag that stops the daily alarm from
     * being scheduled again on later launches.
     */
    lateinit var notificationPrefs: NotificationStore
    /**
     * The interstitial ready to show, or null while none is loaded. Each ad-backed button tests it
     * first, so a null here sends taps straight to the permission checks.
     */
    var mInterstitialAd: g3.a_2? = null
    @JvmField var playMusicOnResume = true
    /**
     * Read, then reset to true, by onPause. Clearing it before starting another screen keeps
     * SoundPlayer running through that one pause.
     */
    @JvmField var stopMusicOnPause = true
    /**
     * Request code used when onCreate opens the overlay settings screen with
     * startActivityForResult. onRequestPermissionsResult has no branch for it.
     */
    var OVERLAY_PERMISSION_REQ_CODE = 5469

    override fun getSettingsStore(): SettingsStore = appPrefs
    override fun setSettingsStore(value: SettingsStore) {
            appPrefs = value
        }

     /**
      * Called once at startup and again from each ad callback, so a fresh interstitial is
      * requested after every use, and the used one is dropped until it arrives.
      */
     fun loadInterstitialAd() {
        // Cleared first, so buttons tapped before the new ad arrives take their no-ad path instead
        // of reusing the ad just shown.
        mInterstitialAd = null
        // Request a new interstitial ad
        val adRequest = w2.e_2(w2.e_2.a_2())
        g3.a_2.a(
            this, resources.getString(R.string.interstitial_ad_unit),
            adRequest, object : g3.b_2() {

                // Stores the delivered object as the current ad. The cast throws
                // ClassCastException if the object is not a g3.a_2.
                override fun b(interstitialAd: Any?) {
                    mInterstitialAd = interstitialAd as g3.a_2
                }

                // Leaves the field null, so buttons keep using their direct path until a later
                // loadInterstitialAd call succeeds.
                override fun a(loadAdError: k_2) {
                    mInterstitialAd = null
                }
            })


    }


    /**
     * Called when the activity is first created
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_main)
        // Assigns through setSettingsStore, which fills appPrefs.
        settingsStore = SettingsStore(this)
        notificationPrefs = NotificationStore(this)

        // 19:00:00 today; milliseconds keep their current value.
        val callTime = GregorianCalendar()
        callTime.timeInMillis = System.currentTimeMillis()
        callTime.set(Calendar.HOUR_OF_DAY, 19)
        callTime.set(Calendar.MINUTE, 0)
        callTime.set(Calendar.SECOND, 0)
        // Only the block below writes this key. Its presence means an earlier launch already set
        // the alarm, so the alarm is scheduled once per app data.
        var notificationStatus =
            notificationPrefs.prefs.contains("weekly_notification_state")
        if (!notificationStatus) {
            // If the app is first opened after 19:00, for example at 21:30, the trigger time is
            // already past. AlarmManager then fires the first alarm at once and repeats every 24
            // hours after that.
            val service = getSystemService(ALARM_SERVICE)
            (service as AlarmManager).setRepeating(
                AlarmManager.RTC_WAKEUP,
                callTime.timeInMillis,
                AlarmManager.INTERVAL_DAY,
                PendingIntent.getBroadcast(
                    this,
                    0,
                    Intent(this, DailyNotificationReciever::class.java),
                    PendingIntent.FLAG_MUTABLE
                )
            )
            // Both keys go into the same editor before a single apply(). Only
            // weekly_notification_state is read back in this class.
            notificationPrefs.editor.putBoolean("weekly_Notification_state_check", true)
            notificationPrefs.editor.putBoolean("weekly_notification_state", true)
            notificationPrefs.editor.apply()

        }
        // Passes the ad_unified_splash layout to NativeAdLoader, then requests the first
        // interstitial.
        NativeAdLoader().load(this, R.layout.ad_unified_splash)
        loadInterstitialAd()
        // On API 28 and up, a missing draw-over-other-apps permission opens the system page for
        // this package. Setup below continues while that page is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            var canDrawOverlays = Settings.canDrawOverlays(this)
            if (!canDrawOverlays && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                canDrawOverlays = Settings.canDrawOverlays(this)
            }
            if (!canDrawOverlays) {
                startActivityForResult(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:$packageName")
                    ),
                    OVERLAY_PERMISSION_REQ_CODE
                )
            }
        }
        // Request code 1 is also the detector button's code; a camera-only result opens nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf<String>(android.Manifest.permission.CAMERA), 1)
        }
        findViewById<View>(R.id.emf).setOnClickListener(ScreenClickListener(this))
        // Routes to the companion's onCameraButtonClick, whose no-ad path asks for permissions
        // under request code 4.
        findViewById<View>(R.id.wallpapers).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onCameraButtonClick(this@MainActivity, view)
            }
        })


        findViewById<View>(R.id.detector).setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {
                playMusicOnResume = false
                stopMusicOnPause = false
            }
        })

        // Opens CallActivity, after the interstitial if one is loaded. With no ad and both
        // permissions held, it opens CallActivity directly. Otherwise it asks for camera and
        // storage under code 3, which onRequestPermissionsResult maps back to CallActivity.
        findViewById<View>(R.id.setting).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (mInterstitialAd != null) {
                    mInterstitialAd!!.d(this@MainActivity)
                    mInterstitialAd!!.b(object : j_2() {

                        // Runs from the ad's callback. It first requests a new interstitial, then
                        // asks for the camera permission alone under code 1 if that permission is
                        // missing.
                        override fun a() {
                            loadInterstitialAd()
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                                checkSelfPermission(android.Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED
                            ) {
                                requestPermissions(
                                    arrayOf<String>(android.Manifest.permission.CAMERA),
                                    1
                                )
                            } else {
                                startActivity(Intent(this@MainActivity, CallActivity::class.java))
                            }
                        }
                    })
                } else {

                    if (hasCameraPermission(this@MainActivity) && hasStoragePermission(this@MainActivity)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                            checkSelfPermission(android.Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED
                        ) {
                            requestPermissions(
                                arrayOf<String>(android.Manifest.permission.CAMERA),
                                1
                            )
                        } else {
                            startActivity(Intent(this@MainActivity, CallActivity::class.java))
                        }
                    } else {
                        androidx.core.app.ActivityCompat.requestPermissions(
                            this@MainActivity,
                            arrayOf(
                                android.Manifest.permission.CAMERA,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ), 3
                        )
                    }
                }

            }


        })




        // Opens ScaryTonesActivity. Code 2 ties a permission answer back to this screen, and both
        // camera and storage must be held before it opens.
        findViewById<View>(R.id.horror_camera).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                if (mInterstitialAd != null) {
                    mInterstitialAd!!.d(this@MainActivity)
                    mInterstitialAd!!.b(object : j_2() {
                        override fun a() {
                            loadInterstitialAd()
                            // This path checks both permissions, unlike the CallActivity button's
                            // ad path, which checks only the camera.
                            if (hasCameraPermission(this@MainActivity) && hasStoragePermission(
                                    this@MainActivity
                                )) {
                                startActivity(
                                    Intent(
                                        this@MainActivity,
                                        ScaryTonesActivity::class.java
                                    )
                                )
                            } else {
                                androidx.core.app.ActivityCompat.requestPermissions(
                                    this@MainActivity,
                                    arrayOf(
                                        android.Manifest.permission.CAMERA,
                                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    ), 2
                                )
                            }
                        }
                    })
                } else {


                    if (hasCameraPermission(this@MainActivity) && hasStoragePermission(this@MainActivity)) {
                        startActivity(Intent(this@MainActivity, ScaryTonesActivity::class.java))
                    } else {
                        androidx.core.app.ActivityCompat.requestPermissions(
                            this@MainActivity,
                            arrayOf(
                                android.Manifest.permission.CAMERA,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ), 2
                        )
                    }
                }

            }


        })

        // Opens Ghost_type. Missing permissions are requested together under code 1, which
        // onRequestPermissionsResult maps to Ghost_type when both come back granted.
        findViewById<View>(R.id.detector).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                if (mInterstitialAd != null) {
                    mInterstitialAd!!.d(this@MainActivity)
                    mInterstitialAd!!.b(object : j_2() {
                        override fun a() {
                            loadInterstitialAd()
                            if (hasCameraPermission(this@MainActivity) && hasStoragePermission(
                                    this@MainActivity
                                )) {
                                startActivity(Intent(this@MainActivity, Ghost_type::class.java))
                            } else {
                                androidx.core.app.ActivityCompat.requestPermissions(
                                    this@MainActivity,
                                    arrayOf(
                                        android.Manifest.permission.CAMERA,
                                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    ), 1
                                )
                            }
                        }
                    })
                } else {


                    if (hasCameraPermission(this@MainActivity) && hasStoragePermission(this@MainActivity)) {
                        startActivity(Intent(this@MainActivity, Ghost_type::class.java))
                    } else {
                        androidx.core.app.ActivityCompat.requestPermissions(
                            this@MainActivity,
                            arrayOf(
                                android.Manifest.permission.CAMERA,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ), 1
                        )
                    }
                }
            }


        })
        // Stories need no permission check, so both paths open the category screen, pass
        // adShowCount to onStep and post-increment it, and keep music playing. For example, with
        // adShowCount at 3, onStep receives 3 and the count becomes 4.
        findViewById<View>(R.id.scary_stories).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (mInterstitialAd != null) {
                    mInterstitialAd!!.d(this@MainActivity)
                    mInterstitialAd!!.b(object : j_2() {
                        override fun a() {
                            loadInterstitialAd()
                            startActivity(
                                Intent(
                                    this@MainActivity,
                                    ScaryStroriesCatagoryActivity::class.java
                                )
                            )

                            onStep(adShowCount++)
                            // Clearing the flags after startActivity still takes effect, because
                            // this activity's onPause runs only after the click handler returns.
                            playMusicOnResume = false
                            stopMusicOnPause = false

                        }
                    })
                } else {

                    startActivity(
                        Intent(
                            this@MainActivity,
                            ScaryStroriesCatagoryActivity::class.java
                        )
                    )

                    onStep(adShowCount++)
                    playMusicOnResume = false
                    stopMusicOnPause = false
                }
            }


        })

        // Only stopMusicOnPause is cleared, so music keeps playing into ScaryMusicActivity, but
        // onResume still restarts background music on return.
        findViewById<View>(R.id.scary_music).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                startActivity(Intent(this@MainActivity, ScaryMusicActivity::class.java))
                // Counts toward adShowCount like the ad-backed buttons, even though no
                // interstitial is shown here.
                onStep(adShowCount++)
                stopMusicOnPause = false
            }
        })
    }

    /**
     * An empty override, so an onTick call on this screen has no effect.
     */
    override fun onTick() {}
    /**
     * Never calls super, so the back key does not finish this activity. Leaving is handled by the
     * dialog's buttons.
     */
    override fun onBackPressed() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.back_dialog)
        // The size is set after setContentView so the dialog spans the screen width and wraps its
        // height. The transparent background removes the default window frame around the layout.
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        );
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

        // Set up the native ad.
        val adHolder = NativeAdHolder()
        n.b_2.c(this, AdsInitListener(adHolder))
        val adUnitId = resources.getString(R.string.admob_native_id_splash)
        d_2.i(this, "context cannot be null")
        val clientFactory = l_2.f.b
        val adapterCreator = kv()
        val builderClient = g_2(clientFactory, this, adUnitId, adapterCreator).d(this, false) as c0_2
        // Also gets this dialog, this activity and the unified_privacy layout.
        val nativeAdListener = ExitNativeAdListener(adHolder, dialog, this, R.layout.unified_privacy)
        // Each builder step has its own try. A RemoteException is only logged, so the remaining
        // steps, and the dialog itself, still run.
        try {
            builderClient.m2(wx(nativeAdListener))
        } catch (e: RemoteException) {
            u20.h("Failed to add google native ad listener", e)
        }
        val videoOptionsBuilder = p_2.a_2()
        videoOptionsBuilder.a = true
        val videoOptions = p_2(videoOptionsBuilder)
        try {
            builderClient.A3(cp(4, false, -1, false, 1, d3_2(videoOptions), false, 0))
        } catch (e: RemoteException) {
            u20.h("Failed to specify native ad options", e)
        }
        val adListener = ExitAdListener(adHolder, this)
        try {
            builderClient.S2(f3_2(adListener))
        } catch (e: RemoteException) {
            u20.h("Failed to set AdListener.", e)
        }
        // If building throws RemoteException, a loader around q2_2(r2_2()) is made instead, so the
        // load step below always has a loader to call.
        val adLoader: w2.d_2 = try {
            w2.d_2(this, builderClient.b(), m3_2.a)
        } catch (e: RemoteException) {
            u20.e("Failed to build AdLoader.", e)
            w2.d_2(this, q2_2(r2_2()), m3_2.a)
        }
        val builder = b2_2()
        builder.d.add("YOUR_TEST_DEVICE_ID")
        val adReq = c2_2(builder)
        ym.c(adLoader.b)
        // Load on the background executor when the flags allow it, otherwise load directly
        if ((bo.c.i() as Boolean) && (m_2.d.c.a(ym.E7) as Boolean)) {
            m20.b.execute(f2_2(adLoader, adReq))
        } else {
            try {
                adLoader.c.l3(adLoader.a.a(adLoader.b, adReq))
            } catch (e: RemoteException) {
                u20.e("Failed to load ad.", e)
            }
        }
        // exitApp, noSelected and yesSelected each get a listener built with this dialog. Only
        // DismissDialogClickListener and RateAppClickListener also receive the activity.
        dialog.findViewById<View>(R.id.exitApp).setOnClickListener(
            DismissDialogClickListener(
                dialog,
                this
            )
        )
        dialog.findViewById<View>(R.id.noSelected)
            .setOnClickListener(ActionClickListener(dialog))
        dialog.findViewById<View>(R.id.yesSelected)
            .setOnClickListener(RateAppClickListener(dialog, this))
        // Touches outside do not close the dialog, so it ends only through its buttons or the back
        // key.
        dialog.setCanceledOnTouchOutside(false)
        dialog.create()
        dialog.show()
    }


    /**
     * Opens SettingsActivity with both music flags cleared, so sound neither stops on this pause
     * nor restarts on return.
     */
    fun onSettingsButtonClick(view: View?) {
        startActivity(Intent(this@MainActivity, SettingsActivity::class.java))
        playMusicOnResume = false
        stopMusicOnPause = false
    }

    /**
     * Sound stops on pause unless the navigation that caused the pause cleared stopMusicOnPause.
     */
    public override fun onPause() {
        super.onPause()
        if (stopMusicOnPause) {
            SoundPlayer.stop()
        }
        // Reset after every pause, so the cleared flag affects only the navigation that cleared
        // it, and the next pause stops sound again.
        stopMusicOnPause = true
    }

    /**
     * Background music restarts on resume unless the navigation that caused the pause cleared
     * playMusicOnResume.
     */
    public override fun onResume() {
        super.onResume()
        if (playMusicOnResume) {
            super.playBackgroundMusic()
        }
        // Reset after every resume. For example, the settings button clears both flags: onPause
        // skips stopping the sound and onResume skips restarting the music, and the next cycle of
        // either runs normally.
        playMusicOnResume = true
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // Each button asks under its own code, and only a result with exactly two entries, both
        // granted, opens that button's screen. A camera-only request yields one entry and
        // falls through to super.
        val screen = when (requestCode) {
            1 -> Ghost_type::class.java
            2 -> ScaryTonesActivity::class.java
            3 -> CallActivity::class.java
            4 -> ShowWallpaperActivity::class.java
            else -> null
        }
        // For example, code 2 with grantResults [GRANTED, DENIED] fails this check and reaches
        // super. Nothing opens, so the user must tap the button again.
        if (screen != null && grantResults.size == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            startActivity(Intent(this@MainActivity, screen))
            return
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Only delegates to the base class, as do randomInRange and onStep below.
     */
    public override fun onStart() {
        super.onStart()
    }

    override fun randomInRange(min: Int, max: Int): Int {
        return super.randomInRange(min, max)
    }

    override fun onStep(step: Int) {
        super.onStep(step)
    }

    companion object {
        /**
         * The emf button (ScreenClickListener kind 2) opens the EMF meter.
         */
        @JvmStatic
        fun handleClick(mainActivity: MainActivity, view: View?) {
            mainActivity.startActivity(Intent(mainActivity, EMFDetectorActivity::class.java))
        }

        @JvmStatic
        fun onCameraButtonClick(mainActivity: MainActivity, view: View?) {
            // Read into a local so the null check and both calls use the same ad object.
            val interstitialAd = mainActivity.mInterstitialAd
            // With an ad ready, the ad gets a ShowWallpaperCallback holding the activity. With
            // none, the two permission checks decide between opening ShowWallpaperActivity
            // directly and asking under code 4.
            if (interstitialAd != null) {
                interstitialAd.d(mainActivity)
                interstitialAd.b(ShowWallpaperCallback(mainActivity))
            } else if (androidx.core.content.ContextCompat.checkSelfPermission(mainActivity, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && androidx.core.content.ContextCompat.checkSelfPermission(mainActivity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            ) {
                mainActivity.startActivity(
                    Intent(
                        mainActivity,
                        ShowWallpaperActivity::class.java
                    )
                )
                // Post-increment: onStep receives the current count, and the shared count then
                // rises by one. With adShowCount at 0, onStep gets 0 and the count becomes 1.
                mainActivity.onStep(adShowCount++)
                mainActivity.playMusicOnResume = false
                mainActivity.stopMusicOnPause = false
            } else {
                androidx.core.app.ActivityCompat.requestPermissions(
                    mainActivity, arrayOf<String>(
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 4
                )
            }
        }

        /**
         * True only when the camera permission is granted.
         */
        @JvmStatic
        fun hasCameraPermission(mainActivity: MainActivity): Boolean {
            return androidx.core.content.ContextCompat.checkSelfPermission(
                mainActivity,
                android.Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * True only when WRITE_EXTERNAL_STORAGE is granted.
         */
        @JvmStatic
        fun hasStoragePermission(mainActivity: MainActivity): Boolean {
            return androidx.core.content.ContextCompat.checkSelfPermission(
                mainActivity,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }
}
