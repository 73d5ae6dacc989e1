/*
 * Reads the magnetometer and shows the field on a gauge and in text views, keeping the highest and
 * lowest magnitude seen. onCreate binds the views, click listeners and gauge range from
 * SettingsStore. onResume registers this activity as the sensor listener and sets the unit label,
 * and onPause unregisters it and stops the sound. While measuring is set, each sensor event
 * updates the gauge, the magnitude, min, max and per-axis texts. It then starts or stops a looping
 * beep depending on which sixth of the range the reading falls in.
 */
package com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.github.anastr.speedviewlib.DeluxeSpeedView
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R
import app.ui.DialogDismissListener
import app.ui.EmfViewClickListener
import app.ui.GhostBaseActivity
import app.ui.ScreenClickListener
import app.ui.ScreenLockListener
import app.ui.SpeedViewPowerListener
import sound.SoundPlayer
import ads.ConsentDialog
import prefs.SettingsStore
import java.text.DecimalFormat
import kotlin.math.sqrt

class EMFDetectorActivity : GhostBaseActivity(), SensorEventListener {
    /**
     * This store supplies the range and unit. It is created in onCreate and can be replaced
     * through setSettingsStore, so later reads use the store set last.
     */
    var presenter : SettingsStore? = null

    lateinit var sensorManager: SensorManager

    @JvmField var keepScreenOn: Boolean = false
    /**
     * onSensorChanged checks this flag and drops every event that arrives while it is false.
     */
    @JvmField var measuring: Boolean = false

    lateinit var speedView: DeluxeSpeedView
    lateinit var fieldText: TextView
    lateinit var xView: TextView
    lateinit var yView: TextView
    lateinit var zView: TextView
    lateinit var maxView: TextView
    lateinit var unitView: TextView
    lateinit var minView: TextView

    var decimalFormat: DecimalFormat = DecimalFormat("##0.000#")

    /**
     * These are running extremes of the magnitude. min starts at 100, so a first reading of 120
     * leaves min at 100 until a lower reading arrives.
     */
    var maxReading: Double = 0.0
    var minReading: Double = 100.0

