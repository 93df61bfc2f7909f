package `in`.obrilor.next.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import `in`.obrilor.next.ui.model.enums.CropShape
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.FileOutputStream

/**
 * Decodes the image at [uri], crops the region under the centred crop box of the
 * zoomed/panned preview, downsizes it to [outputSizePx], optionally clips it to a
 * circle and writes the result as PNG into the cache directory.
 */
internal class CropAndSaveImage(
    private val context: Context,
    private val uri: Uri,
    private val boxSizePx: Long,   // packed size: width shl 32 | height (as Int)
    private val offset: Long,      // packed offset: float bits of x shl 32 | float bits of y
    private val scale: Float,
    private val cropFraction: Float,
    private val outputSizePx: Int,
    private val cropShape: CropShape
) : suspend (CoroutineScope) -> Uri {

    override suspend fun invoke(scope: CoroutineScope): Uri {
        // ── 1. Decode ────────────────────────────────────────────────────────────
        val imageLoader = ImageLoader.Builder(context).build()
        val request = ImageRequest.Builder(context).data(uri).allowHardware(false).build()
        val result = imageLoader.execute(request) as SuccessResult
        val original: Bitmap = (result.drawable as BitmapDrawable).bitmap

        val imgW = original.width.toFloat()
        val imgH = original.height.toFloat()

        // Unpack box size
        val boxW = (boxSizePx shr 32).toInt().toFloat()
        val boxH = (boxSizePx and 0xFFFFFFFFL).toInt().toFloat()

        // ── 2. Fit-inside base scale ─────────────────────────────────────────────
        // The image is scaled so it fits entirely inside the box.
        val baseScale = minOf(boxW / imgW, boxH / imgH)
        val fittedW = imgW * baseScale
        val fittedH = imgH * baseScale

        // ── 3. Screen-space centre of the fitted image ───────────────────────────
        // The fitted image is centred in the box.
        val baseLeft = (boxW - fittedW) / 2f
        val baseTop = (boxH - fittedH) / 2f
        val centerX = baseLeft + fittedW / 2f
        val centerY = baseTop + fittedH / 2f

        // Unpack user offset
        val offX = Float.fromBits((offset shr 32).toInt())
        val offY = Float.fromBits((offset and 0xFFFFFFFFL).toInt())

        // Undo the pan/zoom transform to map the box centre into fitted-image coordinates
        val imgCenterViewX = (boxW / 2f - centerX - offX) / scale + fittedW / 2f
        val imgCenterViewY = (boxH / 2f - centerY - offY) / scale + fittedH / 2f

        // ── 4. Convert fitted-image coordinates to source bitmap coordinates ─────
        val imgCenterSrcX = imgCenterViewX / baseScale
        val imgCenterSrcY = imgCenterViewY / baseScale

        // ── 5. Crop region in source bitmap coordinates ──────────────────────────
        val viewCropSize = minOf(boxW, boxH) * cropFraction
        val srcCropHalf = (viewCropSize / (baseScale * scale)) / 2f

        val cropLeft = (imgCenterSrcX - srcCropHalf).coerceIn(0f, imgW - 1f).toInt()
        val cropTop = (imgCenterSrcY - srcCropHalf).coerceIn(0f, imgH - 1f).toInt()
        val cropRight = (imgCenterSrcX + srcCropHalf).coerceIn(0f, imgW).toInt()
        val cropBottom = (imgCenterSrcY + srcCropHalf).coerceIn(0f, imgH).toInt()

        val cropWidth = (cropRight - cropLeft).coerceAtLeast(1)
        val cropHeight = (cropBottom - cropTop).coerceAtLeast(1)

        // ── 6. Crop ──────────────────────────────────────────────────────────────
        var cropped = Bitmap.createBitmap(original, cropLeft, cropTop, cropWidth, cropHeight)

        // ── 7. Downscale to outputSizePx ─────────────────────────────────────────
        if (cropWidth > outputSizePx || cropHeight > outputSizePx) {
            val dim = maxOf(cropWidth, cropHeight)
            val factor = outputSizePx.toFloat() / dim
            val newW = (cropWidth * factor).toInt().coerceAtLeast(1)
            val newH = (cropHeight * factor).toInt().coerceAtLeast(1)
            val scaled = Bitmap.createScaledBitmap(cropped, newW, newH, true)
            if (scaled !== cropped) cropped.recycle()
            cropped = scaled
        }

        // ── 8. Circle clip ───────────────────────────────────────────────────────
        if (cropShape == CropShape.CIRCLE) {
            val size = minOf(cropped.width, cropped.height)
            val circular = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(circular)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            val path = Path().apply { addCircle(size / 2f, size / 2f, size / 2f, Path.Direction.CW) }
            canvas.clipPath(path)
            canvas.drawBitmap(cropped, 0f, 0f, paint)
            cropped.recycle()
            cropped = circular
        }

        // ── 9. Save and return ───────────────────────────────────────────────────
        val file = File(context.cacheDir, "crop_${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { cropped.compress(Bitmap.CompressFormat.PNG, 100, it) }
        cropped.recycle()

        return Uri.fromFile(file)
    }
}
