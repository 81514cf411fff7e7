/*
 * Pulls the samples of one track out of a media container into a raw ADTS AAC file, and registers
 * an audio file as the default ringtone. getMediaTrackIndex finds the first track whose MIME type
 * matches. readSampleData then drains whatever track the extractor has selected, prefixing every
 * sample with the 7-byte header built by addADTStoPacket and appending the frames to the target
 * file. setRingtone is independent of the other methods and only needs a file that already exists.
 */
package com.jallenia.callshow.util;

import android.content.ContentValues;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.jallenia.base.util.Utils;
import com.jallenia.callshow.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import unnamed.ParamValidator;
import unnamed.StringChecks;

public final class MediaUtil {
    public static final MediaUtil INSTANCE = new MediaUtil();

    private MediaUtil() {
    }

    /**
     * 添加ADTS头
     */
    public final void addADTStoPacket(byte[] packet, int packetLen) {
        ParamValidator.checkParameterNotNull(packet, "packet");
        // Writes only the first 7 bytes, so the packet must be at least that long. Every byte
        // except the 13-bit frame length is constant, so each frame carries the same header fields
        // whatever the track's real format is.
        packet[0] = (byte) 0xFF;
        packet[1] = (byte) 0xF9;
        packet[2] = (byte) 0x50;
        // The length is split across bytes 3 to 5 and must fit in 13 bits. For packetLen 1031,
        // byte 3 = 0x80 + 0 = 0x80, byte 4 = 1031 >> 3 = 128 = 0x80, and byte 5 = (7 << 5) + 0x1F
        // = 0xFF.
        packet[3] = (byte) (0x80 + (packetLen >> 11));
        packet[4] = (byte) ((packetLen & 0x7FF) >> 3);
        packet[5] = (byte) (((packetLen & 7) << 5) + 0x1F);
        packet[6] = (byte) 0xFC;
    }

    /**
     * Returns the index of the first matching track, or -1 when none matches or the container has
     * no tracks.
     */
    public final int getMediaTrackIndex(MediaExtractor mediaExtractor, String mimeType) {
        ParamValidator.checkParameterNotNull(mediaExtractor, "mediaExtractor");
        ParamValidator.checkParameterNotNull(mimeType, "mimeType");
        int trackCount = mediaExtractor.getTrackCount();
        int trackIndex = -1;
        for (int i = 0; i < trackCount; i++) {
            MediaFormat mediaFormat = mediaExtractor.getTrackFormat(i);
            ParamValidator.checkExpressionNotNull(mediaFormat, "getTrackFormat(...)");
            String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
            // A track with no MIME entry is compared as an empty string instead of failing.
            if (mime == null) mime = "";
            boolean isMedia = StringChecks.matches(mime, mimeType, false, 2, null);
            if (isMedia) {
                trackIndex = i;
                break;
            }
        }
        return trackIndex;
    }

    public final void readSampleData(MediaExtractor mediaExtractor, File desFile) throws IOException {
        ParamValidator.checkParameterNotNull(mediaExtractor, "mediaExtractor");
        ParamValidator.checkParameterNotNull(desFile, "desFile");
        // 每读取一帧的数据
        ByteBuffer byteBuffer = ByteBuffer.allocate(100 * 1024);
        // Opened in append mode, so calling this twice with the same file concatenates both
        // outputs; the caller must start from an absent or empty file.
        FileOutputStream fos = new FileOutputStream(desFile, true);
        // Closed in finally, so a failed write or read does not leave the file open.
        try {
            while (true) {
                // A negative count means the selected track has no more samples, which ends the loop.
                int readSampleCount = mediaExtractor.readSampleData(byteBuffer, 0);
                if (readSampleCount < 0) {
                    break;
                }
                byte[] buffer = new byte[readSampleCount];
                byteBuffer.get(buffer);
                // The length handed to the header is the whole frame including its 7 header bytes, as
                // the frame-length field requires.
                byte[] aacAudioPacket = new byte[readSampleCount + 7];
                // 为packet添加ADTS头
                addADTStoPacket(aacAudioPacket, aacAudioPacket.length);
                // 将ADTS头后面添加buffer
                System.arraycopy(buffer, 0, aacAudioPacket, 7, readSampleCount);
                // AAC文件输出
                fos.write(aacAudioPacket);
                // Resets the buffer so the next sample is read from position 0 again.
                byteBuffer.clear();
                mediaExtractor.advance();
            }
            fos.flush();
        } finally {
            fos.close();
        }
    }

    /**
     * 通过 ContentValues 将铃声文件插入媒体库，并设为系统默认来电铃声
     */
    public final void setRingtone(File ringtoneFile) {
        // The new media-store row points at the file path through the DATA column, and its flags
        // mark it as a ringtone only.
        ParamValidator.checkParameterNotNull(ringtoneFile, "ringtoneFile");
        ContentValues cv = new ContentValues();
        //设置铃声文件的数据
        cv.put(MediaStore.MediaColumns.DATA, ringtoneFile.getAbsolutePath());
        // 标题：应用名 + 铃声
        String musicName = Utils.Companion.getApp().getString(R.string.app_name) + " - 铃声";
        cv.put(MediaStore.MediaColumns.TITLE, musicName);
        cv.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");  //设置文件类型
        cv.put(MediaStore.Audio.Media.IS_RINGTONE, true);  //设置为铃声
        cv.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);  //不作为通知
        cv.put(MediaStore.Audio.Media.IS_ALARM, false);   //不作为闹钟
        cv.put(MediaStore.Audio.Media.IS_MUSIC, false);  //不作为音乐
        //获取文件对应的媒体库 Uri
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.getAbsolutePath());
        if (uri != null) {
            Uri ringtoneUri = Utils.Companion.getApp().getContentResolver().insert(uri, cv);
            // The URI of the inserted row becomes the system default ringtone, so each call adds
            // another row for the same file.
            // A failed insert gives null, and the default ringtone is then left as it was.
            if (ringtoneUri != null) {
                RingtoneManager.setActualDefaultRingtoneUri(Utils.Companion.getApp(), RingtoneManager.TYPE_RINGTONE, ringtoneUri);
            }
        }
    }
}
