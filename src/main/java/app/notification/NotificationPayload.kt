/*
 * Holds one untyped value whose role is fixed by an integer key chosen at construction, and
 * implements many callback interfaces over that value. Each method casts the value to the type its
 * role needs, so only the methods matching that role work. A Bundle of notification fields is read
 * through getValue, which the typed readers build on (JSON arrays, ints, booleans, localized
 * strings, light and vibrate settings). Other roles bridge a Task into a continuation, run a
 * coroutine block as a flow, snap rotation gestures on collage pieces or stickers, and report
 * sticker download progress.
 */
package app.notification

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.ToolbarMenuProviders
import app.ads.AdHolder
import app.collage.editor.DecorateTouchUpListener
import app.collage.editor.PatternSelection
import app.collage.editor.RotationGestureDetector
import app.collage.editor.RotationListener
import app.collage.editor.StickerView
import app.holder.ViewHolderRef
import app.collage.view.CollageEditorHolder
import app.collage.view.CollageView
import app.concurrent.TaskScheduler
import app.connection.CallbackExecutor
import app.coroutines.TaskContinuation
import app.download.DownloadListener
import app.flow.FlowSource
import app.flow.ProducerScope
import app.flow.internal.SafeCollector
import app.function.CoroutineBlock
import app.popup.MenuBuilder
import app.popup.MenuPresenter
import app.provider.ContextProvider
import app.provider.ContextValue
import app.provider.inject.ProviderComponent
import app.sticker.adapter.BorderStickerAdapter
import app.sticker.adapter.TextStickerAdapter
import app.util.PaintHelper
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import belnonor.galdatia.Collage.Activity.Activity_CollageEdit
import belnonor.galdatia.Collage.ModelClass.Model_BaseData
import belnonor.galdatia.Collage.ModelClass.Model_Sticker
import org.json.JSONArray
import org.json.JSONException
import java.io.File
import java.util.Arrays
import java.util.MissingFormatArgumentException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext

/**
 * Multi-purpose callback holder; [key] selects which role [data] plays.
 */
