/*
 * Shows a picture set as pages of nine thumbnails in three rows of three, paged by buttons or
 * horizontal swipes, and opens a picture when it is tapped. onCreate reads the set type, picture
 * count and display type from the Intent, then picks the GIF or JPG adapter. roll() then positions
 * the list at the page holding the last saved picture. The adapters read littlePage and the other
 * package fields, and report the pressed view through down_view; dispatchTouchEvent turns a tap
 * into a saved page and a launch of the single-picture viewer. onRestart calls roll() again, so
 * the page saved there is shown on return.
 */
package com.renravel.little;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravel.main.RenravelActivity;
import com.renravel.nsjd.R;
import com.renravel.tools.MResource;
import com.renravel.tools.RandomBg;
import com.renravel.tools.Tool;

import org.cocos2dx.gif.GifHtmlActivity;
import org.cocos2dx.picture.PictureActivity;

/**
 * 小图模式页面
 */
public class LittleImageActivity extends Activity {

	ListView mListView;
	ImageDownloader mDownloader;
	int m_flag = 0;
	public LinearLayout bannerContainer;
	public RelativeLayout main_layout;
	String local_path = "/renravel/t";
	String pictureType = "1";
	int picturePage = 1;
	int picturePage_amount = 1;
	public TextView text_page;
	/**
	 * Index of the first row on the current page, 1-based and stepped by littleItem_lie (1, 4,
	 * 7...). The page number shown is littlePage/littleItem_lie+1.
	 */
	int littlePage = 1;
	int littleItem_lie = 3;
	int littleItem_hang = 3;
	View save_img = null;
	View down_view;
	BaseAdapter myListAdapter;
	String is_font = "";
	String is_little = "";
	String showtype = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stb_activity_little);
		bannerContainer = (LinearLayout) this.findViewById(R.id.bannerContainer);
		Util.flag = 0;
		Intent intent = this.getIntent();
		pictureType = intent.getStringExtra("pictureType");
		// parseInt throws if this extra is missing or not numeric; the same holds for
		// picturePage_amount.
		picturePage = Integer.parseInt(intent.getStringExtra("picturePage"));
		main_layout = (RelativeLayout) this.findViewById(R.id.main_layout);
		picturePage_amount = Integer.parseInt(intent
				.getStringExtra("picturePage_amount"));
		showtype = intent.getStringExtra("show_type");
		is_font = intent.getStringExtra("is_font");
		is_little = intent.getStringExtra("is_little");
		text_page = (TextView) this
				.findViewById(MResource.getIdByName("id", "text_page"));
		local_path = local_path + pictureType;
		mListView = (ListView) findViewById(R.id.listview);

		// roll() and the paging methods use myListAdapter, so show_type must be "g" or "j" here.
		if (showtype.equals("g")) {
			myListAdapter = new LittleGifViewListAdapter(this);
		} else if (showtype.equals("j")) {
			myListAdapter = new LittleImageListAdapter(this);
		}

		Tool.showBanner(this, bannerContainer);

		roll();
	}

	public void nextClick(View view) {
		next();
	}

	public void lastClick(View view) {
		last();
	}

	public void topLeft(View view) {
		this.finish();
	}

	public void topRight(View view) {
	}

	float x1 = 0;
	float x2 = 0;
	float y1 = 0;
	float y2 = 0;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// super runs first so the adapters' touch listeners have already set down_view before
		// ACTION_UP is handled here.
		super.dispatchTouchEvent(ev);
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			x1 = ev.getX();
			y1 = ev.getY();
		}
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			x2 = ev.getX();
			y2 = ev.getY();
			boolean isMove = false;
			// Vertical movement over 50 px counts as scrolling and is tested first. So a diagonal
			// drag with both offsets over 50 neither pages nor opens a picture.
			if (y1 - y2 > 50) {
				isMove = true;
			} else if (y2 - y1 > 50) {
				isMove = true;
			} else if (x1 - x2 > 50) {
				next();
				isMove = true;
			} else if (x2 - x1 > 50) {
				last();
				isMove = true;
			}
			save_img = null;
			// Only a tap (no move) on a view with a non-empty tag opens the viewer, and display
			// type "sg" never does.
			if (down_view != null && down_view.getTag() != null && !isMove && !showtype.equals("sg")) {
				if (down_view != null && !down_view.getTag().toString().equals("")) {
					String picturePage = Util.getInstance().getImageNum(
							down_view.getTag().toString());
					RenravelActivity.savePage(pictureType, picturePage);
					Intent intent = RenravelActivity.getIntent(pictureType);
					if (showtype.equals("g")) {
						intent.setClass(LittleImageActivity.this, GifHtmlActivity.class);
					} else if (showtype.equals("j")) {
						intent.setClass(LittleImageActivity.this, PictureActivity.class);
					}
					
					startActivity(intent);
					// down_view is cleared on every ACTION_UP path, so a later gesture cannot
					// reuse a stale view.
					down_view = null;
				}else{
					down_view = null;
				}
				
			}else{
				down_view = null;
			}
		}
		return false;
	}

	/**
	 * 点击下一页
	 */
	public void next() {
		littlePage = littlePage + littleItem_lie;
		// The page count is the picture count divided by nine, rounded up: 20 pictures give 2 with
		// remainder 2, so 3 pages. From littlePage 7, a step to 10 gives page 4 > 3 and is undone.
		int littlePage_amount = picturePage_amount
				/ (littleItem_hang * littleItem_lie);
		if (picturePage_amount % (littleItem_hang * littleItem_lie) != 0) {
			littlePage_amount = littlePage_amount + 1;
		}
		if (littlePage / littleItem_lie + 1 > littlePage_amount) {
			littlePage = littlePage - littleItem_lie;
			Tool.showToast("已经是最后一页", 2000);
		}
		myListAdapter.notifyDataSetChanged();
		// Setting the adapter again makes the list rebuild its rows from the new littlePage.
		mListView.setAdapter(myListAdapter);
	}

	/**
	 * 点击上一页
	 */
	public void last() {
		littlePage = littlePage - littleItem_lie;
		// On the first page littlePage 1 would become -2, so it is restored.
		if (littlePage < 0) {
			littlePage = littlePage + littleItem_lie;
			Tool.showToast("已经是第一页", 2000);
		}
		myListAdapter.notifyDataSetChanged();
		mListView.setAdapter(myListAdapter);
	}

	/**
	 * 滚动 保存页面时记录的是单幅的页数，这里要取页数所在的小图模式ListPage
	 */
	public void roll() {
		// List page 0 gives littlePage 1 and list page 1 gives 4, the first row of each page.
		littlePage = pageToListPage() * littleItem_lie + 1;
		myListAdapter.notifyDataSetChanged();
		mListView.setAdapter(myListAdapter);
	}

	/**
	 * 单幅页数取出对应的列表页
	 */
	public int pageToListPage() {
		// 读取保存的页码，转为小图所需的页码,第一幅图为这一组的页数
		picturePage = Integer.parseInt(RenravelActivity
				.getHistoryPage(pictureType));
		// The last picture of a group of nine stays in that group: saved page 9 gives 9/9=1, minus
		// 1 = 0. Page 10 gives 1, and page 18 also gives 1.
		int listPage_temp = picturePage / (littleItem_lie * littleItem_hang);
		if (picturePage % (littleItem_lie * littleItem_hang) == 0) {
			listPage_temp = listPage_temp - 1;
		}
		return listPage_temp;
	}

	/**
	 * 恢复
	 */
	@Override
	public void onResume() {
		super.onResume();
		RandomBg.getInstance().setBg(main_layout);
	}

	@Override
	protected void onRestart() {
		// Rereads the saved page, which a tap stored before starting the viewer.
		roll();
		super.onRestart();
	}

}
