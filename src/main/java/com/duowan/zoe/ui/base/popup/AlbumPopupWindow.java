/*
 * Full-width popup listing photo albums. It scans images on a background task, groups their paths
 * by the last folder name, and shows one row per album with its name and first image as the cover.
 * The scan starts in the constructor and the adapter is set when it finishes, so the list stays
 * empty until then. Tapping a row hands the album name and its path list to the OnAlbumListener
 * and dismisses the popup. Dismissal also calls the listener's onDismiss, so a listener must be
 * set before either can happen.
 */
package com.duowan.zoe.ui.base.popup;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.duowan.zoe.R;
import com.duowan.zoe.ui.utils.UIConst;
import com.duowan.zoe.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AlbumPopupWindow extends BasePopupWindow {

	private Context mContext;

	private View mMenuView;

	private ListView lvAlbum;

	private OnAlbumListener onAlbumListener;

	@SuppressWarnings("deprecation")
	public AlbumPopupWindow(Context context) {
		super(context);
		this.mContext = context;
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		initMenuView(inflater);
		initListener();

		this.setContentView(mMenuView);
		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		// Height comes from the screen-height constant rather than wrapping the list, so the root
		// extends past the list and can receive taps above or below it.
		this.setHeight(UIConst.SCREEN_HEIGHT);
	}

	private void initMenuView(LayoutInflater inflater) {
		mMenuView = inflater.inflate(R.layout.popup_photo_album, null);
		mMenuView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int top = mMenuView.findViewById(R.id.lv_album).getTop();
				int bottom = mMenuView.findViewById(R.id.lv_album).getBottom();
				int y = (int) event.getY();
				// Only an ACTION_UP above the list's top or below its bottom dismisses the popup;
				// returning true consumes every touch that reaches the root.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < top) {
						dismiss();
					} else if (y > bottom) {
						dismiss();
					}
				}
				return true;
			}
		});
		// init AlbumListView
		lvAlbum = (ListView) mMenuView.findViewById(R.id.lv_album);
		// Loads the albums off the UI thread; lvAlbum must be assigned first because the result is
		// set on it.
		asyncGetAllDirHasPhoto(mContext, lvAlbum);
	}

	private void initListener() {
		// 设置PopupWindow的OnDismisseListener,当PopupWindow消失的时候会回调这个方法,
		// 在其中backgroudAlpha(1f)
		this.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// The listener's onDismiss runs first; then the list is scrolled back to its first
				// row for the next showing, and the background alpha is set back to 1.
				onAlbumListener.onDismiss();
				lvAlbum.setSelection(0);
				backgroundAlpha(1f);
			}
		});
		lvAlbum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String title = parent.getAdapter().getItem(position).toString();
				// The row item is the album name, which is also the key into the adapter's map.
				List<String> photos = ((AlbumAdapter) parent.getAdapter()).getAlbumsMap().get(title);
				onAlbumListener.onSelectAlbum(title, photos);
				dismiss();
			}
		});
	}

	public void setOnAlbumListener(OnAlbumListener onAlbumListener) {
		this.onAlbumListener = onAlbumListener;
	}

	public interface OnAlbumListener {
		void onSelectAlbum(String title, List<String> photos);

		void onDismiss();
	}

	public static void asyncGetAllDirHasPhoto(final Context context, final ListView lvAlbum) {
		new AsyncTask<String, Integer, Map<String, List<String>>>() {
			@Override
			protected Map<String, List<String>> doInBackground(String... params) {
				return getAllDirHasPhoto(context);
			}

			@Override
			protected void onPostExecute(Map<String, List<String>> result) {
				// Runs on the UI thread after the scan, so the adapter is built and attached
				// there.
				AlbumAdapter adapter = new AlbumAdapter(result, context);
				lvAlbum.setAdapter(adapter);
			}
		}.execute();
	}

	/**
	 * 获得所有有图片的文件夹
	 */
	public static Map<String, List<String>> getAllDirHasPhoto(Context context) {
		// 图片所在的文件夹为 key,该文件夹下的图片集合 为Value
		Map<String, List<String>> photoMap = new LinkedHashMap<String, List<String>>();
		// Added before the scan so the LinkedHashMap keeps the all-photos entry at the top of the
		// list; it is skipped when there are no photos.
		List<String> photos = UIHelper.getAllPhotoPaths(context);
		if(photos != null && !photos.isEmpty()){
			photoMap.put(context.getString(R.string.photo_all_cache), photos);
		}
		ContentResolver cr = context.getContentResolver();
		// Newest-modified first, so each album's list, and therefore its cover, starts with its
		// most recently modified image.
		Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.ImageColumns.DATA }, null, null,
				MediaStore.Images.Media.DATE_MODIFIED + " DESC");

		if (cursor != null) {
			while (cursor.moveToNext()) {
				int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
				if (columnIndex > -1) {
					String fileName = cursor.getString(columnIndex);
					// Example: a path ending in /DCIM/Camera/a.jpg yields the key Camera, so
					// folders in different places that share a last name share one list.
					String dirName = getDirName(getFileDir(fileName));
					List<String> files = photoMap.get(dirName);
					if (files != null) {
						files.add(fileName);
					} else {
						List<String> file = new ArrayList<String>();
						file.add(fileName);
						photoMap.put(dirName, file);
					}
				}
			}
			cursor.close();
		}

		return photoMap;
	}

	/**
	 * Drops the last segment by splitting on / and rejoining the rest; a null or empty path gives
	 * an empty string.
	 */
	public static String getFileDir(String path) {
		String fileDir = "";
		if (!TextUtils.isEmpty(path)) {
			String[] tmps = path.split("/");
			fileDir = "";
			for (int i = 0; i < tmps.length - 1; i++) {
				fileDir = fileDir + "/" + tmps[i];
			}
		}
		return fileDir;
	}

	/**
	 * Returns the last piece left after splitting on /, e.g. Camera for a path ending in /Camera.
	 */
	public static String getDirName(String filePath) {
		String[] tmps = filePath.split("/");
		return tmps[tmps.length - 1];
	}

	/**
	 * Lists album names in the map's key order; getItem gives a name and getAlbumsMap gives the
	 * path lists behind it.
	 */
	public static class AlbumAdapter extends BaseAdapter {

		private Map<String, List<String>> mAlbumList = new LinkedHashMap<String, List<String>>();
		private List<String> albumsName = new ArrayList<String>();
		private Context mContext;

		public AlbumAdapter(Map<String, List<String>> data, Context context) {
			mAlbumList = data;
			// The key order is copied once here, so later key changes in the map do not change the
			// rows.
			albumsName = new ArrayList<String>(data.keySet());
			mContext = context;
		}

		public Map<String, List<String>> getAlbumsMap() {
			return mAlbumList;
		}

		@Override
		public int getCount() {
			return albumsName.size();
		}

		@Override
		public Object getItem(int position) {
			return albumsName.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * 用优化法
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			String dir = (String) getItem(position);
			List<String> photos = mAlbumList.get(dir);
			ViewHolder holder;

			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.view_album, null);
				holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
				holder.ivCover = (ImageView) convertView.findViewById(R.id.iv_cover);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Clears a recycled row's old cover before the new image loads, so a stale picture is
			// not shown in the meantime.
			holder.ivCover.setImageBitmap(null);
			holder.tvTitle.setText(dir);
			if (photos != null && !photos.isEmpty()) {
				// Casts the adapter's context to Activity, so the adapter must be built with an
				// Activity.
				UIHelper.loadFromFile((Activity) mContext, photos.get(0), holder.ivCover);
			}
			return convertView;
		}

		/**
		 * 防止每次调用的时候findviewbyid耗时优化效率
		 */
		private static class ViewHolder {
			public TextView tvTitle;
			public ImageView ivCover;
		}
	}
}
