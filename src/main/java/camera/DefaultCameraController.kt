/*
 * Drives the device camera through the old Camera1 API. It keeps at most one open camera in the
 * camera field, chosen by the facing stored in cameraFacing. resume opens it and pause releases
 * it; switchCamera flips the facing and then reopens. While a camera is open, each preview frame
 * is passed to the inherited previewFrameCallback together with the current preview width and
 * height.
 */
package camera

import android.app.Activity
import android.hardware.Camera
import android.util.Log
import android.view.Surface

/**
 * Camera1 controller: opens the back camera first, passes every preview frame on, and switches
 * between the back and front cameras.
 */
@Suppress("DEPRECATION")
class DefaultCameraController(private val activity: Activity) : CameraController() {
    /**
     * Null before the first resume, after pause, and whenever opening the camera failed.
     */
    private var camera: Camera? = null
    private var cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK

    override fun resume(width: Int, height: Int) {
        setUpCamera()
    }

    override fun pause() {
        releaseCamera()
    }

    override fun switchCamera() {
        // The facing is changed before the release and setup below, because setUpCamera picks the
        // camera id from cameraFacing.
        cameraFacing = if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            Camera.CameraInfo.CAMERA_FACING_FRONT
        } else {
            Camera.CameraInfo.CAMERA_FACING_BACK
        }
        releaseCamera()
        setUpCamera()
    }

    override fun cameraOrientation(): Int {
        // Display rotation is turned into degrees and combined with the sensor's mounting angle.
        // Worked example: a back sensor at 90 with the display at 270 gives (90-270+360)%360 =
        // 180. A front sensor at 270 with the display at 90 gives (270+90)%360 = 0.
        val degrees = when (activity.windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(currentCameraId(), info)
        return if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (info.orientation + degrees) % 360
        } else {
            (info.orientation - degrees + 360) % 360
        }
    }

    override fun hasMultipleCameras(): Boolean = Camera.getNumberOfCameras() > 1

    private fun currentCameraId(): Int {
        val info = Camera.CameraInfo()
        // Returns the first id whose facing matches. If no camera matches, it falls back to id 0,
        // so on a device with only a back camera a switch to front reopens that same camera.
        for (id in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(id, info)
            if (info.facing == cameraFacing) {
                return id
            }
        }
        return 0
    }

    private fun setUpCamera() {
        // If open throws, the error is logged and camera stays null, since releaseCamera has
        // already cleared it or it was never set.
        val opened = try {
            Camera.open(currentCameraId())
        } catch (e: RuntimeException) {
            Log.e("DefaultCameraController", "Camera not available", e)
            return
        }
        camera = opened
        val parameters = opened.parameters
        // Continuous focus is set only when the camera lists it; a null list counts as not
        // supported.
        if (parameters.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) == true) {
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
            opened.parameters = parameters
        }
        opened.setPreviewCallback { data, cam ->
            if (data != null && cam != null) {
                // The preview size is read from the camera's parameters on every frame.
                val size = cam.parameters.previewSize
                previewFrameCallback?.invoke(data, size.width, size.height)
            }
        }
        opened.startPreview()
    }

    private fun releaseCamera() {
        // The callback is cleared before release, so no further frames from this camera are
        // forwarded. With no open camera, each of these steps does nothing.
        camera?.setPreviewCallback(null)
        camera?.release()
        camera = null
    }
}
