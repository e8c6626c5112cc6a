/*
 * Background WorkManager job that downloads JSON text, saves it to the app's files directory and
 * asks the loading activity to reload. doWork tries the primary URL, falls back to the secondary
 * one, and passes the body to writeToFile, which overwrites the file and posts loadContent to the
 * UI thread. Any later failure ends in Result.failure and switches the activity to its feedback
 * panel. The activity comes from MyApplication.instance; when it is null, the UI steps are
 * skipped.
 */
package com.example.dreamspeak.service

import android.content.Context
import android.util.Log
import android.view.View
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.example.dreamspeak.application.MyApplication
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class DownloadAndWriteWorker(
    ctx: Context,
    params: WorkerParameters
) : Worker(ctx, params) {

    override fun doWork(): Result {
        Log.d("TagWorker", "doWork")
        return try {
            Log.d("TagWorker", "doWork try")
            // Both URLs must be in the input data; a missing one fails the work at once, with no
            // download and no UI change.
            val urlString = inputData.getString(KEY_DOWNLOAD_URL) ?: return Result.failure()
            val urlStringSecond = inputData.getString(KEY_DOWNLOAD_URL_SECOND) ?: return Result.failure()
            // Any exception from the primary download starts the secondary attempt; a failure
            // there propagates to the outer catch.
            val jsonResponse = try {
                downloadJson(urlString)
            } catch (e: Exception) {
                Log.d("TagWorker", "Primary URL failed, trying secondary: ${e.message}")
                downloadJson(urlStringSecond)
            }
            writeToFile(jsonResponse)
            Result.success()
        } catch (e: Exception) {
            val activity = MyApplication.instance.contentLoadingActivity
            // Views may only be changed on the main thread; the worker runs on a background one.
            activity?.runOnUiThread {
                activity.binding.llLoader.visibility = View.GONE
                activity.binding.llNoNet.visibility = View.GONE
                activity.binding.llFeedback.visibility = View.VISIBLE
            }
            Log.d("TagWorker", "doWork Exception->${e.message}")
            e.printStackTrace()
            Result.failure()
        }
    }

    @Throws(IOException::class)
    fun writeToFile(jsonResponse: String) {
        Log.d("TagWorker", "writeToFile")
        val context = MyApplication.instance.contentLoadingActivity
        val path = if (context != null) {
            context.filesDir.absolutePath + File.separator
        } else {
            applicationContext.filesDir.absolutePath + File.separator
        }

        val fileName = "dreamdataencrypt.json"
        // The file always goes to the application's filesDir under a fixed name, and
        // FileOutputStream truncates any earlier content.
        val file = File(applicationContext.filesDir, fileName)

        FileOutputStream(file).use {
            it.write(jsonResponse.toByteArray(kotlin.text.Charsets.UTF_8))
        }

        Log.d("TagWorker", "writeToFile loadOfflineData")
        // The activity is read again after writing, so the reload is posted only if an activity is
        // registered at that moment.
        val contentLoadingActivity = MyApplication.instance.contentLoadingActivity
        if (contentLoadingActivity != null) {
            contentLoadingActivity.runOnUiThread { contentLoadingActivity.loadContent() }
        }
    }

    companion object {
        const val KEY_DOWNLOAD_URL = "DOWNLOAD_URL"
        const val KEY_DOWNLOAD_URL_SECOND = "DOWNLOAD_URL_SECOND"

        @JvmStatic
        @Throws(IOException::class)
        fun downloadJson(urlString: String): String {
            Log.d("TagWorker", "downloadJson")
            val url = URL(urlString)
            // The cast expects an http or https URL; any exception from it reaches the caller's
            // catch.
            val connection = url.openConnection() as HttpURLConnection
            try {
                // For an HTTP error status, inputStream throws, so only a successful response body
                // is returned.
                return connection.inputStream.bufferedReader(charset = kotlin.text.Charsets.UTF_8)
                    .use { it.readText() }
            } finally {
                // The finally block runs on success and on failure, so the connection is released
                // even when reading throws.
                connection.errorStream?.close()
                connection.disconnect()
            }
        }
    }
}
