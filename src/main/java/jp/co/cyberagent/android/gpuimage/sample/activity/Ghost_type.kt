/*
 * Shows a live camera preview through an edge-detection filter and, after a random delay, posts
 * one of two reveal runnables. onCreate wires the views, seek bar and buttons, schedules the
 * reveal, installs the filter and routes each camera preview frame into gpuImageView. onResume
 * starts the camera once the view has a real size, and onPause stops it. The seek bar feeds its
 * progress to filterAdjuster, which applyFilter rebuilds whenever the filter class changes.
 */
package jp.co.cyberagent.android.gpuimage.sample.activity

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import camera.CameraController
import camera.DefaultCameraController
import com.airbnb.lottie.LottieAnimationView
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R
import filters.GPUImageFilterTools
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter
import jp.co.cyberagent.android.gpuimage.GPUImageView
import jp.co.cyberagent.android.gpuimage.util.Rotation
import listeners.ButtonActionListener
import lists.Defaults
import model.Item
import app.ui.GhostBaseActivity
import app.ui.ScreenClickListener
import java.util.Random

class Ghost_type : GhostBaseActivity() {
    val gpuImageView: GPUImageView by lazy { findViewById(R.id.surfaceView) }
    private val seekBar: SeekBar by lazy { findViewById(R.id.seekBar) }
    /**
     * Stays null until applyFilter runs, so seek bar changes before then do nothing.
     */
    private var filterAdjuster: GPUImageFilterTools.FilterAdjuster? = null
    val cameraController: CameraController by lazy { DefaultCameraController(this) }

    lateinit var ghostTypeView: ImageView
    lateinit var ghostTypeView2: ImageView
    lateinit var titleAnimation : LottieAnimationView

    /**
     * onResume checks this before starting the background music, then sets it back to true.
     */
    private var playMusicOnResume = true


    private var items: List<Item> = Defaults.items



    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.ghost_type)

        // Each progress value goes to the current adjuster; if there is no adjuster yet, the safe
        // calls skip it.
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                filterAdjuster?.adjuster?.adjust(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        findViewById<View>(R.id.button_choose_filter).setOnClickListener(
            ButtonActionListener(this,0)
        )

        ghostTypeView = findViewById(R.id.ghost_type)
        ghostTypeView2 = findViewById(R.id.ghost_type2)
        titleAnimation = findViewById(R.id.title3)
        // Only the title animation is visible at first; the reveal runnables take over later.
        ghostTypeView.visibility = View.GONE
        titleAnimation.visibility = View.VISIBLE
        ghostTypeView2.visibility = View.GONE

        // nextInt(998) + 2 gives 2..999. An even number posts the first reveal after 5500 ms and
        // an odd one posts the second after 4500 ms. For example, 7 is odd, so SecondGhostReveal
        // runs after 4.5 s.
        var randomNum = (Random().nextInt(999 - 2 + 1) + 2)
        if (randomNum%2==0){
            Handler().postDelayed(
                FirstGhostReveal(this),5500
            )
        }else{
            Handler().postDelayed(
                SecondGhostReveal(this),4500
            )
        }

        GPUImageFilterTools.createFilter(this, GPUImageFilterTools.FilterType.SOBEL_EDGE_DETECTION)
        applyFilter(GPUImageSobelEdgeDetectionFilter())
        // applyFilter already applied the seek bar's progress; this call then sets the adjuster to
        // 100.
        filterAdjuster?.adjust(100)

        findViewById<View>(R.id.button_capture).setOnClickListener(
            ScreenClickListener(this)
        )

        val switchCameraButton = findViewById<View>(R.id.img_switch_camera)

        // With a single camera there is nothing to switch to, so the button is hidden.
        if (!cameraController.hasMultipleCameras()) {
            switchCameraButton.visibility = View.GONE
        }

        switchCameraButton.setOnClickListener(
            ButtonActionListener(this,1)
        )

        // Forward each camera preview frame to the GPU image renderer
        cameraController.previewFrameCallback = { data: ByteArray, width: Int, height: Int ->
            gpuImageView.updatePreviewFrame(
                data,
                width,
                height
            )
        }

        // The camera's orientation in degrees sets the preview rotation; see toRotation.
        gpuImageView.setRotation(toRotation(cameraController.cameraOrientation()))
        gpuImageView.setRenderMode(GPUImageView.RENDERMODE_CONTINUOUSLY)
    }


    override fun onResume() {
        super.onResume()
        try {
            val view = gpuImageView
            // resume needs the view's width and height. If layout has not finished, the camera
            // waits for the first layout change.
            if (view.isLaidOut() && !view.isLayoutRequested()) {
                cameraController.resume(view.width, view.height)
            } else {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself so that later layout changes do not resume
                        // the camera again.
                        view.removeOnLayoutChangeListener(this)
                        cameraController.resume(view.width, view.height)
                    }
                })
            }
            run {
                if (playMusicOnResume)
                    super.playBackgroundMusic()
                playMusicOnResume = true
            }
        } catch (e: Exception) {

        }
    }

    override fun onPause() {
        // The camera is paused before the base class handles its own pause.
        cameraController.pause()
        super.onPause()
    }



    fun applyFilter(newFilter: GPUImageFilter) {
        // A filter of the same class as the current one is ignored, which keeps the existing
        // filter and adjuster.
        if (gpuImageView.filter?.javaClass == newFilter.javaClass) {
            return
        }
        gpuImageView.setFilter(newFilter)
        // A new adjuster is built for each new filter and is given the seek bar's current
        // progress.
        filterAdjuster = GPUImageFilterTools.FilterAdjuster(newFilter)
        filterAdjuster?.adjust(seekBar.progress)
    }

    /**
     * Only 90, 180 and 270 are mapped; 0 or any other value falls back to NORMAL.
     */
    fun toRotation(i: Int): Rotation {
        return when (i) {
            90 -> Rotation.ROTATION_90
            180 -> Rotation.ROTATION_180
            270 -> Rotation.ROTATION_270
            else -> Rotation.NORMAL
        }
    }
}