    lateinit var powerButton: ImageView
    lateinit var screenLockButton: ImageView
    lateinit var settingsButton: ImageView


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_emfdetector)

        presenter = SettingsStore(this)

        speedView = findViewById(R.id.speedView)
        // The top of the gauge is the stored range. onResume sets it again, so a range changed in
        // settings applies when the user returns.
        speedView.setMaxSpeed(presenter!!.getRange().toFloat())
        fieldText = findViewById(R.id.field_textview)
        xView = findViewById(R.id.x_textview)
        yView = findViewById(R.id.y_textview)
        zView = findViewById(R.id.z_textview)
        maxView = findViewById(R.id.max_textview)
        minView = findViewById(R.id.min_textview)
        unitView = findViewById(R.id.unit_textview)
        val bulb1 = findViewById(R.id.bulb_1) as ImageView
        val bulb2 = findViewById(R.id.bulb_2) as ImageView
        val bulb3 = findViewById(R.id.bulb_3) as ImageView
        val bulb4 = findViewById(R.id.bulb_4) as ImageView
        val bulb5 = findViewById(R.id.bulb_5) as ImageView
        val bulb6 = findViewById(R.id.bulb_6) as ImageView

        powerButton = findViewById(R.id.power_button)
        powerButton.setOnClickListener(SpeedViewPowerListener(this))

        screenLockButton = findViewById(R.id.screen_lock)
        screenLockButton.setOnClickListener(ScreenLockListener(this))

        settingsButton = findViewById(R.id.settings)
        settingsButton.setOnClickListener(EmfViewClickListener(this))

        findViewById<ImageView>(R.id.back).setOnClickListener(ScreenClickListener(this))

        ConsentDialog().show(this, R.layout.ad_unified_privacy)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }

        return super.onOptionsItemSelected(menuItem)
    }

    override fun onResume() {
        super.onResume()

        speedView.setMaxSpeed(presenter!!.getRange().toFloat())

        try {
            sensorManager =  getSystemService(Context.SENSOR_SERVICE) as SensorManager

            // This takes the first magnetic-field sensor. An empty list throws, and the catch
            // below turns that into the unsupported-sensor dialog.
            val emfSensor = sensorManager.getSensorList(Sensor.TYPE_MAGNETIC_FIELD)[0]

            sensorManager.registerListener(this, emfSensor, SensorManager.SENSOR_DELAY_NORMAL)

        } catch (e: Exception) {
            AlertDialog.Builder(this)
                    .setMessage("Your device do not support EMF Sensor.")
                    .setPositiveButton("close", DialogDismissListener(this))
                    .create().show()
        }
        // Only the exact stored value "tesla" gives the µT label; any other value shows Gauss.
        if (presenter!!.getUnit() == "tesla") {
            unitView.text = "\u00B5T"
        } else
            unitView.text = "Gauss"

    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

    }

    override fun onSensorChanged(event: SensorEvent) {
        try {
            if (measuring) {
                // This is the magnitude of the x, y, z vector: readings of 30, 40 and 0 give 50.
                val emfTesla = sqrt((event.values[0] * event.values[0] + event.values[1] * event.values[1] + event.values[2] * event.values[2]).toDouble())

                if (emfTesla > maxReading) {
                    maxReading = emfTesla
                }

                if (emfTesla < minReading) {
                    minReading = emfTesla
                }
                // The value is truncated toward zero, so 49.9 becomes 49. This integer drives the
                // gauge, the main text and the beep bands.
                val status = emfTesla.toInt()
                speedView.speedTo(status.toFloat())

                // Only for the exact value "guass" are readings divided by 100: 50 shows as 0.5.
                // Any other unit shows the integer unchanged.
                if (presenter!!.getUnit() == "guass") {
                    fieldText.text = (status.toDouble() / 100).toString()
                    // Min and max are truncated before dividing, so a max of 57.8 shows as 0.57.
                    maxView.text = (maxReading.toInt().toDouble() / 100).toString()
                    minView.text = (minReading.toInt().toDouble() / 100).toString()

                } else {
                    fieldText.text = status.toString()
                    maxView.text = maxReading.toInt().toString()
                    minView.text = minReading.toInt().toString()

                }

                // Each axis is shown as value × 4 × π / 100 with up to four decimals. A reading of
                // 25 gives 3.1416.
                val mxGauss = 4 * event.values[0]
                val muTesla = 3.141592653589793 * mxGauss.toDouble() / 100.0
                xView.text = decimalFormat.format(muTesla)

                val myGauss = 4 * event.values[1]
                val mumTesla = 3.141592653589793 * myGauss.toDouble() / 100.0
                yView.text = decimalFormat.format(mumTesla)

                val mzGauss = 4 * event.values[2]
                val mzTesla = 3.141592653589793 * mzGauss.toDouble() / 100.0
                zView.text = decimalFormat.format(mzTesla)

                // The scale is split into sixths: the third sixth stops the beep, the fourth plays it
                val sixth = presenter!!.getRange() / 6
                // With a range of 300, sixth is 50. A status from 101 to 150 stops the beep, 151
                // to 200 starts it, and any other status leaves the sound as it is. Integer
                // division applies, so a range of 100 gives a sixth of 16.
                when (status) {
                    in sixth * 2 + 1..sixth * 3 -> {
                        SoundPlayer.stop()
                    }
                    in sixth * 3 + 1..sixth * 4 -> {
                        // play is called again for every event that falls in this band, not only
                        // when the reading enters it.
                        SoundPlayer.play(this, R.raw.beep, true)
                    }
                }
            }
        } catch (e: Exception) {
            // A failure while handling one event is logged and dropped, so later events still
            // update the display.
            e.printStackTrace()
        }
    }

    override fun onTick() {}


    fun onSettingsClicked(view: View) {
        settingsButton.setImageResource(R.drawable.settings_on)
        val i = Intent(this, SettingsActivity::class.java)
        startActivity(i)
        // Handler() binds to this thread's looper. The icon switches back to off two seconds after
        // the click, even if SettingsActivity is still showing.
        Handler().postDelayed({ settingsButton.setImageResource(R.drawable.settings_off) }, 2000)
    }


    fun onBackClicked(view: View) {
        finish()
    }

    public override fun onDestroy() {
        super.onDestroy()
    }

    public override fun onPause() {
        super.onPause()
        // onResume registers the listener again; the beep starts again with the next reading.
        sensorManager.unregisterListener(this)
        SoundPlayer.stop()
    }

    override fun resolveValue(value: Int, other: Int): Int {
        return super.resolveValue(value, other)
    }

    /**
     * This returns the same store that onResume and onSensorChanged read. setSettingsStore
     * replaces it, and a null there would make those reads throw.
     */
    override fun getSettingsStore(): SettingsStore? {
        return presenter
    }

    override fun refresh() {
        super.refresh()
    }

    override fun setSettingsStore(store: SettingsStore?) {
        presenter = store
    }
}
