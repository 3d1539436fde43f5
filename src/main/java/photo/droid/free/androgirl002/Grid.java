/*
 * Shows a full-screen grid of thumbnail drawables and returns the tapped cell's position to the
 * caller as the "ID" extra. onCreate picks the cell count from ImageViewTest's lock flag and
 * resolves numbered drawable names into a_bmp_id. The inner adapter reads that array and m_max to
 * build each cell. onResume re-enables full-screen mode through a method that onCreate looked up
 * by reflection.
 */
package photo.droid.free.androgirl002;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.lang.reflect.Method;

public class Grid extends Activity {
    private static final String TAG="Grid2";

	/**
	 * Thumbnail resource IDs, where index n holds the drawable for grid position n; filled in
	 * onCreate and read by ImageAdapter.getView.
	 */
	private int[] a_bmp_id;

	/**
	 * Number of grid cells, also used as the adapter's item count.
	 */
	private int m_max;

	// SoftGuideManager.setFullScreenMode (見つからない場合は null)
	private Method setFullScreenMode;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v(TAG, "onCreate");

		// タイトル非表示
		requestWindowFeature(Window.FEATURE_NO_TITLE);

        // フルスクリーン
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Looks up a device-specific static full-screen method by reflection; where that class is
        // absent the exception is logged and the field stays null.
        try {
            Class<?> sgManager = Class.forName("jp.co.sharp.android.softguide.SoftGuideManager");
            setFullScreenMode = sgManager.getMethod("setFullScreenMode", boolean.class);

        } catch (Exception e) {
            Log.d("is01fullscreen", "failed" + e.getMessage() + ":" + e.getClass().toString());
        }
		// レイアウト設定
		setContentView(R.layout.grid_2);

		// グリッドビュー定義
		GridView gridView = findViewById(R.id.myGrid);

		// アダプタクラス設定
		gridView.setAdapter(new ImageAdapter(this));

		// グリッドビュー選択Listener
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				Log.v(TAG, "onItemClick " + id);
				// id equals the position because getItemId returns it, so tapping the fifth cell
				// logs "/onItemClick/4".
				String filename = String.format("/onItemClick/%d", id);
				ImageViewTest.m_tracker.trackPageView(filename);
				Log.v(TAG, filename);
				Intent intent = new Intent();
				// The caller receives the zero-based position under "ID" together with RESULT_OK.
				intent.putExtra("ID", (int)id);
				setResult(RESULT_OK, intent);
				finish();
			}
		});

		// 最大グリッド数
		if (ImageViewTest.m_lock24_flag == 0) {
			m_max = ImageViewTest.m_max_count;
		} else {
			m_max = ImageViewTest.m_max_lock_count;
		}

		// 画像ID配列
		this.a_bmp_id = new int[100];

		// 連番ファイルＩＤセット
		int resid;
		int i = 1;
		int ii = 0;
		// Names are 1-based but array slots are 0-based, so i=3 builds "i03_s" and stores its ID
		// at index 2; getIdentifier yields 0 for a name with no drawable.
		while (i <= m_max) {
			String name = String.format("i%02d_s", i);
			resid = getResources().getIdentifier(name, "drawable",
					getPackageName());
			Log.v(TAG, "renban " + name + " , " + resid);
			this.a_bmp_id[ii++] = resid;
			i++;
		}

	}

	//
	// アダプタクラス
	//
	public class ImageAdapter extends BaseAdapter {
		private Context mContext;

		// コンストラクタ
		public ImageAdapter(Context c) {
			Log.v(TAG, "ImageAdapter");
			mContext = c;
		}

		// 最大数
		@Override
		public int getCount() {
			return m_max;
		}

		// Item取得
		@Override
		public Object getItem(int position) {
			return position;
		}

		// オリジナルＩｄ
		@Override
		public long getItemId(int position) {
			return position;
		}

		// 画像取得
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Log.v(TAG, "getView");

			ImageView imageView;
			// With no recycled view, a new 144x216 pixel center-cropped ImageView is built; a
			// recycled cell keeps its layout and only has its image replaced below.
			if (convertView == null) {
				// 新規確保
				imageView = new ImageView(mContext);
				imageView.setLayoutParams(new AbsListView.LayoutParams(144, 216));
				imageView.setAdjustViewBounds(false);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView.setPadding(0, 0, 0, 0);
			} else {
				// convertViewは使い回しされている可能性があるのでキャスト
				imageView = (ImageView) convertView;
			}

			imageView.setImageResource(a_bmp_id[position]);

			return imageView;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.v(TAG, "onResume");

        try {
            // The method is static, hence the null receiver; if the lookup failed the field is
            // null and the resulting exception is caught and logged.
            setFullScreenMode.invoke(null, true);
        } catch (Exception e) {
            Log.d("is01fullscreen", "failed");
        }
	}
}
