/*
 * Helpers for files under three roots: external storage, the app's files directory and its cache
 * directory, all read once when the object is first used. getFile and createFile join a relative
 * path to one of these roots. Other helpers copy an asset tree to disk, read an audio file's
 * length, hash a file and stream a network response body into a file while logging progress.
 * Failures are mostly caught and reported as null or -1 rather than thrown.
 */
package com.calvilix.lib.utils

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Environment
import android.util.Log
import com.calvilix.lib.AppContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.math.BigInteger
import java.security.MessageDigest
import okhttp3.ResponseBody

object FileUtils {
    /** FileUtils itself, for callers that reach it as FileUtils.instance. */
    val instance: FileUtils get() = this
    val tag = FileUtils::class.java.simpleName
    val innerRoot = AppContext.getApplication().filesDir.absolutePath
    val externalRoot: String = Environment.getExternalStorageDirectory().absolutePath
    private val cacheRoot: String = AppContext.getApplication().cacheDir.absolutePath

    private fun getRootPath(location: Location = Location.EXTERN): String {
        val path = when (location) {
            Location.EXTERN -> externalRoot
            Location.INNER -> innerRoot
            Location.CACHE -> cacheRoot
        }
        // Adds a trailing separator so plain concatenation works, turning "/data/files" into
        // "/data/files/".
        if (!path.endsWith(File.separator)) return "$path${File.separator}"

        return path
    }

    /**
     * Mirrors an asset path to newPath recursively. A path that lists children is recreated as a
     * directory, and anything else is copied as a file. Existing target files are left untouched,
     * and errors only print a stack trace, so a partial copy can remain. An empty asset directory
     * also lands in the file branch, where open throws and is caught.
     */
    fun copyAssets(context: Context, oldPath: String, newPath: String) {
        try {
            val fileNames = context.assets.list(oldPath)
            if (fileNames != null && fileNames.isNotEmpty()) { // directory
                val file = File(newPath)

                file.mkdirs() // 如果文件夹不存在，则递归

                for (fileName in fileNames) {
                    copyAssets(context, "$oldPath/$fileName", "$newPath/$fileName")
                }
            } else { // file
                val ins = context.assets.open(oldPath)
                val file = File(newPath)
                if (file.exists()) return

                val fos = FileOutputStream(file)
                val buffer = ByteArray(1024)
                var byteCount: Int

                byteCount = ins.read(buffer)
                while (byteCount != -1) { // 循环从输入流读取 buffer字节
                    fos.write(buffer, 0, byteCount) // 将读取的输入流写入到输出流
                    byteCount = ins.read(buffer)
                }
                fos.flush() // 刷新缓冲区
                ins.close()
                fos.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the length in milliseconds as MediaPlayer reports it, or -1 if preparing the file
     * fails. The player is released either way.
     */
    fun getAudioDuration(audio: File): Int {
        val mp = MediaPlayer()
        return try {
            mp.setDataSource(Uri.fromFile(audio).toString())
            mp.prepare()
            mp.duration
        } catch (e: Exception) {
            -1
        } finally {
            mp.release()
        }
    }

    /**
     * 根据路径获取文件
     *
     * @param path 目录地址名
     */
    fun getFile(path: String, location: Location = Location.INNER): File {
        val rootPath = getRootPath(location)
        // Only one leading separator is dropped, so "/a.txt" and "a.txt" both resolve to the root
        // plus "a.txt".
        val p = if (path.startsWith(File.separator)) path.substring(1) else path
        return File("$rootPath$p")
    }

    /**
     * Calculate the MD5 of a given file
     * @param file target
     */
    fun md5(file: File): String? {
        // Directories and missing paths give null before any stream is opened.
        if (!file.isFile || !file.exists()) return null

        var digestInputStream: FileInputStream? = null

        val buffer = ByteArray(1024)
        var len: Int
        try {
            val digest = MessageDigest.getInstance("MD5")
            digestInputStream = FileInputStream(file)

            while ((digestInputStream.read(buffer, 0, 1024)).also { len = it } >= 0) {
                digest.update(buffer, 0, len)
            }

            try {
                digestInputStream.close()
            } catch (_: Exception) {
            }
            // Signum 1 makes the digest bytes read as a non-negative number before it is printed
            // in hexadecimal.
            val bigInt = BigInteger(1, digest.digest())
            return bigInt.toString(16)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                digestInputStream?.close()
            } catch (_: Exception) {
            }
        }
        return null
    }

    /**
     * create file by its path
     */
    fun createFile(path: String, location: Location = Location.INNER): File {
        // Creates missing parent directories and replaces any existing file with a new empty one.
        val rootPath = getRootPath(location)
        val p = if (path.startsWith(File.separator)) path.substring(1) else path

        val file = File("$rootPath$p")

        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        if (file.exists()) file.delete()
        if (!file.exists()) file.createNewFile()

        return file
    }

    /**
     * Replaces the file with the body's bytes, copying 4096 bytes at a time. It returns the file,
     * or null if an IOException is thrown while writing or while closing the streams.
     */
    fun writeBody(file: File, body: ResponseBody): File? {
        try {
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null

            return try {
                Log.d(tag, "File Size=" + body.contentLength())
                if (!file.parentFile.exists()) {
                    file.parentFile.mkdirs()
                }
                if (file.exists()) file.delete()
                if (!file.exists()) file.createNewFile()

                val fileReader = ByteArray(4096)

                var fileSizeDownloaded = 0

                inputStream = body.byteStream()
                outputStream = FileOutputStream(file)

                while (true) {
                    val read = inputStream.read(fileReader)

                    if (read == -1) {
                        break
                    }

                    outputStream.write(fileReader, 0, read)

                    fileSizeDownloaded += read

                    // The ratio is bytes so far divided by the declared length, so 8192 of 16384
                    // logs 0.5.
                    Log.d(tag, "Progress: $fileSizeDownloaded/" + body.contentLength() + " >>>> " + fileSizeDownloaded.toFloat() / body.contentLength())
                }

                outputStream.flush()

                Log.d(tag, "File saved successfully!")
                file
            } catch (e: IOException) {
                e.printStackTrace()
                Log.d(tag, "Failed to save the file!")

                null
            } finally {
                inputStream?.close()

                outputStream?.close()
            }
        } catch (e: IOException) {
            // closing the streams failed
            e.printStackTrace()
            Log.d(tag, "Failed to save the file!")
            return null
        }
    }
}
