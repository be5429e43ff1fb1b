/*
 * Shows the signed-in user's payment list and reloads it whenever the search text changes.
 * initView builds MyAdapter over the shared mData list, and initEvent makes every edit post
 * eChanged. Both initData and eChanged call getPaymentFromServer, which posts the token and the
 * trimmed search text; on status 1 it refills mData and notifies the adapter. Any other status
 * leaves the old rows in place and shows the server's msg as a toast.
 */
package com.galdabex.homeandschool.activity.mine;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.base.BaseActivity;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPaymentActivity extends BaseActivity {

	@Bind(R.id.searchEdit1)
	EditText searchEdit1;
	@Bind(R.id.mListViews)
	ListView mListViews;
	/**
	 * One map per payment with the keys name, paymenttime, expense, introduction and is_pay, all
	 * strings from optString. MyAdapter reads it on every getView, and only a status-1 response
	 * clears and refills it.
	 */
	private List<HashMap<String, String>> mData = new ArrayList<>();
	@Bind(R.id.backBtn)
	ImageButton backBtn;
	@Bind(R.id.headTitleView)
	TextView headTitleView;
	@Bind(R.id.emptyLayout)
	LinearLayout emptyLayout;
	private MyAdapter mAdapter;
	private Context mContext;
	private String mMsg;

	@Override
	public int getLayoutId() {
		return R.layout.activity_search_list;
	}

	@Override
	public void initView() {
		mContext = this;
		headTitleView.setText("我的缴费");
		mAdapter = new MyAdapter();
		mListViews.setAdapter(mAdapter);
		searchEdit1.clearFocus();
	}

	@Override
	public void initEvent() {
		searchEdit1.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Each change posts a fresh reload, so typing five characters sends five requests,
				// each with the text as it stands when the runnable runs.
				myhandler.post(eChanged);
			}
		});
	}

	@Override
	public void initData() {
		getPaymentFromServer();
	}

	/**
	 * Created without a Looper argument, so it posts to the thread that builds the activity, the
	 * main thread, where reading searchEdit1 is allowed.
	 */
	Handler myhandler = new Handler();
	// Reloads the list with the current search text
	Runnable eChanged = new Runnable() {
		public void run() {
			getPaymentFromServer();
		}
	};

	private void getPaymentFromServer() {
		String url = "https://api.school-app.example/parentapi/paymentlist?token=" + UserUtil.getToken(mContext);
		HashMap<String, String> map = new HashMap<>();
		map.put("introduction", searchEdit1.getText().toString().trim());

		RequestUtil.getIntance().executeFromPost(mContext, url, map, new RequestUtil.CallBack() {
			@Override
			public void executeResult(String result) {
				try {
					JSONObject mResult = new JSONObject(result);
					if (mResult.optInt("status") == 1) {
						mData.clear();
						JSONArray mArray = mResult.optJSONArray("data");
						// A missing data array leaves mData empty after the clear, which leads to
						// the empty-view branch below.
						for (int i = 0; mArray != null && i < mArray.length(); i++) {
							HashMap<String, String> map = new HashMap<>();
							JSONObject mObject = (JSONObject) mArray.get(i);

							map.put("name", mObject.optString("name"));
							map.put("paymenttime", mObject.optString("paymenttime"));
							map.put("expense", mObject.optString("expense"));
							map.put("introduction", mObject.optString("introduction"));
							map.put("is_pay", mObject.optString("is_pay"));

							mData.add(map);
						}
						if (mData.size() > 0) {
							mAdapter.notifyDataSetChanged();
						}else{
							// An empty result still notifies first so stale rows disappear, then
							// hands emptyLayout to the list, which shows it while the adapter
							// count is zero.
							mAdapter.notifyDataSetChanged();
							mListViews.setEmptyView(emptyLayout);
						}
					} else {
						mMsg = mResult.optString("msg");
						Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});

	}

	@OnClick(R.id.backBtn)
	public void onClick() {
		finish();
	}

	class MyAdapter extends BaseAdapter {
		/**
		 * Built when the adapter is constructed, so mContext must already be set; initView assigns
		 * it before creating MyAdapter.
		 */
		private LayoutInflater inflater = LayoutInflater.from(mContext);

		@Override
		public int getCount() {
			return mData.size();
		}

		@Override
		public Object getItem(int position) {
			return mData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			ViewHolder holder;
			// A new row is inflated and given its ViewHolder as tag only when no recycled view
			// comes in; a recycled view already carries its holder.
			if (view == null) {
				view = inflater.inflate(R.layout.item_payment, null);
				holder = new ViewHolder(view);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			holder.paymentTitleView.setText(mData.get(position).get("name"));
			holder.paymentDateView.setText(mData.get(position).get("paymenttime"));
			// org.json's optString turns a JSON null into the text "null", so {"introduction":
			// null} shows an empty detail line instead of the word null.
			holder.paymentDetailView.setText(mData.get(position).get("introduction").equals("null") ? "" : mData.get(position).get("introduction"));
			// Only "0" shows the unpaid icon; any other value, including an empty string from a
			// missing field, shows the paid one.
			if (mData.get(position).get("is_pay").equals("0")) {
				holder.paymentStatusView.setImageResource(R.mipmap.pay_no);
			} else {
				holder.paymentStatusView.setImageResource(R.mipmap.pay_did);
			}
			return view;
		}

		class ViewHolder {
			@Bind(R.id.paymentTitleView)
			TextView paymentTitleView;
			@Bind(R.id.paymentDateView)
			TextView paymentDateView;
			@Bind(R.id.paymentDetailView)
			TextView paymentDetailView;
			@Bind(R.id.paymentStatusView)
			ImageView paymentStatusView;

			ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}
		}
	}
}
