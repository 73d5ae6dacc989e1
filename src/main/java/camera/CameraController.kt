package camera

/**
 * A camera that hands each preview frame (NV21 bytes, width, height) to [previewFrameCallback].
 */
abstract class CameraController {
    var previewFrameCallback: ((ByteArray, Int, Int) -> Unit)? = null

    abstract fun resume(width: Int, height: Int)

    abstract fun pause()

    abstract fun switchCamera()

    /** Degrees the preview frames must turn to stand upright on the screen. */
    abstract fun cameraOrientation(): Int

    abstract fun hasMultipleCameras(): Boolean
}
