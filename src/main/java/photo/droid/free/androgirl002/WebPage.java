/*
 * Opens a fixed web address in whatever activity handles ACTION_VIEW, launched for a result with
 * request code 0. The returned result and this activity's destruction are only logged.
 */
package photo.droid.free.androgirl002;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

public class WebPage extends Activity {
    private static final String TAG = "WebPage";
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v(TAG, "onCreate1");
   		String url = "http://photo-site.example/";

   		Intent bi = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
   		startActivityForResult(bi, 0);
        Log.v(TAG, "onCreate2");
   }
	@Override
     protected void onDestroy() {
         super.onDestroy();
         Log.v(TAG, "onDestroy1");
    }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
       Log.v(TAG, "onActivityResult");
   }
}
