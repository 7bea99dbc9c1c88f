/*
 * Sends files to the server as multipart/form-data POST requests over HttpURLConnection and
 * reports the outcome to a Handler supplied by the caller. uploadFile streams one image from an
 * InputStream as an "avatar" part, preceded by an "asign" text part when a logged-in user exists,
 * and passes back the trimmed response body. uploadFiles goes through local paths, re-encodes MP4
 * videos with an ffmpeg command before sending, opens one connection per path and joins the
 * resultData of each parsed reply. Handler messages carry arg1 1 for success and 2 for failure.
 */
package com.melnefen.kqclientcar.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.melnefen.kqclientcar.app.App;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.UploadBean;
import com.yixia.camera.util.FileSizeUtil;
import com.yixia.videoeditor.adapter.UtilityAdapter;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class ImageUpload {
    /**
     * Constant rate factor handed to the three-argument compressVideo when uploadFiles re-encodes
     * a video; lower values keep more quality and give larger files.
     */
    private String videoCRF = "27";
    private String audioKbps = "128K";

    /**
     * Writes the body in order: the optional asign part, the file part header, the raw stream
     * bytes, then the closing boundary.
     */
    public void uploadFile(String actionUrl, InputStream fStream, final Handler handler) {
        // 换行
        String newLine = "\r\n";
        // Each part opens with "--" + boundary + CRLF, and the body ends with "--" + boundary +
        // "--" + CRLF, which is how the server splits the parts.
        String PREFIX = "--", LINEND = "\r\n";
        String MULTIPART_FROM_DATA = "multipart/form-data";
        String CHARSET = "UTF-8";
        try {
            URL uri = new URL(HttpManager.server(actionUrl));
            HttpURLConnection conn = (HttpURLConnection) uri.openConnection();
            String BOUNDARY = "*****"; // 边界标识
            conn.setDoInput(true);// 允许输入流
            conn.setDoOutput(true);// 允许输出流
            conn.setUseCaches(false); // 不允许使用缓存
            conn.setRequestMethod("POST");  // 请求方式
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", CHARSET);
            conn.setRequestProperty("Content-Type", MULTIPART_FROM_DATA
                    + ";boundary=" + BOUNDARY);
            DataOutputStream ds = new
                    DataOutputStream(conn.getOutputStream());
            // The asign field is sent only when both user and resultData are present, so without
            // them the request carries just the file part.
            if (App.instance.user != null && App.instance.user.resultData != null) {
                StringBuffer stringBuffer1 = new StringBuffer();
                stringBuffer1.append(PREFIX).append(BOUNDARY).append(newLine);//添加边界
                stringBuffer1.append("Content-Disposition: form-data; " + "name=asign").append(newLine);//添加纯文本内容描述头
                stringBuffer1.append(newLine);
                stringBuffer1.append(App.instance.user.resultData.getAuthAsignStr());//添加数据内容
                stringBuffer1.append(newLine);
                ds.write(stringBuffer1.toString().getBytes());//写入到输出流
            }
            /**
             * 创建StringBuffer对象，用来操作字符串
             */
            StringBuffer sb = new StringBuffer();

            /* 第一部分 */
            /**
             * 这里配置的Content-disposition和Content-Type用来给服务端辨别类型，目的也是决定文件是以何种方式保存
             */
            sb.append(PREFIX);
            sb.append(BOUNDARY);
            sb.append(LINEND);
            /**
             * 这里重点注意：name里面的值为服务端需要key 只有这个key 才可以得到对应的文件
             * filename是文件的名字，包含后缀名
             */
            String flieName = System.currentTimeMillis() + ".jpg";
            sb.append("Content-Disposition: form-data; name=\"avatar\";filename=\""
                    + flieName + "\"" + LINEND);
            sb.append(LINEND);
            ds.write(sb.toString().getBytes());

            // Copies in chunks of up to 1024 bytes, writing only the count actually read so the
            // last partial chunk adds no stale bytes.
            byte[] buffer = new byte[1024];
            int length = 0;
            while ((length = fStream.read(buffer)) != -1) {
                Log.e("test", buffer.toString());
                ds.write(buffer, 0, length);
            }

            // This CRLF ends the file data before the closing boundary, so the boundary is not
            // read as part of the file.
            ds.writeBytes(newLine);
            ds.writeBytes(PREFIX + BOUNDARY + PREFIX
                    + newLine);

            fStream.close();
            ds.flush();
            /**
             * 获取响应的流
             */
            InputStream is = conn.getInputStream();
            // Each response byte is appended as one char until the stream ends.
            StringBuffer b = new StringBuffer();
            int ch;
            while ((ch = is.read()) != -1) {
                b.append((char) ch);
            }
            Log.e("test", "上传成功" + b.toString().trim());
            Message message = new Message();
            message.arg1 = 1;
            message.obj = b.toString().trim();
            handler.sendMessage(message);
            ds.close();
        } catch (Exception e) {
            // Any exception while connecting, writing or reading ends here with arg1 2 and no obj,
            // so the handler gets no detail of the cause.
            Message message = new Message();
            message.arg1 = 2;
            handler.sendMessage(message);
            Log.e("test", "上传失败" + e);
        }
    }

    /**
     * Uploads each path in its own POST, in list order, and sends one success message only after
     * all succeed; an empty list skips the loop and reports success with an empty string.
     */
    public void uploadFiles(String actionUrl, List<String> paths, final Handler handler) {
        // 换行
        String newLine = "\r\n";
        String PREFIX = "--", LINEND = "\r\n";
        String MULTIPART_FROM_DATA = "multipart/form-data";
        String CHARSET = "UTF-8";
        String BOUNDARY = "*****"; // 边界标识
        StringBuffer sb_imgs = new StringBuffer();
        try {
            for (int i = 0; i < paths.size(); i++) {
                String flieName;
                FileInputStream fStream;
                // Only names ending in mp4 or MP4 count as video; every other path is treated as
                // an image.
                if (paths.get(i).endsWith("mp4") || paths.get(i).endsWith("MP4")) {
                    flieName = System.currentTimeMillis() + ".mp4";
                    // The re-encoded copy is written under App.VIDEO_PATH with a name from the
                    // current thread's CPU time, and that copy is what gets uploaded.
                    String outFileName = App.VIDEO_PATH + SystemClock.currentThreadTimeMillis() + "old.mp4";
                    Boolean isSuccess = compressVideo(paths.get(i), outFileName, videoCRF);
                    // A failed encode reports failure and stops the loop; uploads already sent for
                    // earlier paths stay on the server.
                    if (!isSuccess) {
                        Message message = new Message();
                        message.arg1 = 2;
                        handler.sendMessage(message);
                        return;
                    }
                    fStream = new FileInputStream(new File(outFileName));
                    Log.e("test", FileSizeUtil.getFileOrFilesSize(outFileName, 3) + "MB");
                } else {
                    flieName = System.currentTimeMillis() + ".jpg";
                    // Images are read from the path PictureUtil.bitmapToPath returns for the given
                    // path, not from the given path itself.
                    fStream = new FileInputStream(new File(PictureUtil.bitmapToPath(paths.get(i))));
                }
                URL uri = new URL(HttpManager.server(actionUrl));
                HttpURLConnection conn = (HttpURLConnection) uri.openConnection();
                conn.setDoInput(true);// 允许输入流
                conn.setDoOutput(true);// 允许输出流
                conn.setUseCaches(false); // 不允许使用缓存
                conn.setRequestMethod("POST");  // 请求方式
                conn.setRequestProperty("Connection", "Keep-Alive");
                conn.setRequestProperty("Charset", CHARSET);
                conn.setRequestProperty("Content-Type", MULTIPART_FROM_DATA
                        + ";boundary=" + BOUNDARY);
                DataOutputStream ds = new
                        DataOutputStream(conn.getOutputStream());
            /**
             * 创建StringBuffer对象，用来操作字符串
             */
                StringBuffer sb = new StringBuffer();

            /* 第一部分 */
            /**
             * 这里配置的Content-disposition和Content-Type用来给服务端辨别类型，目的也是决定文件是以何种方式保存
             */
                sb.append(PREFIX);
                sb.append(BOUNDARY);
                sb.append(LINEND);
            /**
             * 这里重点注意：name里面的值为服务端需要key 只有这个key 才可以得到对应的文件
             * filename是文件的名字，包含后缀名
             */
                sb.append("Content-Disposition: form-data; name=\"file\";filename=\""
                        + flieName + "\"" + LINEND);
                sb.append(LINEND);
                ds.write(sb.toString().getBytes());

                byte[] buffer = new byte[1024];
                int length = 0;
                while ((length = fStream.read(buffer)) != -1) {
                    ds.write(buffer, 0, length);
                }

                ds.writeBytes(newLine);
                ds.writeBytes(PREFIX + BOUNDARY + PREFIX
                        + newLine);

                fStream.close();
                ds.flush();
            /**
             * 获取响应的流
             */
                InputStream is = conn.getInputStream();
                StringBuffer b = new StringBuffer();
                int ch;
                while ((ch = is.read()) != -1) {
                    b.append((char) ch);
                }
                ds.close();
                // Each reply must be JSON matching UploadBean; an unparseable or empty reply ends
                // in the catch below and fails the whole batch.
                UploadBean uploadBean = HttpManager.gson.fromJson(b.toString(), UploadBean.class);
                // The first value is added bare and later ones with a leading comma, so replies
                // "a", "b", "c" give "a,b,c".
                if (i == 0) {
                    sb_imgs.append(uploadBean.resultData);
                } else {
                    sb_imgs.append("," + uploadBean.resultData);
                }
            }
            Message message = new Message();
            message.arg1 = 1;
            message.obj = sb_imgs.toString();
            handler.sendMessage(message);
            Log.e("test", "上传成功");
        } catch (Exception e) {
            Log.e("test", "上传失败" + e);
            Message message = new Message();
            message.arg1 = 2;
            handler.sendMessage(message);
        }
    }

    //@param outPutFileName 最后保存的文件名称
    //@param videoFramerate 视频的帧速率 fps
    //@param audioFramerate 音频的频率 k
    private Boolean compressVideo(String inputDir, String outPutFileName, String videoFramerate, String audioFramerate) {
        inputDir = " " + inputDir;
        videoFramerate = " " + videoFramerate;
        audioFramerate = " " + audioFramerate;
        outPutFileName = " " + outPutFileName;
        // Spaces prepended above turn the concatenation into separate arguments, e.g. "ffmpeg -i
        // in.mp4 -vcodec libx264 -preset ultrafast -r 25 -b:a 128K out.mp4".
        int i = UtilityAdapter.FFmpegRun("",
                "ffmpeg -i" +
                        inputDir +
                        " -vcodec libx264 -preset ultrafast" +
                        " -r" +
                        videoFramerate +
                        " -b:a" +
                        audioFramerate +
                        outPutFileName);
        if (i == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Re-encodes to H.264 with the ultrafast preset; for crf "27", input /a/in.mp4 and output
     * /v/5old.mp4 the command is "ffmpeg -i /a/in.mp4 -vcodec libx264 -preset ultrafast -crf 27
     * /v/5old.mp4", and only an FFmpegRun result of 0 counts as success.
     */
    private Boolean compressVideo(String inputDir, String outPutFileName, String crf) {
        inputDir = " " + inputDir;
        crf = " " + crf;
        outPutFileName = " " + outPutFileName;
        int i = UtilityAdapter.FFmpegRun("", "ffmpeg -i" +
                inputDir +
                " -vcodec libx264 -preset ultrafast" +
                //crf 0-51
                " -crf" +
                crf +
                outPutFileName);
        if (i == 0) {
            return true;
        } else {
            return false;
        }
    }
}
