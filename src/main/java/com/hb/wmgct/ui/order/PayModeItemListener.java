/*
 * Applies a tapped pay mode on ConfirmOrderActivity by showing the mode's name and dismissing the
 * SKU dialog. It does nothing when the mode list is null or empty.
 */
package com.hb.wmgct.ui.order;

import android.view.View;
import android.widget.AdapterView;

import com.hb.wmgct.net.model.order.PayModeModel;

class PayModeItemListener implements AdapterView.OnItemClickListener {
	
	final ConfirmOrderActivity activity;
	
	PayModeItemListener(ConfirmOrderActivity act){
		this.activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(activity.payModes == null || activity.payModes.size() == 0){
			//数据为空
		}else{
			// Positions are offset by one, so tapping position 1 selects payModes index 0.
			activity.payModeText.setText(((PayModeModel) activity.payModes.get(position - 1)).getPayName());
			activity.skuDialog.dismiss();
		}

	}

}
