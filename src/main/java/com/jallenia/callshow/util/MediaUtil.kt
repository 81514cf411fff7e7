/*
 * Extracts AAC samples from a MediaExtractor into a raw ADTS file and registers a file as the
 * default ringtone. getMediaTrackIndex finds a track, which must be selected on the extractor
 * before readSampleData runs. readSampleData then prefixes each sample with the 7-byte header from
 * addADTStoPacket. setRingtone inserts a MediaStore row for the file and points the default
 * ringtone at it.
 */
package com.jallenia.callshow.util

import android.content.ContentValues
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.RingtoneManager
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.jallenia.base.util.Utils
import com.jallenia.callshow.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer

object MediaUtil {
    /**
     * 加个7个字节头
     */
    fun addADTStoPacket(packet: ByteArray, packetLen: Int) {
        val profile = 2 // AAC LC
        val freqIdx = 4 // 44.1KHz
        val chanCfg = 2 // CPE
        packet[0] = 0xFF.toByte()
        packet[1] = 0xF9.toByte()
        // Profile minus 1, the frequency index and the top channel bit pack to (1 shl 6) + (4 shl
        // 2) + 0 = 80.
        packet[2] = ((profile - 1 shl 6) + (freqIdx shl 2) + (chanCfg shr 2)).toByte()
        // Kotlin infix calls group left to right, so this is ((chanCfg and 3) shl 6) plus the top
        // bits of the 13-bit frame length; lengths above 8191 do not fit.
        packet[3] = ((chanCfg and 3 shl 6) + (packetLen shr 11)).toByte()
        packet[4] = ((packetLen and 0x7FF) shr 3).toByte()
        // For packetLen 407, byte 3 adds 407 shr 11 = 0, byte 4 is (407 and 0x7FF) shr 3 = 50, and
        // byte 5 is (7 shl 5) + 0x1F = 255.
        packet[5] = ((packetLen and 7 shl 5) + 0x1F).toByte()
        packet[6] = 0xFC.toByte()
    }

    fun getMediaTrackIndex(mediaExtractor: MediaExtractor, mimeType: String): Int {
        val numTracks = mediaExtractor.trackCount
        if (numTracks > 0) {
            var count = 0
            do {
                val format = mediaExtractor.getTrackFormat(count)
                val mime = format.getString(MediaFormat.KEY_MIME) ?: ""
                // This is a substring match, so "audio/" picks the first audio track of any codec.
                if( mime.contains(mimeType))return count
                count++
            } while (count < numTracks)
        }

        return -1
    }

    @Throws(IOException::class)
    fun readSampleData(mediaExtractor: MediaExtractor, desFile: File) {
        var sampleSize = 0
        val size = 1024 * 100
        val buf = ByteBuffer.allocate(size)
        // Append mode keeps any existing file content and adds new frames after it.
        val fos = FileOutputStream(desFile, true)
        // Closed in finally, so a failed write or read does not leave the file open.
        try {
            // readSampleData returns -1 at the end of the selected track, which ends the loop;
            // each sample has to fit in the 100 KB buffer.
            while (run {
                    sampleSize = mediaExtractor.readSampleData(buf, 0)
                    sampleSize
                } >= 0) {
                val b = ByteArray(sampleSize)
                buf.get(b)
                val aacaudiosampleSize = 7 + sampleSize
                val aacaudiochunk = ByteArray(aacaudiosampleSize)
                // The header's length field gets the full chunk size, header included.
                addADTStoPacket(aacaudiochunk, aacaudiochunk.size)
                System.arraycopy(b, 0, aacaudiochunk, 7, sampleSize)
                fos.write(aacaudiochunk)
                // Without advance, the extractor would return the same sample forever.
                buf.clear()
                mediaExtractor.advance()
            }
            fos.flush()
        } finally {
            fos.close()
        }
    }

    fun setRingtone(ringtoneFile: File) {
        //新建一个contentValues容器
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DATA, ringtoneFile.absolutePath)
        val appName = Utils.app.getString(R.string.app_name)
        values.put(MediaStore.MediaColumns.TITLE, appName + " - 铃声")
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/aac")
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false)
        values.put(MediaStore.Audio.Media.IS_ALARM, false)
        values.put(MediaStore.Audio.Media.IS_MUSIC, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ takes no file path (_data) from apps: the ringtone is copied into the shared Ringtones folder
            values.remove(MediaStore.MediaColumns.DATA)
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, ringtoneFile.name)
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES)
            val resolver = Utils.app.contentResolver
            // If the insert returns null, nothing is written and the ringtone setting is left
            // unchanged.
            val uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values) ?: return
            // If openOutputStream returns null, no bytes are copied, but the new row is still set
            // as the ringtone.
            resolver.openOutputStream(uri)?.use { out -> ringtoneFile.inputStream().use { it.copyTo(out) } }
            RingtoneManager.setActualDefaultRingtoneUri(Utils.app, RingtoneManager.TYPE_RINGTONE, uri)
            return
        }
        //获取铃声的uri
        val uri = MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.absolutePath)?: return
        // insert may return null; the default ringtone is then left as it was.
        val ringtoneUri = Utils.app.contentResolver.insert(uri, values) ?: return
        //设置为默认铃声
        RingtoneManager.setActualDefaultRingtoneUri(Utils.app, RingtoneManager.TYPE_RINGTONE, ringtoneUri)
    }

}
