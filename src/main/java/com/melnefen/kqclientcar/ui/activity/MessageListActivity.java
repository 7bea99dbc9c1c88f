/*
 * Shows the user's messages one page at a time from the server and tracks which ones have been
 * read, stored as ids. The user can also pick messages and delete them. The read ids are loaded
 * from preferences in initData and stored again as one comma-joined string by saveData, on back or
 * close. Each request goes through HttpManager, and the reply comes back in RequestData: a message
 * page is appended to list, and a delete reply redraws the rows. The edit-mode fields state, check
 * and deleteItems are shared between onClick and every ViewHolder, which reads them each time a
 * row is bound.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.DelMsgBean;
import com.melnefen.kqclientcar.bean.MyMsgBean;
import com.melnefen.kqclientcar.ui.Base;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.PreferenceUtils;
import com.melnefen.kqclientcar.utils.ToastUtils;
import com.melnefen.kqclientcar.view.ExpandableTextView;
import com.melnefen.kqclientcar.view.SwipeLayout;
import com.melnefen.kqclientcar.view.myxlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageListActivity extends BaseActivity implements HttpManager.Requester {
	
	@Bind(R.id.ib_close)
	ImageButton ibClose;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.all_check)
	TextView all_check;
	@Bind(R.id.tv_cancl_all_check)
	TextView tv_cancl_all_check;
	@Bind(R.id.tv_edit)
	TextView tv_edit;
	@Bind(R.id.tv_ok)
	TextView tv_ok;
	@Bind(R.id.tv_all_read)
	TextView tv_all_read;
	@Bind(R.id.tv_delete)
	TextView tv_delete;
	@Bind(R.id.xli)
	XListView xli;
	@Bind(R.id.rl_no_data)
	RelativeLayout rlNoData;
	@Bind(R.id.ll_buttom)
	View ll_buttom;
	/**
	 * Holds the ids of messages the user has read. Every path that adds an id checks contains
	 * first, so each id is held once.
	 */
	List<String> readItem = new ArrayList<>();
	/**
	 * When this is false, tv_edit is hidden, so edit mode can't be entered, and each row binds
	 * only its content text.
	 */
	boolean isMessage = true;
	public int pageNum = 1;//列表的页码
	public int pageSize = 8;//每面显示消息的个数

	@Override
	public int getResID() {
		return R.layout.activity_message_list;
	}

	@Override
	public void initView() {
		xli.setPullLoadEnable(true);
		xli.setPullRefreshEnable(true);
		tvTitle.setText("系统消息");
		isMessage = PreferenceUtils.getPrefBoolean(this, "isMessage", true);
		if (!isMessage){
			tv_edit.setVisibility(View.GONE);
		}
	}

	@Override
	public void initData() {
		//缓存取出已读消息
		String t[] = PreferenceUtils.getPrefString(this, "read_item","").split(",");
		for (String s : t) {
			if (!TextUtils.isEmpty(s)){
				readItem.add(s);
			}
		}
		xli.setAdapter(adapter);
	}


	@Override
	protected void onStart() {
		super.onStart();
		// Runs each time the screen becomes visible again, for example on return from the detail
		// screen. Clearing list first keeps RequestData from appending page 1 onto rows that are
		// already shown.
		pageNum=1;
		list.clear();
		adapter.notifyDataSetChanged();
		getMessageFormServer();
	}

	private void getMessageFormServer(){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("url" , " https://api.carclient.example:9090//usermsg/myMsg");
		// Page number and size are sent as decimal strings. For example, after two load-mores
		// pageNum is 3.
		params.put("pageNum" , pageNum + "");
		params.put("pageSize" , pageSize + "");
		HttpManager.post(params, MyMsgBean.class, this);
	}

	@Override
	public void initListenner() {
		xli.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				pageNum = 1;
				list.clear();
				adapter.notifyDataSetChanged();
				getMessageFormServer();
			}

			@Override
			public void onLoadMore() {
				// The counter goes up before the request is sent. If that page comes back empty,
				// list stays the same and pageNum stays at the higher value.
				pageNum++;
				getMessageFormServer();
			}
		});
	}
    public void deleteMessageFormServer(String id){
		HashMap<String, String> params = new HashMap<String, String>();
		// ids is either one id, from a row swipe, or several ids joined with commas, from
		// tv_delete.
		params.put("ids", id);
		params.put("url" , " https://api.carclient.example:9090//usermsg/delMsg");
		HttpManager.post(params, DelMsgBean.class, this);
	}
	/**
	 * getItem and getItemId return placeholders. getView reads the message straight from list by
	 * position.
	 */
	BaseAdapter adapter = new BaseAdapter() {
		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v=null;
			// A recycled row carries its ViewHolder in its tag, so its child views are not looked
			// up again. Only setData runs again for the new position.
			if (convertView != null) {
				ViewHolder holder = (ViewHolder) convertView.getTag();
				holder.setData(list.get(position), position);
				v = holder.view;
			} else {
				View view = View.inflate(MessageListActivity.this, R.layout.item_sysmessage, null);
				ViewHolder holder = new ViewHolder(view);
				holder.setData(list.get(position), position);
				view.setTag(holder);
				v = holder.view;
			}
			return v;
		}
	};
	/**
	 * Loaded messages in page order. RequestData appends to it, and deletes remove rows here
	 * before the server has answered.
	 */
	List<MyMsgBean.ResultDataBean.ListBean> list = new ArrayList<>();
	/**
	 * state 1 is edit mode, which shows the row checkboxes; check 1 means select-all is on. A row
	 * is drawn checked when its id is in deleteItems.
	 */
	int state = 0;
	int check = 0;
	/**
	 * Ids chosen for deletion, each once; select-all adds every loaded id not already here, and
	 * leaving edit mode empties it.
	 */
	public List<String> deleteItems=new ArrayList<>();

	/**
	 * Saving first means read ids from this visit are written to preferences before the activity
	 * closes.
	 */
	@Override
	public void onBackPressed() {
		saveData();
		super.onBackPressed();
	}

	@Override
	public void RequestData(BaseBean tbase) {
		// Both loading indicators stop for every reply, whatever its type or result.
		xli.stopLoadMore();
		xli.stopRefresh();
		if (HttpManager.isSuccee(tbase)){
			if (tbase instanceof MyMsgBean){
				//获取消息列表
				MyMsgBean myMsgBean = (MyMsgBean) tbase;
				if (myMsgBean != null
						&& myMsgBean.resultData != null
						&& myMsgBean.resultData.list != null
						&& myMsgBean.resultData.list.size() > 0){
					rlNoData.setVisibility(View.GONE);
					List<MyMsgBean.ResultDataBean.ListBean> mmsg = myMsgBean.resultData.list;
					list.addAll(mmsg);
					adapter.notifyDataSetChanged();
				}else {
					// An empty page shows the no-data panel only when nothing is loaded. A
					// load-more past the last page leaves the existing rows visible.
					if (list.size() == 0){
						rlNoData.setVisibility(View.VISIBLE);
					}
				}
			}else if (tbase instanceof DelMsgBean){
				//删除消息
				ToastUtils.showToast("删除成功");
				// The deleted rows were already removed from list in onClick or the swipe handler,
				// so this only redraws.
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * One handler serves all seven views and tells them apart by view id.
	 */
	@OnClick({R.id.ib_close, R.id.tv_edit, R.id.tv_ok, R.id.tv_all_read, R.id.tv_delete, R.id.all_check,R.id.tv_cancl_all_check})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ib_close:
				saveData();
				finish();
				break;
			case R.id.all_check:
				// Select-all adds only the rows loaded so far. Rows that arrive later by load-more
				// start unchecked.
				for (int i=0;i<list.size();i++){
					// A row picked by hand is already here and is not added twice.
					if (!deleteItems.contains(list.get(i).id)) deleteItems.add(list.get(i).id);
				}
				check = 1;
				all_check.setVisibility(View.GONE);
				tv_cancl_all_check.setVisibility(View.VISIBLE);
				adapter.notifyDataSetChanged();
				break;
			case R.id.tv_cancl_all_check:
				check = 0;
				deleteItems.clear();
				all_check.setVisibility(View.VISIBLE);
				tv_cancl_all_check.setVisibility(View.GONE);
				adapter.notifyDataSetChanged();
				break;
			case R.id.tv_edit:
				state =1;
				tv_edit.setVisibility(View.GONE);
				tv_ok.setVisibility(View.VISIBLE);
				all_check.setVisibility(View.VISIBLE);
				ll_buttom.setVisibility(View.VISIBLE);
				adapter.notifyDataSetChanged();
				break;
			case R.id.tv_ok:
				state =0;
				check =0;
				deleteItems.clear();
				tv_edit.setVisibility(View.VISIBLE);
				tv_ok.setVisibility(View.GONE);
				all_check.setVisibility(View.GONE);
				tv_cancl_all_check.setVisibility(View.GONE);
				ll_buttom.setVisibility(View.GONE);
				adapter.notifyDataSetChanged();
				break;
			case R.id.tv_all_read://全部已读

				// Leaves edit mode exactly as tv_ok does, then marks every loaded message as read.
				state = 0;
				check = 0;
				deleteItems.clear();
				tv_edit.setVisibility(View.VISIBLE);
				tv_ok.setVisibility(View.GONE);
				all_check.setVisibility(View.GONE);
				tv_cancl_all_check.setVisibility(View.GONE);
				ll_buttom.setVisibility(View.GONE);
				// This marks every loaded page as read and keeps read ids from pages that are not
				// loaded.
				for (int i = 0; i < list.size(); i++) {
					if (!readItem.contains(list.get(i).id)) readItem.add(list.get(i).id);
				}
				adapter.notifyDataSetChanged();
				break;
			case R.id.tv_delete:
				// Builds the id list and also removes each id from list and readItem, using the
				// first match in each. For example, deleteItems ["4","9"] sends "4,9" and drops
				// both rows.
				StringBuffer id =new StringBuffer();
				for (int i = 0; i < deleteItems.size(); i++) {
						if (i < deleteItems.size()-1){
							id.append(deleteItems.get(i)+",");
						}else {
							id.append(deleteItems.get(i));
						}

					for (int j = 0; j < list.size(); j++) {
						if (deleteItems.get(i).equals(list.get(j).id)) {
							list.remove(j);
							break;
						}
					}
					for (int j = 0; j < readItem.size(); j++) {
						if (deleteItems.get(i).equals(readItem.get(j))) {
							readItem.remove(j);
							break;
						}
					}
				}
				// Sends the joined ids. The reply arrives in RequestData as a DelMsgBean.
				deleteMessageFormServer(id.toString());
				deleteItems.clear();
				state =0;
				check =0;
				tv_edit.setVisibility(View.VISIBLE);
				tv_ok.setVisibility(View.GONE);
				all_check.setVisibility(View.GONE);
				tv_cancl_all_check.setVisibility(View.GONE);
				ll_buttom.setVisibility(View.GONE);
				adapter.notifyDataSetChanged();
				break;
		}
	}

	/**
	 * 保存数据
	 */
	private void saveData() {
		// Also stores how many ids are read, next to the joined string.
		PreferenceUtils.setPrefInt(this, "read_message_total", readItem.size());
		StringBuffer sb=new StringBuffer();
		// Joins ids with commas and no comma at the end. For example, ["3","7"] gives "3,7", and
		// an empty list gives "".
		for (int i = 0; i < readItem.size(); i++) {
			if (i == readItem.size()-1){
				sb.append(readItem.get(i));
			}else {
				sb.append(readItem.get(i)+",");
			}
		}
		PreferenceUtils.setPrefString(this, "read_item", sb.toString());
	}

	/**
	 * Holds the child views of one message row and binds a message into them. It is created once
	 * per inflated row and reused from the row's tag.
	 */
	public class ViewHolder {
		public View view;
		ExpandableTextView tv_content;
		TextView tv_time;
		RadioButton rb_check;
		ImageView iv_read_red;
		/**
		 * Stays 0 until the content view has been laid out and its measured width has been stored.
		 */
		private int etvWidth;
		View v_click;
		SwipeLayout sil;
		TextView text_delete;

		public ViewHolder(View view) {
			this.view = view;
			initView();
		}

		public void initView() {
			tv_content = (ExpandableTextView) view.findViewById(R.id.tv_content);
			tv_time = (TextView) view.findViewById(R.id.tv_time);
			rb_check = (RadioButton) view.findViewById(R.id.rb_check);
			iv_read_red = (ImageView) view.findViewById(R.id.iv_read_red);
			text_delete=(TextView)view.findViewById(R.id.text_delete);
			v_click=view.findViewById(R.id.v_click);
			sil=(SwipeLayout)view.findViewById(R.id.sil);
		}

		/**
		 * Expand state per position, passed to updateForRecyclerView. A position with no entry
		 * passes 0.
		 */
		private SparseArray<Integer> mPositionsAndStates = new SparseArray<>();

		public void setData(final MyMsgBean.ResultDataBean.ListBean bean, final int position) {
			sil.revert();
			tv_time.setText(bean.createTime);
			// A recycled row may still show the grey read color from its previous message, so it
			// is reset to black here and turns grey again below only if this id is read.
			tv_content.setTextColor(Color.parseColor("#000000"));
			tv_content.setText("");
			// Swipe delete of one row: it drops the row from list and readItem locally, then asks
			// the server to delete just this id.
			text_delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					for (int i = 0; i < list.size(); i++) {
						if (list.get(i).id.equals(bean.id)){
							list.remove(i);
							break;
						}
					}
					for (int i = 0; i < readItem.size(); i++) {
						if (readItem.get(i).equals(bean.id)) {
							readItem.remove(i);
							break;
						}
					}
					deleteMessageFormServer(bean.id);
					adapter.notifyDataSetChanged();
				}
			});
			if (isMessage) {
				//设置CHECK框的显示隐藏
				if (state == 1) {
					rb_check.setVisibility(View.VISIBLE);
				} else {
					rb_check.setVisibility(View.GONE);
				}
				//设置check框的选中状态
				if (deleteItems.contains(bean.id)) {
					rb_check.setChecked(true);
				} else {
					rb_check.setChecked(false);
				}
				//check框的点击事件
				rb_check.setOnClickListener(new View.OnClickListener() {
					// This per-row flag starts from deleteItems on every bind, so it reflects
					// select-all and an earlier tick.
					boolean isCheck = deleteItems.contains(bean.id);

					@Override
					public void onClick(View v) {
						if (isCheck) {
							rb_check.setChecked(false);
							isCheck = false;
							// Removes every entry equal to this id.
							for (int i=0;i<deleteItems.size();i++){
								if (deleteItems.get(i).equals(bean.id)){
									deleteItems.remove(i);
								}
							}
						} else {
							deleteItems.add(bean.id);
							rb_check.setChecked(true);
							isCheck = true;
						}
					}
				});
				//展开收拢
				if (etvWidth == 0) {
					tv_content.post(new Runnable() {
						@Override
						public void run() {
							etvWidth = tv_content.getWidth();
						}
					});
				}
				Integer pos = mPositionsAndStates.get(position);
				// list.get(position) is the same message as bean, because getView passes both from
				// the same position.
				tv_content.updateForRecyclerView(list.get(position).content, etvWidth, pos == null ? 0 : pos);
				//点击消息之后的设置
				v_click.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Before the detail screen starts, the message's id, content and time are
						// put into Base.arguments under fixed keys.
						Base.arguments.put("id", bean.id);
						Base.arguments.put("content", bean.content);
						Base.arguments.put("time", bean.createTime);
						startActivity(new Intent(MessageListActivity.this, MessageDetalActivity.class));
						// An id that is already read returns here after the detail screen has
						// started. Otherwise the id is recorded and the row is greyed at once,
						// without waiting for a redraw.
						for (int i = 0; i < readItem.size(); i++) {
							if (readItem.get(i).equals(bean.id)) {
								return;
							}
						}
						readItem.add(bean.id);
						tv_content.setTextColor(Color.parseColor("#CCCCCC"));
						iv_read_red.setVisibility(View.GONE);
					}
				});
				//已读未读的处理
				iv_read_red.setVisibility(View.VISIBLE);
				for (String str : readItem) {
					if (str.equals(bean.id)) {
						tv_content.setTextColor(Color.parseColor("#CCCCCC"));
						iv_read_red.setVisibility(View.GONE);
						break;
					}
				}
			} else {
				// Without isMessage, only the content text and expand state are bound, with the
				// same width capture as above. No check box, click or read handling is set up.
				if (etvWidth == 0) {
					tv_content.post(new Runnable() {
						@Override
						public void run() {
							etvWidth = tv_content.getWidth();
						}
					});
				}
				Integer pos = mPositionsAndStates.get(position);
				tv_content.updateForRecyclerView(list.get(position).content, etvWidth, pos == null ? 0 : pos);
			}
		}
	}
}
