package com.selnetor.feature_leaderboard.viewmodels

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Rect
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.selnetor.core_analytics_repository.data.LeaderboardShareResultScreenViewed
import com.selnetor.core_analytics_repository.data.LeaderboardShareResultsButtonTapped
import com.selnetor.core_navigation.NavigationManager
import com.selnetor.core_utils.utils.stepsToDistanceFormatted
import com.selnetor.core_utils.utils.toStepsFormatted
import com.selnetor.feature_leaderboard.data.mapStringToDate
import com.selnetor.feature_leaderboard.data.state.ShareResultsUiState
import com.selnetor.feature_leaderboard.data.state.ShareResultsViewType
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class LeaderboardShareResultsViewModelImpl(
    private val navigationManager: NavigationManager,
    private val leaderboardName: String,
    private val avatarUrl: String?,
    private val rank: Int,
    private val totalSteps: Int,
    private val startDate: String?,
    private val endDate: String?,
    private val memberCount: Int?,
    private val participantRankings: List<String>,
    private val lengthInDays: Int,
    private val userName: String
) : LeaderboardShareResultsViewModel(){

    /** Private field which stores the bounds of the view for each page of the pager. Used for PixelCopy **/
    private val snapshotBounds: MutableMap<Int, Rect> = ConcurrentHashMap()

    override val _uiState: MutableState<ShareResultsUiState>
        get() {
            // Only ranks 1 to 3 get a ranking value; 0 is treated as unranked, and ranks above 3
            // get none either.
            val ranking = if (rank == 0 || rank > 3) null else rank.toString()
            // For example, rank 4 among 12 participants gives "4 / 12". Rank 0 or an empty ranking
            // list gives "-".
            val rankingDescription = if (rank == 0 || participantRankings.isEmpty()) "-" else "$rank / ${participantRankings.size}"
            val totalSteps = totalSteps.toStepsFormatted(context)
            // lengthInDays must be non-zero. The division is integer, so 10000 steps over 3 days
            // gives 3333 per day.
            val stepsPerDay = (this.totalSteps / lengthInDays).toStepsFormatted(context)
            val distance = this.totalSteps.stepsToDistanceFormatted(context)
            // List views show at most five names, or fewer if there are fewer participants.
            val top5ParticipantNames = participantRankings.take(5)

            // Define the view types for displaying results
            val viewTypes = listOf(
                ShareResultsViewType.ShareResultsViewTypeA.TypeADark(
                    name = userName,
                    imageUrl = avatarUrl,
                    rank = ranking,
                    rankingTotal = rankingDescription,
                    totalSteps = totalSteps,
                    averageSteps = stepsPerDay,
                    totalDistance = distance
                ),
                ShareResultsViewType.ShareResultsViewTypeA.TypeALight(
                    name = userName,
                    imageUrl = avatarUrl,
                    rank = ranking,
                    rankingTotal = rankingDescription,
                    totalSteps = totalSteps,
                    averageSteps = stepsPerDay,
                    totalDistance = distance
                ),
                ShareResultsViewType.ShareResultsViewTypeB.TypeBDark(
                    topFiveParticipants = top5ParticipantNames,
                    rankingTotal = rankingDescription,
                    totalSteps = totalSteps
                ),
                ShareResultsViewType.ShareResultsViewTypeB.TypeBLight(
                    topFiveParticipants = top5ParticipantNames,
                    rankingTotal = rankingDescription,
                    totalSteps = totalSteps
                )
            )
            // The four view types are listed in pager order, so a page index selects its view type
            // by position.
            return mutableStateOf(
                ShareResultsUiState(
                    leaderboardName = leaderboardName,
                    lengthInDays = lengthInDays,
                    viewTypes = viewTypes
                )
            )
        }

    override fun onBackButtonClicked() {
        navigationManager.navigateUp()
    }

    override fun onScreenStarted() {
        // A missing or unparsable date falls back to the current time. A missing member count is
        // reported as 0.
        val event = LeaderboardShareResultScreenViewed(
            startDate = startDate.mapStringToDate() ?: Date(),
            endDate = endDate.mapStringToDate() ?: Date(),
            memberCount = memberCount ?: 0,
            currentPosition = rank,
            totalSteps = totalSteps,
        )
        logAnalyticsEvent(event)
    }

    override fun onShareButtonClicked(activity: Activity?, currentPage: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Bounds exist only for pages reported through updateSnapshotViewRect. An unreported
            // page shares nothing, but the tap is still logged below.
            val bounds = snapshotBounds[currentPage]
            if (bounds != null) {
                activity?.let {
                    // The bitmap size comes from the bounds truncated to Int. Bitmap.createBitmap
                    // throws if the width or height is not positive.
                    val bitmap = Bitmap.createBitmap(
                        bounds.width.toInt(),
                        bounds.height.toInt(),
                        Bitmap.Config.ARGB_8888
                    )

                    // The PixelCopy result callback is delivered on the main thread through this
                    // handler.
                    val handler = Handler(Looper.getMainLooper())
                    PixelCopy.request(
                        activity.window,
                        android.graphics.Rect(
                            bounds.left.toInt(),
                            bounds.top.toInt(),
                            bounds.right.toInt(),
                            bounds.bottom.toInt()
                        ),
                        bitmap,
                        { result ->
                            // The bitmap holds the pixels only once the copy has succeeded.
                            if (result == PixelCopy.SUCCESS) {
                                saveImage(bitmap, onSuccess = { imageUri ->
                                    shareImageUri(activity, imageUri)
                                })
                            }
                        },
                        handler
                    )
                }
            }
        }

        // The event is logged right away on the calling thread, whatever the background share
        // does. currentPage must index into viewTypes (0 to 3).
        val event = LeaderboardShareResultsButtonTapped(
            startDate = startDate.mapStringToDate() ?: Date(),
            endDate = endDate.mapStringToDate() ?: Date(),
            memberCount = memberCount ?: 0,
            currentPosition = rank,
            totalSteps = totalSteps,
            shareImageType = getAnalyticsShareImageType(_uiState.value.viewTypes[currentPage])
        )
        logAnalyticsEvent(event)
    }

    override fun onDoneButtonClicked() {
        navigationManager.navigateUp()
    }

    /**
     * A later report for the same page replaces the earlier bounds.
     */
    override fun updateSnapshotViewRect(page: Int, rect: Rect) {
        snapshotBounds[page] = rect
    }

    private fun saveImage(image: Bitmap, onSuccess: (imageUri: Uri) -> Unit) {
        // Launch a coroutine to handle the image saving asynchronously
        viewModelScope.launch(Dispatchers.IO) {
            // Define the directory to save the image
            val imagesFolder = File(context.cacheDir, "images")
            try {
                // Create the directory if it doesn't exist
                imagesFolder.mkdirs()
                // Create the file for storing the image; path separators in the name would leave the folder
                val file = File(imagesFolder, "Selnetor_${leaderboardName.replace('/', '_')}.png")
                // Open an output stream to write the image to the file
                FileOutputStream(file).use { stream ->
                    // Compress and write the bitmap to the file
                    image.compress(Bitmap.CompressFormat.PNG,100, stream)
                    // The stream is flushed and closed before the URI is handed out, so the receiving
                    // app reads a complete file.
                    stream.flush()
                }
                // Obtain a content URI for the saved file
                val imageUri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file)
                // Invoke the onSuccess callback with the saved file's URI
                onSuccess(imageUri)
            } catch (e: IOException) {
                // On failure, onSuccess is never called, so no share sheet opens.
                Timber.e(e.message)
            }
        }
    }

    /**
     * Shares the image specified by the provided URI using a send intent.
     * @param activity The activity used to start the intent.
     * @param imageUri The URI of the image to be shared.
     * This function creates an intent to share the image represented by the provided URI. It grants read permission
     * to the receiving app and starts the activity directly.
     */
    private fun shareImageUri(activity: Activity, imageUri: Uri) {
        // Create an intent to send the image
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, imageUri)
            // Without this grant the receiving app cannot open the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "image/png"
        }
        activity.startActivity(shareIntent)
    }

    /**
     * These strings are the values sent to analytics, so renaming one changes the reported data.
     */
    private fun getAnalyticsShareImageType(viewType: ShareResultsViewType) =
        when (viewType) {
            is ShareResultsViewType.ShareResultsViewTypeA.TypeADark -> "Image, dark"
            is ShareResultsViewType.ShareResultsViewTypeA.TypeALight -> "Image, light"
            is ShareResultsViewType.ShareResultsViewTypeB.TypeBDark -> "List, dark"
            is ShareResultsViewType.ShareResultsViewTypeB.TypeBLight -> "List, light"
        }

    companion object {
        /**
         * This must match the FileProvider authority declared in the manifest, or getUriForFile
         * throws IllegalArgumentException.
         */
        private const val FILE_PROVIDER_AUTHORITY = "com.selnetor.fileprovider"
    }
}
