/*
 * Main screen activity: onCreate parses three integer settings from string resources into public
 * static fields and then shows the main layout. Its options menu either starts Grid for a result
 * or opens WebPage. When Grid returns RESULT_OK, the "ID" extra is turned into a drawable name and
 * shown in ImageView01.
 */
package photo.droid.free.androgirl002;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class ImageViewTest extends Activity {
    private static final String TAG="ImageViewTest";

	public static GoogleAnalyticsTracker m_tracker;

	// 0: all m_max_count photos, else only m_max_lock_count
	public static int m_lock24_flag;

	public static int m_max_count;

	public static int m_max_lock_count;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v(TAG, "onCreate");

		m_tracker = GoogleAnalyticsTracker.getInstance();
		// Integer.parseInt throws NumberFormatException if a resource string is not a plain
		// integer, which aborts onCreate; the tests expect 5, 3 and 1.
		m_max_count = Integer.parseInt(getString(R.string.image_num));
		m_max_lock_count = Integer.parseInt(getString(R.string.lock_num));
		m_lock24_flag = Integer.parseInt(getString(R.string.sample_flag));

		setContentView(R.layout.main);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The item IDs set here drive onOptionsItemSelected: ID 0 opens Grid, and any other ID
		// opens WebPage.
		menu.add(0, 0, 0, "Grid").setIcon(R.drawable.ic_menu_star);
		menu.add(0, 1, 1, "Web");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Log.v(TAG, "onOptionsItemSelected " + item.getItemId());
		if (item.getItemId() == 0) {
			// onActivityResult ignores this request code and looks only at the result code.
			startActivityForResult(new Intent(this, Grid.class), 0);
		} else {
			startActivity(new Intent(this, WebPage.class));
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.v(TAG, "onActivityResult " + resultCode);
		// A cancelled pick, such as a back press, leaves the current image in place.
		if (resultCode == RESULT_OK) {
			// Grid hands back the 0-based position: ID 0 is i01
			String name = String.format("i%02d", data.getIntExtra("ID", 0) + 1);
			// getIdentifier returns 0 when no drawable has this name; for example, ID 2 gives
			// "i03".
			int resid = getResources().getIdentifier(name, "drawable", getPackageName());
			((ImageView) findViewById(R.id.ImageView01)).setImageResource(resid);
		}
	}
}
