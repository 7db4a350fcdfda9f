/*
 * Downloads the latest APK from a URL held in app settings, stores it in shared Downloads storage,
 * then opens the system package installer on it. onCreate reads the version and URL settings, sets
 * the title text and hands off to getSavedFileUri. On Android 10 and later that method inserts a
 * MediaStore Downloads row and streams into it on an IO coroutine; on older versions it copies
 * into a plain file in the public Downloads directory. When a download completes without an
 * exception, installApk updates the UI on the main thread and starts an ACTION_VIEW intent for the
 * stored file.
 */
package com.garrotra.epos_2021.activities

import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.garrotra.R
import com.garrotra.epos_2021.MyApp
import com.garrotra.epos_2021.comman.Validators
import com.garrotra.epos_2021.models.SiteSetting

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InAppUpdateActivity : AppCompatActivity() {
    /**
     * Read once when the activity is constructed; its value is used in the title, the progress
     * text and the stored file name.
     */
    val appVersionSetting: SiteSetting? =
        MyApp.getInstance().findSetting("epos_android_app_version")

    var  progressBar :ProgressBar? =null
    var txtTitle :TextView?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_in_app_update)
        txtTitle = findViewById(R.id.txtTitle)
        progressBar = findViewById(R.id.progressBar)


        val setting = MyApp.getInstance().findSetting("download_android_latest_app_url_link")
        if (appVersionSetting != null) {
            txtTitle!!.text= "Downloading the latest version: "+appVersionSetting.value
        }


        Log.e("printingAppUrl","printingAppUrl "+setting)
        // Falls back to an empty string when the setting is missing or empty, so the single check
        // below covers both cases.
        val url = if (setting != null && !Validators.isNullOrEmpty(setting.value)){
            setting.value
        }else ""
        if (!Validators.isNullOrEmpty(url)) {
            val fileName = "Epos_Version_"+appVersionSetting?.value
            val extensionType = ".apk"
                // The returned Uri is ignored; the download runs asynchronously and calls
                // installApk itself.
                getSavedFileUri(fileName,extensionType,url,this@InAppUpdateActivity)
        }else{
            txtTitle!!.text= " Downloading error:- Please add latest app url"
        }

    }

    /**
     * Called from an IO coroutine, so the title and progress bar changes are posted to the main
     * dispatcher. The read-permission flag lets the installer open a content Uri it does not own.
     */
    private fun installApk(uri: Uri) {
        lifecycleScope.launch(Dispatchers.Main){

            txtTitle?.text= "Downloading complete"
            progressBar?.visibility = View.GONE
        }

        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "Can't open APK", Toast.LENGTH_SHORT).show()
        }
    }


     private fun getSavedFileUri(fileName: String, fileType: String, fileUrl:String, context: Context): Uri? {
        Log.e("fileType","fileTypefileType "+fileType)
        // Matches the exact fileType string; onCreate only passes ".apk". Any other value yields
        // an empty MIME type and the method returns null without downloading.
        val mimeType   = when(fileType){
            "PDF" -> "application/pdf"
            "PNG" -> "image/png"
            "MP4" -> "video/mp4"
            ".apk" -> "application/vnd.android.package-archive"
            else -> ""
        }

        if(mimeType.isEmpty()) return null;

        // The RELATIVE_PATH column and the MediaStore.Downloads collection exist only from API 29,
        // which is why the older branch writes a File instead.
        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues()
            contentValues.apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE,    mimeType)
                put(MediaStore.MediaColumns.RELATIVE_PATH,"Download/EposVersions")
            }
            val contentResolver = context.contentResolver
            // insert can return null; in that case no download starts and null is returned.
            val uri =  contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
            Log.e("uriuri","fileTypefileType "+uri)
            if (uri != null){
                Log.e("fileUrlfileUrl","fileTypefileType "+fileUrl)


                lifecycleScope.launch(Dispatchers.IO) {

                    var out: OutputStream? = null
                    var `is`: InputStream? = null
                    var conn: HttpURLConnection? = null
                    try {
                        conn = URL(fileUrl).openConnection() as HttpURLConnection
                        conn.connect()

                        conn.getResponseCode()
                        // getContentLength is -1 when the server sends no length, which switches
                        // off the percentage display below.
                        val fileLength = conn.getContentLength()

                        `is` = conn.getInputStream()
                        out = contentResolver.openOutputStream(uri)

                        val data = ByteArray(4096)
                        var total: Long = 0
                        var count: Int

                        while (`is`.read(data).also { count = it } != -1) {
                            total += count.toLong()
                            // Progress is only shown when the server reports the file size
                            if (fileLength > 0) {
                                withContext(Dispatchers.Main) {
                                    txtTitle?.let {
                                        // total is a Long, so total * 100 cannot overflow Int; for
                                        // example, 2,048,000 of 4,096,000 bytes shows 50%.
                                        it.text =  "Downloading the latest version: "+appVersionSetting?.value+" \n\n"+(total * 100 / fileLength).toString()+"%"
                                    }
                                }
                            }
                            // Writes only count bytes, because a read may fill the buffer only
                            // partly.
                            out?.write(data, 0, count)
                        }

                    } catch (e: Exception) {
                        Log.e("exception","exception "+e.message)
                        withContext(Dispatchers.Main) {
                            txtTitle?.text = " Downloading error:- "+e.message
                        }
                        // Returning here skips installApk after a failure, while the finally block
                        // still closes the streams and the connection.
                        return@launch
                    } finally {
                        try {
                            out?.close()
                            `is`?.close()
                        } catch (ignored: IOException) {
                        }

                        conn?.disconnect()
                    }
                    Log.e("URLURLURL","fileTypefileType "+uri)
                    installApk(uri)

                }


            }
            uri
        } else {
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName)
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    URL(fileUrl).openStream().use { input ->
                        FileOutputStream(file).use { output ->
                            input.copyTo(output)
                        }
                    }
                    // Runs only after copyTo finishes and use has closed both streams; errors in
                    // this branch are logged and not shown on screen.
                    installApk(Uri.fromFile(file))
                } catch (e: Exception) {
                    Log.e("exception","exception "+e.message)
                }
            }
            // Returned right away, before the background copy has finished.
            Uri.fromFile(file)
        }
    }

}
