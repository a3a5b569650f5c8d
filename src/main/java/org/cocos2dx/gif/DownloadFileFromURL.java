package org.cocos2dx.gif;

import android.os.AsyncTask;
import android.util.Log;

import com.renravel.tools.Tool;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

class DownloadFileFromURL extends AsyncTask<String, String, Integer> { 
 File file = null;
 String slot=null;
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(String... f_url) {
        int lengthOfFile=0;
		long total = 0;
		File dir = new File(GifActivity.GIF_SDPATH);
		if (!dir.exists()) {
			dir.mkdir();
		}
		slot = f_url[1];
		// The file name comes from the second argument, e.g. "2" writes GIF_SDPATH + "p2.gif",
		// overwriting any earlier file of that name.
		String path = GifActivity.GIF_SDPATH + "p" + slot + ".gif";
		file = new File(path);
		Log.e("gif_down_path=====",path);
        InputStream input = null;
        OutputStream output = null;
        try {
            URL url = new URL(f_url[0]);
			Log.e("gif_down_url=====",f_url[0]);
            URLConnection connection = url.openConnection();
            connection.connect();
            // The content length is -1 when the server does not report it; then no progress is
            // shown and only a read of at least one byte to the end counts as success.
            lengthOfFile = connection.getContentLength();
            input = new BufferedInputStream(connection.getInputStream(), 8192);
			file.createNewFile();
            output = new FileOutputStream(file);
            byte data[] = new byte[64];
            int count;
            while ((count = input.read(data)) != -1) {
                total += count;
                // Progress is a percentage string, e.g. 4096 of 8192 bytes gives "50", which
                // GifActivity.setText parses back to an int.
                if (lengthOfFile > 0)
                    publishProgress("" + (int) ((total * 100) / lengthOfFile));
                output.write(data, 0, count);
            }
            output.flush();
        } catch (Exception e) {
        	Log.e("Error: ", e.getMessage());
        	// 0 marks the download as failed in the check below
        	lengthOfFile = 0;
        } finally {
            if (!Tool.closeAll(output, input))
                lengthOfFile = 0;
        }
        // Returns 1 on a complete download, otherwise -1 after removing the file, so that no
        // earlier or partial file is shown as this page; onPostExecute also handles 0, which this
        // method never returns.
        if (lengthOfFile != 0) {
			if (total >= lengthOfFile && total > 0)
				return 1;
		}
		file.delete();
		return -1;
    }
    
    @Override
    protected void onProgressUpdate(String... progress) {
       GifActivity.setText(progress[0]);
    }

    @Override
    protected void onPostExecute(Integer result) {
    	switch (result) {
		case -1:
			Log.e("=====","下载失败");
			break;
		case 0:
			Log.e("=====","已经下载");
			break;
		case 1:
			Log.e("=====","下载成功");
			break;
		}
    }
}
