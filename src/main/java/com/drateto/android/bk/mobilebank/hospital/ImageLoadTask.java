/*
 * Background task that downloads one hospital icon from a URL and decodes it into a Bitmap. On the
 * UI thread it stores the result in HospitalAdapter's shared cache under the hospital id and shows
 * it in the ImageView.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {
    private final String url;
    private final String hospitalId;
    private final ImageView imageView;
    final HospitalAdapter adapter;

    ImageLoadTask(HospitalAdapter adapter, ImageView imageView, String hospitalId, String url) {
    	super();
    	this.adapter = adapter;
        this.imageView = imageView;
        this.hospitalId = hospitalId;
        this.url = url;
    }

    /**
     * The varargs are ignored; the URL given to the constructor is the one fetched.
     */
    protected Bitmap loadBitmap(String... uri) {
    	Bitmap bitmap = null;
    	
        try {
        	URL anyUrl = new URL(this.url);
        	URLConnection connection = anyUrl.openConnection();
        	connection.connect();
        	
        	InputStream inputStream = connection.getInputStream();
        	BufferedInputStream bufferedInput = new BufferedInputStream(inputStream);
        	
        	bitmap = BitmapFactory.decodeStream(bufferedInput);
        	
        	bufferedInput.close();
        	inputStream.close();
        } 
        catch (IOException e) {
        	// A failed download leaves the bitmap null.
        }
        catch (Exception e) {
        }
        
        return bitmap;
    }

    protected void showBitmap(Bitmap bitmap) {
        super.onPostExecute(bitmap);
    	// A null result is cached too. The adapter then finds the key present and never starts
    	// another download until the cache is cleared.
    	HospitalAdapter.bitmapCache.put(this.hospitalId, bitmap);
        this.imageView.setImageBitmap((Bitmap) HospitalAdapter.bitmapCache.get(this.hospitalId));
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        return this.loadBitmap(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        // onPostExecute runs on the UI thread, which is where the cache write and setImageBitmap
        // happen.
        this.showBitmap(result);
    }
}
