/*
 * Shows contacts in sort-key order, with a header letter at the start of each run of equal keys.
 * Each row has a dial button, plus a chat button when a chat id exists. Every getView call
 * rebuilds alphaIndexer, mapping each key to the list position where its run begins. Tapping the
 * phone icon opens the dialer, and tapping the chat icon starts a private chat through RongIM.
 */
package com.galdabex.homeandschool.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galdabex.homeandschool.HomeAndSchollApplication;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.base.BaseActivity;
import com.galdabex.homeandschool.entity.ContactEntity;

import io.rong.imkit.RongIM;

import java.util.HashMap;

public class ContactAdapter extends MBaseAdapter<ContactEntity>{
	
	/**
	 * Public, so callers can read the map after the list has been drawn. The map is refilled
	 * during getView.
	 */
	public HashMap<String, Integer> alphaIndexer = new HashMap<String, Integer>(); // 存放存在的汉语拼音首字母和与之对应的列表位置
	
	private HomeAndSchollApplication app;
	private BaseActivity context;
	
	public ContactAdapter(BaseActivity context){
		this.context = context;
	}

	@Override
	public int getCount() {
	
		return allList.size();
	}

	@Override
	public Object getItem(int position) {
		
		return allList.get(position);
		
	}

	@Override
	public long getItemId(int position) {
		
		return position;
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    ViewHolder holder;
	    if(convertView == null){
	        convertView = LayoutInflater.from(context).inflate(R.layout.listview_contact_item, parent,false);
	        holder = new ViewHolder(convertView);
	        convertView.setTag(holder);
	    }else{
	        holder =  (ViewHolder) convertView.getTag();
	    }
	    
		ImageLoader imageloader = ImageLoader.getInstance();
		
		// This loop scans the whole list on every getView call. For example, keys A, A, B give A→0
		// and B→2. A key that shows up in two separate runs keeps the later run's start, because
		// put overwrites the earlier value.
		for (int i = 0; i < allList.size(); i++) {
			String currentStr = allList.get(i).getSortKey();
			String previewStr = (i - 1) >= 0 ? allList.get(i - 1).getSortKey()
					: " ";
			if (!previewStr.equals(currentStr)) {
				String name = allList.get(i).getSortKey();
				alphaIndexer.put(name, i);
			}
		}
		final ContactEntity contactEntity = allList.get(position);
		String currentStr = contactEntity.getSortKey();
		String previewStr = (position - 1) >= 0 ? allList.get(position - 1)
				.getSortKey() : " ";
		// The header shows only where the key differs from the previous entry. With keys A, A, B,
		// rows 0 and 2 show a header and row 1 hides it.
		if (!previewStr.equals(currentStr)) {
			holder.alpha.setVisibility(View.VISIBLE);
			holder.alpha.setText(currentStr.equals("#")?"#":currentStr);
		} else {
			holder.alpha.setVisibility(View.GONE);
		}
		imageloader.displayImage(contactEntity.getImgUrl(), holder.contactPhotoImgView,context.application.imgoptions);
		
		holder.contactNameTV.setText(contactEntity.getName());
		
		holder.contactPhoneImgView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// ACTION_DIAL opens the dialer with the number filled in and does not place the
				// call. FLAG_ACTIVITY_NEW_TASK lets the activity start from the listener's
				// context.
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contactEntity.getTelephone()));  
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
				context.startActivity(intent); 
			}
		});
		
		 // The chat icon shows only when the contact has a chat id. Otherwise it is hidden, so a
		 // recycled row does not keep a chat button from another contact.
		 if (contactEntity.getChartID() != null) {
			holder.contactChatImgView.setVisibility(View.VISIBLE);
			holder.contactChatImgView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The chat starts only when RongIM has an instance. When it has none, the tap
					// does nothing.
					if (RongIM.getInstance() != null) {
						RongIM.getInstance().startPrivateChat(context,
								contactEntity.getChartID(), contactEntity.getName());
					}
				}
			});
		} else {
			holder.contactChatImgView.setVisibility(View.GONE);
		}
	
		
		return convertView;
	}
	
	 static class ViewHolder {
		 @Bind(R.id.alpha) TextView alpha;
		 @Bind(R.id.contactPhotoImgView) ImageView contactPhotoImgView;
		 @Bind(R.id.contactNameTV) TextView contactNameTV;
		 @Bind(R.id.contactPhoneImgView) ImageView contactPhoneImgView;
		 @Bind(R.id.contactChatImgView) ImageView contactChatImgView;
		
		    ViewHolder(View view) {
		        ButterKnife.bind(this, view);
		    }
	  }
}