class NotificationPayload : MenuPresenter, MenuItemClickListener, FlowSource<Any?>, OnCompleteListener<Any?>,
    ProviderComponent, DecorateTouchUpListener, RotationListener, DownloadListener {

    /**
     * Untyped on purpose: a method used with the wrong role fails with ClassCastException, or with
     * NullPointerException when data is still null.
     */
    var data: Any? = null
    /**
     * Fixed for the object's lifetime. onRotate branches on 11 and onCancelled, onReset and
     * onProgress on 12; any other value takes the else branch.
     */
    val key: Int

    /**
     * Takes key 9. The bundle is copied, so later changes to the caller's bundle are not seen
     * here. A null bundle is rejected before any copy is made.
     */
    constructor(data: Bundle?) {
        this.key = 9
        if (data == null) {
            throw NullPointerException("data")
        }
        this.data = Bundle(data)
    }

    constructor(data: Any?, key: Int) {
        this.key = key
        this.data = data
    }

    /**
     * Only keys 8 and 15 create a value here. Any other key leaves data null until something
     * assigns it, such as setAd.
     */
    constructor(key: Int) {
        this.key = key
        when (key) {
            8 -> {
                val unit = TimeUnit.MINUTES
                this.data = CallbackExecutor(TaskScheduler.INSTANCE, unit)
            }
            15 -> {
                this.data = LinkedHashSet<Any>()
            }
        }
    }

    /**
     * Asks each menu provider registered on the parent toolbar in turn, and stops at the first one
     * that handles the item. It returns false when the parent is not a Toolbar or when no provider
     * claims the item.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        // appcompat keeps the menu view's click listener private: it is the toolbar holding the view.
        val listener = (this.data as ActionMenuView).parent
        if (listener is Toolbar) {
            val toolbar = listener
            val iterator = ToolbarMenuProviders.of(toolbar).iterator()
            while (iterator.hasNext()) {
                if ((iterator.next() as ToolbarMenuProviders).a.o(item)) {
                    return true
                }
            }
            return false
        }
        return false
    }

    /**
     * A tag that is not a MenuPresenter is ignored without error.
     */
    override fun onMenuChanged(menu: MenuBuilder) {
        // appcompat keeps the menu view's callback private, so the view's tag carries it.
        val callback = (this.data as ActionMenuView).tag as? MenuPresenter
        callback?.onMenuChanged(menu)
    }

    /**
     * Turns a finished Task into a continuation resume. An exception is checked first, so a task
     * that failed and was cancelled resumes with failure. Otherwise cancellation calls
     * cancel(null), and only a successful task passes its result on.
     */
    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        @Suppress("UNCHECKED_CAST")
        val continuation = this.data as TaskContinuation<Any?>
        if (exception == null) {
            if (task.isCanceled) {
                continuation.cancel(null)
            } else {
                continuation.resumeWith(Result.success(task.result))
            }
        } else {
            continuation.resumeWith(Result.failure(exception))
        }
    }

    /**
     * Missing, empty and malformed values all return null. Only malformed JSON is reported through
     * logMalformedKey, so callers cannot tell absence from a parse error.
     */
    fun getJsonArray(key: String): JSONArray? {
        val value = this.getValue(key)
        return if (TextUtils.isEmpty(value)) {
            null
        } else {
            try {
                JSONArray(value)
            } catch (e: JSONException) {
                logMalformedKey(key)
                null
            }
        }
    }

    /**
     * The block runs against a SafeCollector bound to the caller's coroutine context. The finally
     * block releases it even when the block throws or is cancelled.
     */
    override suspend fun collectSafely(collector: ProducerScope<Any?>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            (this.data as CoroutineBlock).invoke(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    /**
     * Returns a copy that keeps only "from" and keys starting with "google.c.a.". The loop reads
     * the original's key set and removes from the copy, so the set being iterated is never
     * modified. Example: {from, google.c.a.e, gcm.n.title} becomes {from, google.c.a.e}, and the
     * stored bundle keeps all three.
     */
    fun stripExtras(): Bundle {
        val original = this.data as Bundle
        val bundle = Bundle(original)
        for (extraKey in original.keySet()) {
            if (!extraKey.startsWith("google.c.a.") && extraKey != "from") {
                bundle.remove(extraKey)
            }
        }

        return bundle
    }

    /**
     * Key 11 rotates the selected collage piece and every other key rotates the active sticker.
     * Both paths snap the same way. pointerDistance or rotationAngle holds the gesture delta from
     * the previous event, and each step rotates by the previous delta minus the new one.
     */
    override fun onRotate(detector: RotationGestureDetector) {
        when (this.key) {
            11 -> {
                val collageView = this.data as CollageView
                // A negative selectedIndex means no piece is selected, so the gesture is ignored.
                if (collageView.selectedIndex >= 0) {
                    var delta = detector.rotationDelta
                    val piece = (collageView.layouts[collageView.layoutIndex] as PatternSelection).items[collageView.selectedIndex]
                    collageView.sparePiece = piece
                    val matrix = piece.imageMatrix
                    val values = collageView.matrixValues
                    matrix.getValues(values)
                    // Reads the current angle from the matrix's first two values, converts radians
                    // to degrees with the factor shown, and rounds to whole degrees, so the
                    // equality checks below compare whole numbers.
                    val angle = Math.round(Math.atan2(values[1].toDouble(), values[0].toDouble()) * 57.29577951308232).toFloat()
                    // Snaps the rotation when it comes close to a right angle
                    if (angle != 0.0f && angle != 90.0f && angle != 180.0f && angle != -180.0f && angle != -90.0f
                        || !(Math.abs(collageView.pointerDistance - delta) < 4.0f)) {
                        // When the piece sits exactly on 0, ±90 or 180 and the step is under 4
                        // degrees, the else branch keeps it locked and does not rotate it.
                        // Otherwise delta may be replaced so the step comes from the target angle.
                        // Example: previous 30, angle 2, delta 29 gives |2-30+29| = 1, below 4, so
                        // delta becomes 28 and the step is 30-28 = 2.
                        if (Math.abs(angle - collageView.pointerDistance + delta) < 4.0f) {
                            delta = collageView.pointerDistance - angle
                            collageView.snapped = true
                        } else if (PaintHelper.angleDistance(angle, collageView.pointerDistance, delta, 90.0f) < 4.0f) {
                            delta = collageView.pointerDistance + 90.0f - angle
                            collageView.snapped = true
                        } else if (PaintHelper.angleDistance(angle, collageView.pointerDistance, delta, 180.0f) < 4.0f) {
                            delta = collageView.pointerDistance + 180.0f - angle
                            collageView.snapped = true
                        } else if (PaintHelper.angleDistance(angle, collageView.pointerDistance, delta, -180.0f) < 4.0f) {
                            delta = collageView.pointerDistance - 180.0f - angle
                            collageView.snapped = true
                        } else if (PaintHelper.angleDistance(angle, collageView.pointerDistance, delta, -90.0f) < 4.0f) {
                            delta = collageView.pointerDistance - 90.0f - angle
                            collageView.snapped = true
                        } else {
                            collageView.snapped = false
                        }
                        // The new delta is stored after rotating, so the next event applies only
                        // the increment since this one.
                        collageView.sparePiece.rotate(collageView.pointerDistance - delta)
                        collageView.pointerDistance = delta
                        collageView.invalidate()
                        collageView.requestLayout()
                    } else {
                        collageView.snapped = true
                    }
                }
            }
            else -> {
                // Same snapping as the collage branch, but it reads and changes the active
                // sticker's canvas matrix and sets isRotateLocked instead of snapped.
                var delta = detector.rotationDelta
                val stickerView = this.data as StickerView
                val canvasMatrix = stickerView.activeSticker.canvasMatrix
                val values = stickerView.matrixValues
                canvasMatrix.getValues(values)
                val angle = Math.round(Math.atan2(values[1].toDouble(), values[0].toDouble()) * 57.29577951308232).toFloat()
                // Snaps the rotation when it comes close to a right angle
                if (angle != 0.0f && angle != 90.0f && angle != 180.0f && angle != -180.0f && angle != -90.0f
                    || !(Math.abs(stickerView.rotationAngle - delta) < 4.0f)) {
                    if (Math.abs(angle - stickerView.rotationAngle + delta) < 4.0f) {
                        delta = stickerView.rotationAngle - angle
                        stickerView.isRotateLocked = true
                    } else if (PaintHelper.angleDistance(angle, stickerView.rotationAngle, delta, 90.0f) < 4.0f) {
                        delta = stickerView.rotationAngle + 90.0f - angle
                        stickerView.isRotateLocked = true
                    } else if (PaintHelper.angleDistance(angle, stickerView.rotationAngle, delta, 180.0f) < 4.0f) {
                        delta = stickerView.rotationAngle + 180.0f - angle
                        stickerView.isRotateLocked = true
                    } else if (PaintHelper.angleDistance(angle, stickerView.rotationAngle, delta, -180.0f) < 4.0f) {
                        delta = stickerView.rotationAngle - 180.0f - angle
                        stickerView.isRotateLocked = true
                    } else if (PaintHelper.angleDistance(angle, stickerView.rotationAngle, delta, -90.0f) < 4.0f) {
                        delta = stickerView.rotationAngle - 90.0f - angle
                        stickerView.isRotateLocked = true
                    } else {
                        stickerView.isRotateLocked = false
                    }
                    // The bounds centre is mapped through the sticker's matrix into canvas
                    // coordinates, so postRotate pivots around where the sticker is drawn.
                    stickerView.centerPoint[0] = stickerView.bounds.centerX()
                    stickerView.centerPoint[1] = stickerView.bounds.centerY()
                    val points = stickerView.centerPoint
                    stickerView.activeSticker.canvasMatrix.mapPoints(points, points)
                    val degrees = stickerView.rotationAngle - delta
                    val center = stickerView.centerPoint
                    stickerView.activeSticker.canvasMatrix.postRotate(degrees, center[0], center[1])
                    stickerView.rotationAngle = delta
                    stickerView.invalidate()
                } else {
                    stickerView.isRotateLocked = true
                }
            }
        }
    }

    /**
     * Key 12 handles the border adapter and every other key the text adapter. Both show the
     * progress view, clear the downloading flag, delete the partly written file if it exists, and
     * redraw the selected row.
     */
    override fun onCancelled() {
        when (this.key) {
            12 -> {
                val adapter = this.data as BorderStickerAdapter
                adapter.viewHolder.progressBar.setVisibility(View.VISIBLE)
                adapter.isDownloading = false
                val file = File(adapter.borderFilePath)
                if (file.exists()) {
                    file.delete()
                }

                adapter.refreshItem(adapter.selectedPosition)
            }
            else -> {
                val adapter = this.data as TextStickerAdapter
                adapter.viewHolder.progress.setVisibility(View.VISIBLE)
                adapter.isDownloading = false
                val file = File(adapter.stickerFilePath)
                if (file.exists()) {
                    file.delete()
                }

                adapter.refreshItem(adapter.selectedPosition)
            }
        }
    }

    /**
     * Hides the progress view and clears the downloading flag. Only when the Border/ or Texter/
     * folder under the app's files directory exists does it select the current position and
     * refresh the fragment. The selected row is redrawn in both cases.
     */
    override fun onReset() {
        when (this.key) {
            12 -> {
                val adapter = this.data as BorderStickerAdapter
                adapter.viewHolder.progressBar.setVisibility(View.GONE)
                adapter.isDownloading = false
                val path = BorderStickerAdapter.appContext.getFilesDir().toString() + "/Border/"
                val file = File(path)
                if (file.exists()) {
                    file.getAbsolutePath()
                    (adapter.stickers[adapter.selectedPosition] as Model_Sticker).id
                    (adapter.stickers[adapter.selectedPosition] as Model_Sticker).id
                    adapter.selectionListener.setSelectedIndex(adapter.selectedPosition)
                    adapter.downloadManager.fragment.refresh()
                }

                adapter.refreshItem(adapter.selectedPosition)
            }
            else -> {
                val adapter = this.data as TextStickerAdapter
                adapter.viewHolder.progress.setVisibility(View.GONE)
                adapter.isDownloading = false
                val path = TextStickerAdapter.appContext.getFilesDir().toString() + "/Texter/"
                val file = File(path)
                if (file.exists()) {
                    file.getAbsolutePath()
                    (adapter.stickers[adapter.selectedPosition] as Model_Sticker).id
                    (adapter.stickers[adapter.selectedPosition] as Model_Sticker).id
                    adapter.selectionListener.setSelectedIndex(adapter.selectedPosition)
                    adapter.downloadManager.fragment.refresh()
                }

                adapter.refreshItem(adapter.selectedPosition)
            }
        }
    }

    /**
     * Each progress value is pushed to the row's progress view, and the selected row is redrawn so
     * the change shows.
     */
    override fun onProgress(progress: Int) {
        when (this.key) {
            12 -> {
                val adapter = this.data as BorderStickerAdapter
                adapter.viewHolder.progressBar.setCurrentProgress(progress)
                adapter.refreshItem(adapter.selectedPosition)
            }
            else -> {
                val adapter = this.data as TextStickerAdapter
                adapter.viewHolder.progress.setCurrentProgress(progress)
                adapter.refreshItem(adapter.selectedPosition)
            }
        }
    }

    /**
     * True for "1" or any casing of "true". A missing key gives false, because parseBoolean(null)
     * is false.
     */
    fun getBoolean(key: String): Boolean {
        val value = getValue(key)
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    /**
     * Missing or empty values give null without logging. Non-numeric text such as "1.5" is logged
     * and also gives null.
     */
    fun getInt(key: String): Int? {
        val value = getValue(key)
        if (TextUtils.isEmpty(value))
            return null
        try {
            return Integer.parseInt(value)
        } catch (numberFormatException: NumberFormatException) {
            logMalformedKey(key)
            return null
        }
    }

    /**
     * A null save matrix leaves baseData's existing matrix in place.
     */
    override fun onDecorateViewTouchUp(baseData: Model_BaseData) {
        val globalMatrix = ((this.data as ViewHolderRef).owner as CollageEditorHolder).editor.getSaveMatrix()
        val editing = Activity_CollageEdit.isActive
        if (globalMatrix != null) {
            baseData.setImageSaveMatrix(globalMatrix)
        }
    }

    /**
     * A literal value wins. Otherwise the "<key>_loc_key" value names a string resource in
     * packageName. An unknown name is logged and gives null. Example: title absent, title_loc_key
     * "greeting", title_loc_args ["3"] calls getString(id, "3"). When the format needs more
     * arguments than given, it logs and falls through to null.
     */
    fun getLocalizedString(resources: Resources, packageName: String, key: String): String? {
        val value = getValue(key)
        if (!TextUtils.isEmpty(value)) {
            return value
        }
        val locKey = getLocKey(key)
        if (!TextUtils.isEmpty(locKey)) {
            val identifier = resources.getIdentifier(locKey, "string", packageName)
            if (identifier == 0) {
                logMalformedKey(key + "_loc_key")
                return null
            }
            val localArgs = getLocArgs(key)
            if (localArgs == null) {
                return resources.getString(identifier)
            }
            try {
                return resources.getString(identifier, *localArgs)
            } catch (ex: MissingFormatArgumentException) {
                logMalformedKey(key)
                Arrays.toString(localArgs)
            }
        }
        return null
    }

    /**
     * Needs exactly three entries: a colour string for Color.parseColor, then two ints, returned
     * as [colour, second, third]. A wrong count, a colour equal to Color.BLACK, or text that
     * parseColor rejects all end in the catch blocks and return null.
     */
    fun getLightSettings(): IntArray? {
        val jsonArray = getJsonArray("gcm.n.light_settings")
        if (jsonArray == null)
            return null
        val result = IntArray(3)
        try {
            if (jsonArray.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            }
            val color = Color.parseColor(jsonArray.optString(0))
            if (color == Color.BLACK) {
                throw IllegalArgumentException("Transparent color is invalid")
            }
            result[0] = color
            result[1] = jsonArray.optInt(1)
            result[2] = jsonArray.optInt(2)
            return result
        } catch (e: JSONException) {
            jsonArray.toString()
        } catch (e: IllegalArgumentException) {
            jsonArray.toString()
            e.message
        }
        return null
    }

    /**
     * Replaces whatever data held, whatever the key.
     */
    fun setAd(interstitialAd: InterstitialAd?) {
        data = interstitialAd
    }

    fun hasInterstitial(): Boolean {
        // The cast succeeds only when data is null or an InterstitialAd, so this throws for other
        // roles instead of returning false.
        return (data as InterstitialAd?) != null
    }

    /**
     * The view is hidden only while it is attached. The holder is notified with state 0 either
     * way.
     */
    fun dismissView(adView: View) {
        if (adView.parent != null)
            adView.visibility = View.GONE
        (data as AdHolder).notifyState(0)
    }

    /**
     * Each entry is read with optString, so [“a”, 3] becomes ["a", "3"]. No array gives null,
     * which getLocalizedString treats as no format arguments.
     */
    fun getLocArgs(key: String): Array<out Any?>? {
        val array = getJsonArray("${key}_loc_args")
                ?: return null
        val length = array.length()
        val localizedArgs = arrayOfNulls<String>(length)
        for (index in 0 until length) {
            localizedArgs[index] = array.optString(index)
        }
        return localizedArgs
    }

    fun getLocKey(key: String): String? {
        return this.getValue("${key}_loc_key")
    }

    /**
     * Needs at least two entries; one entry or an empty array gives null. optLong turns a
     * non-numeric entry into 0 instead of failing.
     */
    fun getVibrateTimings(): LongArray? {
        val jsonArray = getJsonArray("gcm.n.vibrate_timings")
                ?: return null
        try {
            if (jsonArray.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length")
            }
            val length = jsonArray.length()
            val result = LongArray(length)
            for (i in 0 until length) {
                result[i] = jsonArray.optLong(i)
            }
            return result
        } catch (e: JSONException) {
            jsonArray.toString()
            return null
        } catch (e: NumberFormatException) {
            jsonArray.toString()
            return null
        }
    }

    override fun provideContext(): Any {
        // The module's context is wrapped in a ContextValue. A null context throws instead of
        // being provided.
        val context = (this.data as ContextProvider).module.context
        if (context == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return ContextValue(context)
    }

    /** Reads a string, falling back from the "gcm.n." prefix to "gcm.notification.". */
    fun getValue(key: String): String? {
        var key = key
        val data = this.data as Bundle
        // The fallback applies only when the exact key is absent and carries the "gcm.n." prefix.
        // Example: with "gcm.n.title" missing and "gcm.notification.title" present, the second is
        // read. When neither exists, getString returns null.
        if (!data.containsKey(key)
            && key.startsWith("gcm.n.")
        ) {
            val notificationKey = if (!key.startsWith("gcm.n.")) {
                key
            } else {
                key.replace("gcm.n.", "gcm.notification.")
            }
            if (data.containsKey(notificationKey)) {
                key = notificationKey
            }
        }
        return data.getString(key)
    }

    companion object {
        @JvmStatic
        fun isFlagSet(bundle: Bundle): Boolean {
            // Both spellings of the key are checked, and only the exact string "1" counts as set.
            return "1" == bundle.getString("gcm.n.e") || "1" == bundle.getString(
                "gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        @JvmStatic
        fun logMalformedKey(key: String) {
            if (key.startsWith("gcm.n.")) {
                key.substring("gcm.n.".length)
            }
        }
    }

}
